// Stand-in for the maker's utils library: guards against a second tap in quick succession.
package com.wangjing.utilslibrary;

import android.os.SystemClock;

public class ClickUtils {

    /** Taps closer together than this (ms) count as one. */
    public static final long INTERVAL = 500;
    private static long lastClick = -INTERVAL;

    /** True when the previous tap was less than {@link #INTERVAL} ago (a clock that went back counts as not); the tap is recorded either way. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now >= lastClick && now - lastClick < INTERVAL;
        lastClick = now;
        return fast;
    }
}
