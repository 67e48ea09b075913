package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** The layout that lays a fading mask over its content. */
public class AlphaMaskLayout extends FrameLayout {
    public AlphaMaskLayout(Context context) {
        super(context);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
