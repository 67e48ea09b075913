// Stand-in for the maker's utility library guard against double taps.
package com.wangjing.utilslibrary;

public final class FastClickUtils {
    private static final long INTERVAL_MS = 500;
    private static long last;

    private FastClickUtils() {
    }

    /** True when called again within half a second of the last accepted call. */
    public static synchronized boolean isFastClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        if (last != 0 && now - last < INTERVAL_MS) return true;
        last = now;
        return false;
    }

    /** Forgets the last tap. */
    public static synchronized void reset() {
        last = 0;
    }
}
