// Stand-in for the maker's utils library: network and installed-app checks.
package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.pm.PackageManager;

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
}
