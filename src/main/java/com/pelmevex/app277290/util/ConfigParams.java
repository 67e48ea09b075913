package com.pelmevex.app277290.util;

import android.os.Build;

/** Parameters the app sends the server besides its own settings, as query strings. */
public class ConfigParams {

    /** Which device and system the app runs on. */
    public static String getExtraParam() {
        return "brand=" + Build.BRAND + "&model=" + Build.MODEL + "&os=" + Build.VERSION.SDK_INT;
    }

    /** The platform the app is built for. */
    public static String getBaseParam() {
        return "platform=android&abi=" + (Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
    }
}
