/*
 * Dims the button to half opacity unless it is both enabled and clickable. Each setter rechecks
 * the other state, so the order of the calls does not matter.
 */
package com.pelmevex.app277290.wedgit.Button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button whose look follows its state: dimmed while disabled or not clickable. */
public class VariableStateButton extends AppCompatButton {

    public VariableStateButton(Context context) {
        super(context);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VariableStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Fills the button with a rounded background of color. */
    public void setBgColor(int color) {
        android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
        bg.setColor(color);
        // The corner radius is 14 dp in pixels, for example 42 px at density 3.
        bg.setCornerRadius(getResources().getDisplayMetrics().density * 14);
        setBackground(bg);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Full opacity needs both flags to be true; either one false gives 0.5.
        setAlpha(enabled && isClickable() ? 1f : 0.5f);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        setAlpha(clickable && isEnabled() ? 1f : 0.5f);
    }
}
