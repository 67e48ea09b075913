// Stand-in for the maker's utils library: network, notification and device checks.
package com.wangjing.utilslibrary;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationManagerCompat;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** Whether the user lets the app post notifications (the system's per-app switch). */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** A screen taller than 1.97 times its width (18:9 and longer). */
    public static boolean isFullScreenDevice() {
        if (ActivityUtils.getContext() == null) return false;
        DisplayMetrics dm = ActivityUtils.getContext().getResources().getDisplayMetrics();
        int w = Math.min(dm.widthPixels, dm.heightPixels);
        int h = Math.max(dm.widthPixels, dm.heightPixels);
        return w > 0 && (float) h / w >= 1.97f;
    }
}
