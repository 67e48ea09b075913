/*
 * Checks phone numbers and email against simple per-region rules. China and Korea codes, with or
 * without a leading plus, require exactly 11 characters. Any other region accepts any length, and
 * getPhoneLength reports 20 for it.
 */
package com.pelmevex.app277290.util;

import com.wangjing.utilslibrary.StringUtils;

public class PhoneRegionUtil {
    public static String chinaRegionCode = "86";
    public static String koreaRegionCode = "82";


    public static final String emailRegex = "^([a-z0-9\\-_.+]+)@([a-z0-9\\-]+[.][a-z0-9\\-.]+)$";

    public static int getPhoneLength(String regionCode) {
        if (StringUtils.isEmpty(regionCode)) {
            return 20;
        } else {
            String code = regionCode.replace("+", "");
            if (code.equals(chinaRegionCode)) {
                return 11;
            } else if (code.equals(koreaRegionCode)) {
                return 11;
            } else {
                return 20;
            }
        }
    }

    public static boolean isValidPhone(String regionCode, String phone){
        if (StringUtils.isEmpty(phone)) {
            return false;
        } else {
            return isPhoneLengthValid(regionCode, phone.length());
        }
    }

    /**
     * Unlike getPhoneLength, there is no empty check, so regionCode must be non-null. For example,
     * "+82" with length 11 passes and with length 10 fails.
     */
    public static boolean isPhoneLengthValid(String regionCode, int length) {
        String code = regionCode.replace("+", "");
        if (code.equals(chinaRegionCode)) {
            return length == 11;
        } else if (code.equals(koreaRegionCode)) {
            return length == 11;
        } else {
            return true;
        }
    }

}
