// Stand-in for the maker's qfui TextView with rounded corners (com.qianfanyun.qfui.rlayout.RTextView).
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

/** Holds only the constructors a layout inflates it with. */
public class RTextView extends TextView {
    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
