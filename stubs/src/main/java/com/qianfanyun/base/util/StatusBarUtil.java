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
}
