// Stand-in for the maker's utils library: string checks.
package com.wangjing.utilslibrary;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    /** A phone number with its middle four digits masked (13812345678 -> 138****5678); shorter text as it is. */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 11) return phone == null ? "" : phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
