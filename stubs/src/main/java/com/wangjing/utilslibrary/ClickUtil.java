// Stand-in for the maker's utils library: guards against a second tap in quick succession.
package com.wangjing.utilslibrary;

public class ClickUtil {

    public static boolean isFastClick() {
        return ClickUtils.isFastDoubleClick();
    }
}
