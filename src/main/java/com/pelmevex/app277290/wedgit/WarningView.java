/*
 * Shows a warning text over a form for a fixed time and then hides it again. Each showWarning call
 * sets the text, shows the strip and restarts the hide timer.
 */
package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmevex.app277290.databinding.WarningViewBinding;

/** A warning strip over a form: {@link #showWarning} shows the text for two seconds. */
public class WarningView extends FrameLayout {

    /**
     * Counted from the latest showWarning call, since each call restarts the timer.
     */
    private static final long SHOW_MILLIS = 2000;

    private final TextView text;
    /**
     * One shared Runnable, so removeCallbacks can find and drop the hide still pending from an
     * earlier call.
     */
    private final Runnable hide = () -> setVisibility(GONE);

    public WarningView(Context context) {
        this(context, null);
    }

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = WarningViewBinding.inflate(android.view.LayoutInflater.from(context), this, true).warningText;
        // Starts hidden until the first warning.
        setVisibility(GONE);
    }

    public void showWarning(String warning) {
        text.setText(warning);
        setVisibility(View.VISIBLE);
        // Without this, a warning shown 1.5 s after another would be hidden 0.5 s later by the
        // first call's timer, instead of staying the full two seconds.
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MILLIS);
    }
}
