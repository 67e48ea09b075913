// Stand-in for the maker's utils library: solid backgrounds with rounded corners or a stroke.
package com.wangjing.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeUtil {

    /** radii: eight values, two per corner, clockwise from the top left. */
    public static void setRadiusBackground(View view, int color, float[] radii) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadii(radii);
        view.setBackground(d);
    }

    public static void setStrokeBackground(View view, int color, int radius, int strokeColor, int strokeWidth) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        d.setStroke(strokeWidth, strokeColor);
        view.setBackground(d);
    }
}
