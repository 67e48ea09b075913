// Stand-in for the maker's skin library: the day/night choice stored on the device.
package com.qianfanyun.base.util;

import androidx.appcompat.app.AppCompatDelegate;

import com.tencent.mmkv.MMKV;

public final class ThemeUtils {

    private static boolean darkMode;

    private ThemeUtils() {
    }

    /** Reads the stored choice ("theme_dark_mode") and applies it to every screen. */
    public static void init() {
        darkMode = MMKV.defaultMMKV().decodeBool("theme_dark_mode", false);
        AppCompatDelegate.setDefaultNightMode(darkMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static boolean isDarkMode() {
        return darkMode;
    }

    public static boolean isDarkTheme() {
        return darkMode;
    }

    /** A web view in the current theme: dark pages get a dark background. */
    public static void setupWebView(android.webkit.WebView webView) {
        if (webView != null) webView.setBackgroundColor(darkMode ? android.graphics.Color.BLACK : android.graphics.Color.WHITE);
    }

    public static void setupX5WebView(com.tencent.smtt.sdk.WebView webView) {
        setupWebView(webView);
    }
}
