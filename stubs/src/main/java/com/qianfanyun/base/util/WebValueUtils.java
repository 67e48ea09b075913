// Stand-in for the maker's base library: the app values a web page may read (JSON).
package com.qianfanyun.base.util;

import com.alibaba.fastjson.JSONObject;

import account.LoginManager;
import config.AppConfig;

public final class WebValueUtils {
    private WebValueUtils() {
    }

    public static String getValue() {
        JSONObject o = new JSONObject();
        o.put("version", AppConfig.VERSION_NAME);
        o.put("uid", LoginManager.getInstance().isLogin() ? LoginManager.getInstance().getUid() : 0);
        o.put("dark", ThemeUtils.isDarkMode() ? 1 : 0);
        return o.toJSONString();
    }
}
