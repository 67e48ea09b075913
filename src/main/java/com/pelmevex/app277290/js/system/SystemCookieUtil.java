package com.pelmevex.app277290.js.system;

import android.webkit.CookieManager;

/** The cookies of the app's web pages, which belong to the signed-in user. */
public class SystemCookieUtil {

    public static void removeCookie() {
        CookieManager manager = CookieManager.getInstance();
        manager.removeAllCookies(null);
        manager.flush();
    }
}
