// Stand-in for the maker's ad library: rewarded ad videos a web page asks for.
package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.utilslibrary.LogUtils;

import jsbridge.JsBridgeUtil;
import webview.IWebview;

/** No ad network is in this build: a preload is only noted; a result is handed to the page's callback. */
public final class InspireAdHelper {
    public static final InspireAdHelper INSTANCE = new InspireAdHelper();

    private InspireAdHelper() {
    }

    public void preload(Context context, int type, String tag) {
        LogUtils.e("InspireAdHelper", "preload type=" + type + " tag=" + tag);
    }

    public void sendResult(IWebview webview, int resultCode, String resultData, String callbackName) {
        JsBridgeUtil.callback(webview, resultCode, resultData, callbackName);
    }
}
