// Stand-in for the maker's utility library colour helper.
package com.wangjing.utilslibrary;

import android.graphics.Color;

public final class ColorUtils {
    public static final ColorUtils INSTANCE = new ColorUtils();

    private ColorUtils() {
    }

    /** The colour with its alpha scaled to fraction (0..1, clamped). */
    public int getAlphaColor(int color, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        return Color.argb(Math.round(255 * f), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** The same as getAlphaColor. */
    public int adjustAlpha(int color, float fraction) {
        return getAlphaColor(color, fraction);
    }
}
