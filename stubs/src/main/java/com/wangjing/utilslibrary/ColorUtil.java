// Stand-in for the maker's utility library colour helper (Kotlin object form).
package com.wangjing.utilslibrary;

public final class ColorUtil {
    public static final ColorUtil INSTANCE = new ColorUtil();

    private ColorUtil() {
    }

    /** color with its alpha set to alpha (0..1, clamped) of full. */
    public int withAlpha(int color, float alpha) {
        return ColorUtils.INSTANCE.getAlphaColor(color, alpha);
    }
}
