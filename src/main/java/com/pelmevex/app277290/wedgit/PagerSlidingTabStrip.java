package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.HorizontalScrollView;

/** The tab strip that scrolls sideways above a ViewPager. */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
