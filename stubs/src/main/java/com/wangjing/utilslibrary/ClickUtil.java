// Stand-in for the maker's utils library: guards against a second tap in quick succession.
package com.wangjing.utilslibrary;

public class ClickUtil {

    public static boolean isFastClick() {
        return ClickUtils.isFastDoubleClick();
    }

    private static long lastTapTime;

    /** True when this tap follows the previous one within {@code interval} ms (the second of a double tap). */
    public static synchronized boolean isDoubleClick(long interval) {
        long now = android.os.SystemClock.uptimeMillis();
        boolean twice = lastTapTime != 0 && now - lastTapTime < interval;
        lastTapTime = twice ? 0 : now;
        return twice;
    }
}
