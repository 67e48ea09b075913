package com.pelmevex.app277290.webviewlibrary;

import android.content.Context;

import com.wangjing.qfwebview.custom.CustomWebview;

import webview.IWebview;

/** The web view a reply box or comment page works in. */
public final class WebViewUtils {

    private WebViewUtils() {
    }

    /** A platform web view for context (the reply box takes its context from it). */
    public static IWebview getWebConfig(Context context) {
        return new CustomWebview(context);
    }
}
