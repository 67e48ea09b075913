package com.pelmevex.app277290.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

import pref.PrefUtil;

public class CommonUtil {

    /** ANDROID_ID, or an id made once and kept in the preferences where the system has none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = PrefUtil.getInstance().getString("device_id", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            PrefUtil.getInstance().putString("device_id", id);
        }
        return id;
    }

    /** How often {@code part} occurs in {@code text}, not overlapping; 0 for an empty part. */
    public static int countOccurrences(String text, String part) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(part)) {
            return 0;
        }
        int count = 0;
        int from = 0;
        while ((from = text.indexOf(part, from)) >= 0) {
            count++;
            from += part.length();
        }
        return count;
    }
}
