// Stand-in for the maker's skin library: reads single options of the layout configuration.
package com.qianfanyun.skinlibrary.helper;

import android.content.Context;

import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

public final class ConfigHelper {

    private ConfigHelper() {
    }

    public static boolean isLoginStatusWhite(Context context) {
        Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        return login != null && login.getStatus_white() == 1;
    }
}
