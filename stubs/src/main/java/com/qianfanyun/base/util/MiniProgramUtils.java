// Stand-in for the maker's base library mini-program opener (WeChat SDK).
package com.qianfanyun.base.util;

import android.widget.Toast;

import com.wangjing.utilslibrary.ActivityUtils;

/** The WeChat SDK is not in this build: opening a mini program says so. */
public final class MiniProgramUtils {

    public static void open(String id, String path) {
        Toast.makeText(ActivityUtils.getAppContext(), "请在微信中打开小程序", Toast.LENGTH_SHORT).show();
    }
}
