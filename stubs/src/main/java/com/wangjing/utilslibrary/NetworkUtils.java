// Stand-in for the maker's utils library: network and notification checks.
package com.wangjing.utilslibrary;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** Whether the user lets the app post notifications (the system's per-app switch). */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
