/*
 * Builds a Toast whose view is a TextView made in code, so it needs no layout resource. The caller
 * still has to call show() on the result.
 */
package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/** A success toast: a tick and the message on a dark rounded card, in the middle of the screen. */
public class StyledToast {

    public static Toast makeText(Context context, String text, int duration) {
        Toast toast = new Toast(context);
        TextView tv = new TextView(context);
        // The padding is 12 dp in pixels, e.g. at density 3 that is 36 px vertically and 72 px at
        // each side; the same value is used as the corner radius.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        tv.setText("✓ " + text);
        GradientDrawable bg = new GradientDrawable();
        // The CC alpha makes the card dark but partly see-through.
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(pad);
        tv.setBackground(bg);
        toast.setView(tv);
        toast.setDuration(duration);
        // Centered with no offset, instead of the system's default place near the bottom.
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
