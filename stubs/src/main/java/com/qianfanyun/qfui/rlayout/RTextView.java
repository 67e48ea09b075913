// Stand-in for the maker's qfui TextView with rounded corners (com.qianfanyun.qfui.rlayout.RTextView).
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

/** The constructors a layout inflates it with, and the helper that draws its border. */
public class RTextView extends TextView {
    private RTextViewHelper helper;

    public RTextViewHelper getHelper() {
        if (helper == null) helper = new RTextViewHelper(this);
        return helper;
    }

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
