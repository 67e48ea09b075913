/*
 * A dialog that shows up to three tappable text rows from dialog_custom_cash_item and closes on a
 * touch outside it. Both constructors inflate the layout and look up the rows before returning, so
 * the setters and click-listener methods can be called at once. setSingleText, setTwoTexts and
 * setAllTexts choose how many rows show by hiding or showing the later ones. The caller shows the
 * dialog itself.
 */
package com.pelmevex.app277290.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.wangjing.utilslibrary.LogUtils;

public class CashItemDialog extends Dialog {
    public TextView text1;
    public TextView text2;
    public TextView text3;
    public CashItemDialog(Context context) {
        super(context, R.style.DialogTheme);
        initViews();
    }
    public CashItemDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }
    public TextView getText1() {
        return text1;
    }
    public TextView getText2() {
        return text2;
    }
    public TextView getText3() {
        return text3;
    }
    //初始化 视图
    public final void initViews() {
        setContentView(R.layout.dialog_custom_cash_item);
        text1 = (TextView) findViewById(R.id.text_1);
        text2 = (TextView) findViewById(R.id.text_2);
        text3 = (TextView) findViewById(R.id.text_3);


        setCanceledOnTouchOutside(true);
    }


    public void setText1OnClickListener(View.OnClickListener onClickListener){
        text1.setOnClickListener(onClickListener);
    }

    public void setText2OnClickListener(View.OnClickListener onClickListener){
        text2.setOnClickListener(onClickListener);
    }

    public void setText3OnClickListener(View.OnClickListener onClickListener){
        text3.setOnClickListener(onClickListener);
    }

    //设置只有两项数据
    public void setTwoTexts(String item1, String item2){
        text1.setText(item1);
        text2.setText(item2);
        // Only row three is hidden. Row two keeps its visibility, so after setSingleText it stays
        // gone.
        text3.setVisibility(View.GONE);
    }

    /**
     * Hides rows two and three. A later setTwoTexts leaves row two hidden, and setAllTexts makes
     * only row three visible again.
     */
    public void setSingleText(String item1){
        text1.setText(item1);
        text2.setVisibility(View.GONE);
        text3.setVisibility(View.GONE);
    }

    public void setAllTexts(String item1, String item2, String item3){
        // Logs the first item and the row view at error level under a fixed tag.
        LogUtils.e("morton_test","first: "+item1);
        LogUtils.e("morton_test","item1: "+text1);
        text1.setText(item1);
        text2.setText(item2);
        text3.setText(item3);
        text3.setVisibility(View.VISIBLE);
    }
}
