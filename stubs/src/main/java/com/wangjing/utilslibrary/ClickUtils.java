// Stand-in for the maker's utils library: guards against double taps.
package com.wangjing.utilslibrary;

import android.os.SystemClock;

public final class ClickUtils {

    /** Taps closer together than this count as one. */
    public static final long FAST_CLICK_MS = 500;
    private static long lastClick = -FAST_CLICK_MS;

    private ClickUtils() {
    }

    /** True when this tap follows the last accepted one too quickly (and should be ignored). */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // a clock behind the last tap (a new process) never counts as fast
        if (now >= lastClick && now - lastClick < FAST_CLICK_MS) return true;
        lastClick = now;
        return false;
    }
}
