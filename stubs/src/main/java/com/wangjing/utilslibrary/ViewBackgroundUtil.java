// Stand-in for the maker's utils library: rounded backgrounds drawn in code.
package com.wangjing.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ViewBackgroundUtil {

    /** A rounded outline (1px of color, corner radius in px) on a clear background. */
    public static void setStroke(View view, int color, int radius) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(radius);
        d.setStroke(1, color);
        view.setBackground(d);
    }

    /** A rounded background filled with color (corner radius in px). */
    public static void setRoundedBackground(View view, int color, int radius) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(radius);
        d.setColor(color);
        view.setBackground(d);
    }
    private ViewBackgroundUtil() {
    }
}
