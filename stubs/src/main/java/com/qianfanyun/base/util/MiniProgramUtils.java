// Stand-in for the maker's base library mini-program opener (WeChat SDK).
package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.webview.ShareEntity;

import android.content.Context;

import android.widget.Toast;

import com.wangjing.utilslibrary.ActivityUtils;

/** The WeChat SDK is not in this build: opening a mini program says so. */
public final class MiniProgramUtils {

    public static void open(String id, String path) {
        Toast.makeText(ActivityUtils.getAppContext(), "请在微信中打开小程序", Toast.LENGTH_SHORT).show();
    }

    /** Shares to a WeChat mini program: the WeChat SDK is not in this build either. */
    public static void share(Context context, ShareEntity entity) {
        Toast.makeText(context, "请在微信中分享小程序", Toast.LENGTH_SHORT).show();
    }
}
