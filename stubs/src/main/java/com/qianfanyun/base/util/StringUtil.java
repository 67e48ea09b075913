// Stand-in for the maker's base library: string checks.
package com.qianfanyun.base.util;

public final class StringUtil {

    private StringUtil() {
    }

    /** True for "" and for text made of ASCII digits only. */
    public static boolean isNumeric(String s) {
        return s == null || s.matches("[0-9]*");
    }

    public static boolean isAllDigits(String s) {
        return isNumeric(s);
    }
}
