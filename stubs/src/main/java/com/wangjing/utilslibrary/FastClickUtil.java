// Stand-in for the maker's utils library: guards against a second tap in quick succession.
package com.wangjing.utilslibrary;

public final class FastClickUtil {

    private FastClickUtil() {
    }

    /** True when the previous tap was less than ClickUtils.INTERVAL ago. */
    public static boolean isFastClick() {
        return ClickUtils.isFastDoubleClick();
    }
}
