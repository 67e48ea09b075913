/*
 * Shows the post's pages as a scrollable list in a popup dropped below an anchor view, and reports
 * to a listener. Each show builds a fresh popup with rows 1 through totalPages. A row tap closes
 * the popup and then reports the page, and every close of the popup reports onDismiss. With a null
 * listener nothing is reported.
 */
package com.pelmevex.app277290.wedgit.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

/** The post's page list below its toolbar: one row per page ("第N页"), the current one marked. */
public class PageDropdownView {

    public interface DropdownListener {
        void onShow();

        void onDismiss();

        void onPageSelected(int page);
    }

    private final Context context;
    private DropdownListener listener;
    /**
     * Replaced on each show, and null before the first.
     */
    private PopupWindow popup;

    public PageDropdownView(Context context) {
        this.context = context;
    }

    public void setListener(DropdownListener listener) {
        this.listener = listener;
    }

    public PopupWindow getPopup() {
        return popup;
    }

    public void show(int totalPages, int currentPage, View anchor) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Pages are 1-based: a totalPages of 3 gives rows 1, 2 and 3, while zero or a negative
        // count gives an empty list.
        for (int i = 1; i <= totalPages; i++) {
            final int page = i;
            TextView row = new TextView(context);
            // Marks the row equal to currentPage; a currentPage outside 1..totalPages marks none.
            row.setText("第" + page + "页" + (page == currentPage ? "（当前）" : ""));
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> {
                // Dismissing first makes onDismiss fire before onPageSelected.
                popup.dismiss();
                if (listener != null) listener.onPageSelected(page);
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        popup = new PopupWindow(scroll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOnDismissListener(() -> {
            if (listener != null) listener.onDismiss();
        });
        popup.showAsDropDown(anchor);
        // onShow fires right after the popup is shown.
        if (listener != null) listener.onShow();
    }

    public Animation getShowAnimation(Context context) {
        // A 200 ms fade from transparent to opaque.
        Animation a = new AlphaAnimation(0f, 1f);
        a.setDuration(200);
        return a;
    }

    public Animation getDismissAnimation(Context context) {
        // A 200 ms fade from opaque to transparent.
        Animation a = new AlphaAnimation(1f, 0f);
        a.setDuration(200);
        return a;
    }
}
