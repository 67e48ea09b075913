// Stand-in for the maker's qfui ImageView with rounded corners (com.qianfanyun.qfui.rlayout.RImageView).
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ImageView;

/** Holds only the constructors a layout inflates it with. */
public class RImageView extends ImageView {
    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
