/*
 * The constructor alone keeps the platform toast view. init, given the toast to style, builds a
 * padded white-on-dark TextView and centres it. setText then writes to that view, and falls back
 * to Toast's own setText before init.
 */
package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/** A centred toast with white text on a dark rounded card; init builds its view. */
public class CustomToast extends Toast {

    private TextView textView;

    public CustomToast(Context context) {
        super(context);
    }

    public void init(CustomToast toast, Context context) {
        TextView tv = new TextView(context);
        // The padding unit is 12 dp in pixels, 36 at density 3: 72 px at the sides, 36 px at top
        // and bottom, and 36 as the corner radius.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        tv.setTextColor(Color.WHITE);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(pad);
        tv.setBackground(bg);
        toast.textView = tv;
        toast.setView(tv);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    @Override
    public void setText(CharSequence s) {
        if (textView != null) {
            textView.setText(s);
        } else {
            super.setText(s);
        }
    }

    public CharSequence getText() {
        return textView == null ? null : textView.getText();
    }
}
