/*
 * A FrameLayout that adds nothing to its parent class; it offers only the two usual constructors,
 * for code and for layout XML.
 */
package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** The hint overlay that watches gestures. */
public class HintGestureDetectLayout extends FrameLayout {
    public HintGestureDetectLayout(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from layout XML, with attrs holding that XML's attributes.
     */
    public HintGestureDetectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
