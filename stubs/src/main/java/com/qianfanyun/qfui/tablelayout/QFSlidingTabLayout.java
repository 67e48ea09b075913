// Stand-in for the maker's UI library tab strip: one title per ViewPager page, the selected one marked; tapping a title opens its page.
package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import tab.OnTabSelectListener;

public class QFSlidingTabLayout extends LinearLayout {
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private boolean bold;
    private int selected;

    public QFSlidingTabLayout(Context context) {
        this(context, null);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(30, 0, 30, 0);
            tab.setOnClickListener(v -> {
                if (listener != null) listener.onTabClick(index);
                if (viewPager.getCurrentItem() == index) {
                    if (listener != null) listener.onTabReselect(index);
                } else {
                    viewPager.setCurrentItem(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int old = selected;
                select(position);
                if (listener != null) {
                    listener.onTabUnselect(old);
                    listener.onTabSelect(position);
                }
            }
        });
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == position ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            tab.setTypeface(i == position && bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public int getCurrentTab() {
        return selected;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTextBold(int mode) {
        bold = mode != 0;
        select(selected);
    }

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
