package com.pelmevex.app277290.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app277290.MyApplication;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;

import java.util.ArrayList;
import java.util.List;

import event.ForumRefreshEvent;

/**
 * A forum board's sorts for its threads. Each tab keeps its own sort (all start on the board's
 * given one); picking a sort marks it for the current tab and posts a {@link ForumRefreshEvent}
 * with the sort and the tab's place, so that tab loads again in that order.
 */
public class FilterPopup extends PopupWindow {
    private final Activity activity;
    private final LinearLayout root;
    private final List<ForumPlateFilterEntity> filters = new ArrayList<>();
    private final SparseIntArray selected = new SparseIntArray();
    private int initialSort;
    private int currentTab;

    public FilterPopup(Activity activity) {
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

    /** The sorts, and the one every tab starts on. */
    public void setFilterData(List<ForumPlateFilterEntity> list, int sortId) {
        filters.clear();
        if (list != null) filters.addAll(list);
        initialSort = sortId;
        selected.clear();
        fill();
    }

    /** The tab (by its place) the sorts now apply to. */
    public void setCurrentTab(int position) {
        currentTab = position;
        fill();
    }

    public int getSelectedSort(int position) {
        return selected.get(position, initialSort);
    }

    private void fill() {
        root.removeAllViews();
        int pad = Math.round(activity.getResources().getDisplayMetrics().density * 12);
        int current = getSelectedSort(currentTab);
        for (final ForumPlateFilterEntity filter : filters) {
            TextView item = new TextView(activity);
            item.setText(filter.getName());
            item.setSelected(filter.getSort_id() == current);
            item.setTextColor(filter.getSort_id() == current ? 0xFF2C97DE : 0xFF333333);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> pick(filter));
            root.addView(item);
        }
    }

    private void pick(ForumPlateFilterEntity filter) {
        selected.put(currentTab, filter.getSort_id());
        ForumRefreshEvent event = new ForumRefreshEvent();
        event.setSortId(filter.getSort_id());
        event.setPosition(currentTab);
        dismissPopup();
        MyApplication.getBus().post(event);
    }

    public void show(View anchor) {
        fill();
        showAsDropDown(anchor);
    }

    public void dismissPopup() {
        if (isShowing()) dismiss();
    }

    /** Picks the sort with the name (as a user's tap); false when none has it. */
    public boolean pick(String name) {
        for (int i = 0; i < root.getChildCount(); i++) {
            TextView item = (TextView) root.getChildAt(i);
            if (name.contentEquals(item.getText())) return item.performClick();
        }
        return false;
    }
}
