// Stand-in for the maker's utils library: guards against a second tap in quick succession.
package com.wangjing.utilslibrary;

import android.os.SystemClock;

public class FastClickUtils {

    /** Taps closer together than this (ms) count as one. */
    public static final long INTERVAL = 500;
    private static long lastClick = -INTERVAL;

    /** True when this tap follows the last accepted one too quickly (and should be ignored). */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now >= lastClick && now - lastClick < INTERVAL) return true;
        lastClick = now;
        return false;
    }

    private FastClickUtils() {
    }
}
