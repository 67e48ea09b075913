// Stand-in for the maker's qfui LinearLayout with rounded corners (com.qianfanyun.qfui.rlayout.RLinearLayout).
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/** Holds only the constructors a layout inflates it with. */
public class RLinearLayout extends LinearLayout {
    public RLinearLayout(Context context) {
        super(context);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
