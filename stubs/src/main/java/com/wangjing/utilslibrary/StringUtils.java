// Stand-in for the maker's utils library: string checks.
package com.wangjing.utilslibrary;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    /** 6 to 16 characters that are neither all digits nor all letters. */
    public static boolean isValidPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 16) return false;
        return !password.matches("[0-9]*") && !password.matches("[a-zA-Z]+");
    }
}
