package com.pelmevex.app277290.js.system;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import account.LoginManager;
import settings.AppSettings;

/**
 * Gives the site's pages the signed-in session: the token is written as a cookie for the site
 * domains the base settings allow ("cookie_domains", comma separated). A page of another domain
 * gets no cookie.
 */
public final class SystemCookieUtil {

    private SystemCookieUtil() {
    }

    public static String[] getAllowDomains() {
        String domains = AppSettings.getInstance().getCookieDomains();
        return TextUtils.isEmpty(domains) ? new String[0] : domains.split(",");
    }

    public static boolean getAllowdomainsIsEmpty() {
        return getAllowDomains().length == 0;
    }

    /** urlOrDomain: a page URL or a domain such as ".example.com". */
    public static void syncBBSCookie(Context context, String urlOrDomain) {
        if (TextUtils.isEmpty(urlOrDomain)) return;
        String host = urlOrDomain.contains("://") ? Uri.parse(urlOrDomain).getHost() : urlOrDomain;
        if (host == null) return;
        String bare = host.startsWith(".") ? host.substring(1) : host;
        for (String allowed : getAllowDomains()) {
            String a = allowed.trim();
            if (a.startsWith(".")) a = a.substring(1);
            if (a.isEmpty() || !(bare.equals(a) || bare.endsWith("." + a))) continue;
            CookieManager cookies = CookieManager.getInstance();
            LoginManager login = LoginManager.getInstance();
            String token = login.isLogin() ? login.getToken() : "";
            cookies.setCookie("." + a, "authorization=" + token + "; path=/");
            cookies.setCookie("." + a, "uid=" + (login.isLogin() ? login.getUid() : 0) + "; path=/");
            return;
        }
    }

    public static void removeCookie() {
        CookieManager manager = CookieManager.getInstance();
        manager.removeAllCookies(null);
        manager.flush();
    }
}
