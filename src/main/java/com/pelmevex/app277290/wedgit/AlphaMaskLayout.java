package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** The layout that lays a fading mask over its content: shown while a popup is open over the page. */
public class AlphaMaskLayout extends FrameLayout {
    public AlphaMaskLayout(Context context) {
        super(context);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The mask shows (half dark). */
    public void show() {
        setBackgroundColor(0x80000000);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
