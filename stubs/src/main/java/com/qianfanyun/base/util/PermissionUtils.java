// Stand-in for the maker's base library permission check.
package com.qianfanyun.base.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** type 1: storage, 2: camera; true when the permission is granted. */
public final class PermissionUtils {

    public static boolean checkPermission(Context context, int type) {
        String permission = type == 2 ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
        return android.os.Build.VERSION.SDK_INT >= 33 && type == 1
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
