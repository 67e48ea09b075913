/*
 * Draws a switch, a rounded track with a white knob, straight onto the canvas from one boolean. A
 * click flips the state, asks for a redraw and then tells the listener. setToggle changes the
 * state from code without telling the listener, so code that sets the state does not look like a
 * user's tap.
 */
package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import android.view.View;

/** The on/off switch view (the app's own, not android.widget.ToggleButton): a tap flips it and tells the listener. */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean toggleOn;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The state changes before the listener runs, so isToggleOn() inside onToggle already
        // reads the new value.
        setOnClickListener(v -> {
            toggleOn = !toggleOn;
            invalidate();
            if (listener != null) listener.onToggle(toggleOn);
        });
    }

    /** Sets the state without telling the listener. */
    public void setToggle(boolean on) {
        toggleOn = on;
        invalidate();
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // All sizes come from the view's height, e.g. a 100 by 40 view gets a track with corner
        // radius 20.
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        paint.setColor(toggleOn ? Color.parseColor("#4B8DFF") : Color.parseColor("#E6E6E6"));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob is 2 px smaller than half the height, so the track's color shows as a rim
        // around it; in the 100 by 40 example its radius is 18, centered at x 20 when off and x 80
        // when on.
        float r = h / 2 - 2;
        canvas.drawCircle(toggleOn ? getWidth() - h / 2 : h / 2, h / 2, r, paint);
    }
}
