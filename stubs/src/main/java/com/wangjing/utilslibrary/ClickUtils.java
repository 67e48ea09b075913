// Stand-in for the maker's utils library: guards against a second tap in quick succession.
package com.wangjing.utilslibrary;

import android.os.SystemClock;

public final class ClickUtils {

    /** Taps closer together than this (ms) count as one. */
    public static final long FAST_CLICK_MS = 500;
    public static final long INTERVAL = FAST_CLICK_MS;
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

    /** True when the previous tap was less than {@link #INTERVAL} ago (a clock that went back counts as not); the tap is recorded either way. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now >= lastClick && now - lastClick < INTERVAL;
        lastClick = now;
        return fast;
    }
}
