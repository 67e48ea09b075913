// Stand-in for the maker's utils library: network, installed-app and notification checks.
package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** Whether a package of that name is installed on the device. */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the user lets the app post notifications (the system's per-app switch). */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
