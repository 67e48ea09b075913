package com.pelmevex.app277290.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks. The location check answers at once: granted goes to hasPermission;
 * otherwise the system is asked for the permission (for the next time) and noPermission runs.
 */
public class PermissionUtils {

    public static final int REQUEST_LOCATION = 1001;

    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    public static void checkPermission(Activity activity, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            callback.hasPermission();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            callback.noPermission();
        }
    }

    /** The location check, as the meet screen names it. */
    public static void checkLocationPermission(Activity activity, PermissionCallback callback) {
        checkPermission(activity, callback);
    }

    /** The location check, for screens that show where the device is. */
    public static void requestLocationPermission(Activity activity, PermissionCallback callback) {
        checkPermission(activity, callback);
    }
}
