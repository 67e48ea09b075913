// Stand-in for the maker's base library: what the login screens may offer, and the screens they open by name.
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.umverify.UMVerifyHelper;

import settings.AppSettings;

/** Screens are opened by class name, the way the library reaches the app's screens. */
public final class NavigationUtil {

    private static final String BIND_PHONE = ".activity.My.BindPhoneActivity";

    private NavigationUtil() {
    }

    /** The find-password screen is not part of this build, so the link is never offered. */
    public static boolean isFindPasswordEnabled(Context context) {
        return false;
    }

    public static boolean canFindPassword(Context context) {
        return isFindPasswordEnabled(context);
    }

    public static void navToFindPassword(Context context) {
        jumpToFindPassword(context);
    }

    public static void jumpToFindPassword(Context context) {
        Toast.makeText(context, "暂不支持找回密码", Toast.LENGTH_SHORT).show();
    }

    public static void goFindPassword(Context context) {
        jumpToFindPassword(context);
    }

    public static void startForgetPassword(Context context) {
        jumpToFindPassword(context);
    }

    /** The site turned one-click login on and the carrier SDK can run on this device. */
    public static boolean isOneClickAvailable(Context context) {
        return AppSettings.getInstance().getOneClickLogin() == 1 && UMVerifyHelper.getInstance(context, null).checkEnvAvailable();
    }

    public static boolean isOneClickLoginEnabled(Context context) {
        return isOneClickAvailable(context);
    }

    public static boolean isOneClickRegisterAvailable(Context context) {
        return isOneClickAvailable(context);
    }

    /** Whether a screen may verify through the carrier's one-click service instead of its own code screens. */
    public static boolean canUseOneClickVerify(Context context) {
        return isOneClickAvailable(context);
    }

    public static void jumpToBindPhone(Context context) {
        context.startActivity(new Intent().setClassName(context, context.getPackageName() + BIND_PHONE));
    }
}
