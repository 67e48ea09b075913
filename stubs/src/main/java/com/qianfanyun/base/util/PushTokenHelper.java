// Stand-in for the maker's push library: the device's push token, as the push SDK registered it.
package com.qianfanyun.base.util;

import pref.PrefUtil;

public final class PushTokenHelper {

    public static final PushTokenHelper INSTANCE = new PushTokenHelper();

    private PushTokenHelper() {
    }

    /** "" until the push SDK has registered. */
    public String getToken() {
        return PrefUtil.getInstance().getString("push_token", "");
    }

    /** The push SDK's device token ("" before it registered). */
    public static String getDeviceToken() {
        return INSTANCE.getToken();
    }

    public void setToken(String token) {
        PrefUtil.getInstance().putString("push_token", token);
    }
}
