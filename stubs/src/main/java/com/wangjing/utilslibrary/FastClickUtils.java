// Stand-in for the maker's utils library: guards against a second tap in quick succession.
package com.wangjing.utilslibrary;

public class FastClickUtils {

    /** True when this tap follows the last accepted one too quickly (and should be ignored): {@link ClickUtils#isFastClick()}. */
    public static boolean isFastClick() {
        return ClickUtils.isFastClick();
    }

    private FastClickUtils() {
    }
}
