// Stand-in for the maker's qfui library: the rounded border of an RTextView.
package com.qianfanyun.qfui.rlayout;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/** Draws the view's background as a rounded outline in the normal-state border colour. */
public class RTextViewHelper {

    private final TextView view;
    private int borderColorNormal;

    RTextViewHelper(TextView view) {
        this.view = view;
    }

    public RTextViewHelper setBorderColorNormal(int color) {
        borderColorNormal = color;
        float dp = view.getResources().getDisplayMetrics().density;
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(12 * dp);
        outline.setStroke(Math.max(1, (int) dp), color);
        view.setBackground(outline);
        return this;
    }

}
