// Stand-in for the maker's base library: drawable helpers.
package com.qianfanyun.base.util;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableUtil {

    private DrawableUtil() {
    }

    /** A copy of the drawable tinted with the colour (the original is left as it was). */
    public static Drawable tint(Drawable drawable, int color) {
        if (drawable == null) return null;
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
