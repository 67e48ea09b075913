// Stand-in for the maker's utility library view background helper.
package com.wangjing.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class ViewBackgroundUtil {
    private ViewBackgroundUtil() {
    }

    /** A solid rounded background of color with corner radius in px. */
    public static void setRoundedBackground(View view, int color, int radius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(radius);
        view.setBackground(bg);
    }
}
