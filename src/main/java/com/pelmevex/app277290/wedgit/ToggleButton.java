package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/** The on/off switch view (the app's own, not android.widget.ToggleButton). */
public class ToggleButton extends View {
    public ToggleButton(Context context) {
        super(context);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
