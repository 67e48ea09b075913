/*
 * A dialog that lists strings, from an array or a string-array resource, posts the tapped row on
 * the application event bus and closes. The constructor inflates dialog_custom_list and installs
 * the click listener. showList then attaches the adapter, stores selectedIndex and shows the
 * dialog, so rows exist only after showList. The posted ItemSelectEvent carries selectedIndex as
 * its type, which lets one listener tell which caller's list was answered.
 */
package com.pelmevex.app277290.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;

import event.ItemSelectEvent;

public class ListDialog extends Dialog {

    public ListView listView;
    public String[] items;
    public int selectedIndex;

    public Context context;

    public ListDialog(Context context, String[] items) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initList(items);
    }

    /**
     * Here items is a string-array resource id, resolved through the context's resources.
     */
    public ListDialog(Context context, int items) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initList(context.getResources().getStringArray(items));
    }

    public ListView getListView() {
        return listView;
    }


    //初始化 视图
    public final void initList(String[] items) {
        this.items = items;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list, null);

        //设置LinearLayout 属性
        LinearLayout.LayoutParams layoutParams;
        // More than 6 items get a fixed height of 580 px, so the list scrolls. Six or fewer wrap
        // their content. The width is always 600 px. items must not be null, because its length is
        // read here.
        if(this.items.length>6)
            layoutParams = new LinearLayout.LayoutParams(600, 580);
        else
            layoutParams = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        setContentView(view, layoutParams);

        //设置 列表
        listView = (ListView) view.findViewById(R.id.lv_content);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = ListDialog.this.items[position];

                ItemSelectEvent itemSelectEvent = new ItemSelectEvent();
                // The type is the caller's tag passed to showList, not the tapped row.
                itemSelectEvent.setType(selectedIndex);
                itemSelectEvent.setItem(item);
                // The position is sent one-based, so the first row arrives as 1.
                itemSelectEvent.setPosition(position+1);

                MyApplication.getBus().post(itemSelectEvent);
                ListDialog.this.dismiss();
            }
        });

    }

    public void showList(int selectedIndex){
        // Each row comes from item_content_detail, with its string set into tv_content. A new
        // adapter is built on every call.
        ArrayAdapter adapter = new ArrayAdapter<String>(context, R.layout.item_content_detail, R.id.tv_content, items);
        listView.setAdapter(adapter);
        this.selectedIndex = selectedIndex;

        show();
    }
}
