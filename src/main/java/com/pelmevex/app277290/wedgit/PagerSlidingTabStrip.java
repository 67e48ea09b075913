/*
 * Builds one equal-width tab per page of a ViewPager's adapter and keeps the selected page's tab
 * highlighted. setViewPager builds the tabs and adds a page listener that calls highlight. A tap
 * on a tab sets the pager's current item, and the listener then moves the highlight. An outside
 * page listener set through setOnPageChangeListener is kept in pageListener, and it is moved along
 * whenever the pager is replaced, whichever of the two calls comes first.
 */
package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** The tab strip that scrolls sideways above a ViewPager: one tab per page title, the current one highlighted. */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabs;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener tabListener;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, a few tabs would wrap their text instead of stretching across the strip.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Builds the tabs from the pager's titles; a tap on a tab shows its page. */
    public void setViewPager(ViewPager viewPager) {
        // The listeners are taken off the old pager, so that pager no longer moves this strip's
        // highlight or calls pageListener.
        if (pager != null) {
            pager.removeOnPageChangeListener(tabListener);
            if (pageListener != null) pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter, no tabs are built, but the listeners are still added.
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(v -> pager.setCurrentItem(index));
            // Width 0 with weight 1 splits the strip equally, e.g. four tabs each take a quarter
            // of the space.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        tabListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        };
        viewPager.addOnPageChangeListener(tabListener);
        if (pageListener != null) viewPager.addOnPageChangeListener(pageListener);
        // The current page is highlighted at once, because onPageSelected only fires on later
        // changes.
        highlight(viewPager.getCurrentItem());
    }

    private ViewPager.OnPageChangeListener pageListener;

    /** Hands the pager's page changes to listener too (replacing the one set before). */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // The old listener comes off the pager first, so it is not called twice or kept after
        // being replaced; with no pager yet, the listener is only stored until setViewPager adds
        // it.
        if (pager != null && pageListener != null) pager.removeOnPageChangeListener(pageListener);
        pageListener = listener;
        if (pager != null && listener != null) pager.addOnPageChangeListener(listener);
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    public TextView getTab(int index) {
        return (TextView) tabs.getChildAt(index);
    }

    /**
     * Every tab is reset, so only the tab at position is selected and colored, and a position
     * outside the tabs leaves none highlighted.
     */
    private void highlight(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? 0xFF2D8CF0 : Color.DKGRAY);
        }
    }
}
