// Stand-in for the maker's skin library: values of the app's configuration.
package com.qianfanyun.skinlibrary.helper;

import android.content.Context;

import pref.PrefUtil;

public final class ConfigHelper {

    private ConfigHelper() {
    }

    /** The name anonymous posts show (site setting "anonymous_name"). */
    public static String getAnonymous(Context context) {
        return PrefUtil.getInstance().getString("setting_anonymous_name", "匿名用户");
    }
}
