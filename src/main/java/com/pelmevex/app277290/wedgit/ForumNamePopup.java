package com.pelmevex.app277290.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app277290.MyApplication;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import event.TypeSelectEvent;

/**
 * A forum board's thread types under its name: the selected one marked; picking one posts a
 * {@link TypeSelectEvent} with its id (the board closes the list and shows the type).
 */
public class ForumNamePopup extends PopupWindow {
    private final Activity activity;
    private final LinearLayout root;
    private final List<TypesBean> types = new ArrayList<>();

    public ForumNamePopup(Activity activity) {
        super(activity);
        this.activity = activity;
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** The types to offer (the board's list; its selection marks are read on each show). */
    public void setTypes(List<TypesBean> list) {
        types.clear();
        if (list != null) types.addAll(list);
        fill();
    }

    private void fill() {
        root.removeAllViews();
        int pad = Math.round(activity.getResources().getDisplayMetrics().density * 12);
        for (final TypesBean type : types) {
            TextView item = new TextView(activity);
            item.setText(type.getTypename());
            item.setSelected(type.isSelect());
            item.setTextColor(type.isSelect() ? 0xFF2C97DE : 0xFF333333);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> MyApplication.getBus().post(new TypeSelectEvent(type.getTypeid())));
            root.addView(item);
        }
    }

    public void show(View anchor) {
        fill();
        showAsDropDown(anchor);
    }

    public void dismissPopup() {
        if (isShowing()) dismiss();
    }

    /** The types' names as offered, in order. */
    public List<String> getTypeNames() {
        List<String> names = new ArrayList<>();
        for (TypesBean type : types) names.add(type.getTypename());
        return names;
    }

    /** Picks the type with the name (as a user's tap); false when none has it. */
    public boolean pick(String name) {
        for (int i = 0; i < root.getChildCount(); i++) {
            TextView item = (TextView) root.getChildAt(i);
            if (name.contentEquals(item.getText())) return item.performClick();
        }
        return false;
    }
}
