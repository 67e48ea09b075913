// Stand-in for the maker's qfui sliding tab row (com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout).
package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import tab.OnTabSelectListener;

/**
 * A row of tabs over a pager: one tab per page, titled by the adapter's page titles; a tap shows
 * that page and the selected tab follows the pager.
 */
public class QFSlidingTabLayout extends LinearLayout {

    private ViewPager viewPager;
    private float selectedSizeSp = 15;
    private float unselectedSizeSp = 15;
    /** 1: the selected tab is bold; 2: every tab is bold; 0: none. */
    private int textBold = 1;

    public QFSlidingTabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int old = selected;
                selected = position;
                updateTabs();
                if (listener != null) {
                    listener.onTabUnselect(old);
                    listener.onTabSelect(position);
                }
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (listener != null) listener.onTabClick(position);
                if (viewPager.getCurrentItem() == position) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    viewPager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    public TextView getTitleView(int position) {
        return (TextView) getChildAt(position);
    }

    public int getTabCount() {
        return getChildCount();
    }

    public int getCurrentTab() {
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabs();
    }

    /** Size (sp) of the selected tab's title. */
    public void setTextsize(float sizeSp) {
        selectedSizeSp = sizeSp;
        updateTabs();
    }

    /** Size (sp) of the other tabs' titles. */
    public void setTextUnselectSize(int sizeSp) {
        unselectedSizeSp = sizeSp;
        updateTabs();
    }

    private void updateTabs() {
        int current = getCurrentTab();
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == current;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedSizeSp : unselectedSizeSp);
            tab.setTypeface(textBold == 2 || (textBold == 1 && selected) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    private OnTabSelectListener listener;
    private int selected;

    /** Hears tab taps and page changes. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    // The indicator under the selected tab is drawn by the library; here the selected tab is marked by its text.
    public void setIndicatorStyle(int style) {
    }

    public void setIndicatorCornerRadius(float radius) {
    }

    public void setIndicatorHeight(float height) {
    }

    public void setIndicatorWidthEqualTitle(boolean equal) {
    }

    public void setIndicatorWidthHalfTitle(boolean half) {
    }

    public void setIndicatorMargin(float left, float top, float right, float bottom) {
    }
}
