// Stand-in for the maker's wrapper of the GDT (Tencent ads) SDK: keeps the app id; no ads are fetched.
package com.qianfanyun.base.util;

import android.content.Context;

public final class GdtSdkHelper {

    private static String appId;

    private GdtSdkHelper() {
    }

    public static void init(Context context, String gdtAppId) {
        appId = gdtAppId;
    }

    public static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }
}
