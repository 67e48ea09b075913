// Stand-in for the maker's base library status bar helper.
package com.qianfanyun.base.util;

import android.content.Context;

/** Status bar measures. */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** The system's status bar height in pixels, 0 when the system has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** White status bar icons and text (for a dark page top). */
    public static void setStatusBarTextWhite(android.app.Activity activity) {
        setLight(activity, false);
    }

    /** Dark status bar icons and text (for a light page top). */
    public static void setStatusBarTextDark(android.app.Activity activity) {
        setLight(activity, true);
    }

    /** A dark page top: white status bar icons and text. */
    public static void applyDarkTheme(android.app.Activity activity) {
        setStatusBarTextWhite(activity);
    }

    /** A light page top: dark status bar icons and text. */
    public static void applyLightTheme(android.app.Activity activity) {
        setStatusBarTextDark(activity);
    }

    private static void setLight(android.app.Activity activity, boolean lightBar) {
        android.view.View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = lightBar ? flags | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
