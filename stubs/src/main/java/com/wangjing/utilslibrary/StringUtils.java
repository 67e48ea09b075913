// Stand-in for the maker's utils library: string checks.
package com.wangjing.utilslibrary;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }
}
