// Stand-in for the maker's base library permission check.
package com.qianfanyun.base.util;

import pref.PrefUtil;

import account.LoginManager;

import android.widget.Toast;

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

    /**
     * Whether the user may act (type 3: reply): a guest (signed out) may not and is told so; a
     * user the site muted (stored "user_is_muted") may not either.
     */
    public static boolean check(Context context, int type) {
        if (!LoginManager.getInstance().isLogin()) {
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (PrefUtil.getInstance().getBoolean("user_is_muted", false)) {
            Toast.makeText(context, "你已被禁言", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static boolean checkGuestPermission(Context context, int type) {
        return check(context, type);
    }
}
