// Stand-in for the maker's qfui sliding tab row (com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout).
package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A row of tabs over a pager. */
public class QFSlidingTabLayout extends LinearLayout {
    public QFSlidingTabLayout(Context context) {
        super(context);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
