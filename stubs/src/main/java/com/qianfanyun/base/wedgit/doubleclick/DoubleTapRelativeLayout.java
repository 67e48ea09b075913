// Stand-in for the maker's base-library RelativeLayout that reports double taps (com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout).
package com.qianfanyun.base.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/** Holds only the constructors a layout inflates it with. */
public class DoubleTapRelativeLayout extends RelativeLayout {
    public DoubleTapRelativeLayout(Context context) {
        super(context);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
