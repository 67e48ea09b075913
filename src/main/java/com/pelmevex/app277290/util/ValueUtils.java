/*
 * Builds the one JSON string sent as the app's common request value. Every getter returns the same
 * text from getParams, and the four static fields all point at one shared instance.
 */
package com.pelmevex.app277290.util;

import android.os.Build;

/** The common value the app sends with its requests: which platform and system version asks. */
public final class ValueUtils {

    public static final ValueUtils instance = new ValueUtils();
    public static final ValueUtils helper = instance;
    public static final ValueUtils INSTANCE = instance;
    public static final ValueUtils Companion = instance;

    private ValueUtils() {
    }

    public String getParams() {
        // On a device with SDK level 33 this gives {"platform":"android","sdk":33}.
        return "{\"platform\":\"android\",\"sdk\":" + Build.VERSION.SDK_INT + "}";
    }

    public String getKey() {
        return getParams();
    }

    public String getValue() {
        return getParams();
    }

    public String getRequestValue() {
        return getParams();
    }

    public String getCommonParam() {
        return getParams();
    }

    public String getExtraParam() {
        return getParams();
    }
}
