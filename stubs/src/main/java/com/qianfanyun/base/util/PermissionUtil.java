// Stand-in for the maker's base library: permission checks.
package com.qianfanyun.base.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtil {

    /** Whether images may be read: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before. */
    public static boolean hasStoragePermission(Context context) {
        String p = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
    }
}
