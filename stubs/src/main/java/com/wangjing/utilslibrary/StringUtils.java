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

    /** A phone number with its middle four digits masked (13812345678 -> 138****5678); shorter text as it is. */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 11) return phone == null ? "" : phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
