// Stand-in for the maker's base library: whether the site makes the user verify their identity before an action.
package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

import com.wangjing.utilslibrary.ActivityUtils;

import pref.PrefUtil;

/**
 * An action (0 = publishing) is limited when the site setting "face_auth_limit" names it
 * (stored as "setting_face_auth_limit", 1 for publishing) and the signed-in user has not verified
 * (stored as "user_face_verified"). A limited action shows why and must not go on.
 */
public final class FaceAuthLimitUtil {

    public static final FaceAuthLimitUtil INSTANCE = new FaceAuthLimitUtil();
    public static final Companion Companion = new Companion();
    /** The same object as INSTANCE, under the name some callers use. */
    public static final FaceAuthLimitUtil instance = INSTANCE;

    private FaceAuthLimitUtil() {
    }

    /** True (and the user told) when the action may not go on. */
    public boolean checkLimit(int action) {
        PrefUtil pref = PrefUtil.getInstance();
        boolean required = pref.getInt("setting_face_auth_limit", 0) == 1 && (action == 0 || action == 1);
        if (required && !pref.getBoolean("user_face_verified", false)) {
            Context context = ActivityUtils.getContext();
            if (context != null) Toast.makeText(context, "请先完成实名认证", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /** The companion form the Kotlin callers use. */
    public static final class Companion {
        private Companion() {
        }

        public boolean isFaceAuthLimited(int action) {
            return INSTANCE.checkLimit(action);
        }

        public boolean needFaceAuth(int action) {
            return INSTANCE.checkLimit(action);
        }

        public boolean isLimited(int action) {
            return INSTANCE.checkLimit(action);
        }
    }

    /** True (and the user told) when an action (1: replying) needs face verification first. */
    public boolean needFaceAuth(int action) {
        return checkLimit(action);
    }

    public boolean isLimited(int action) {
        return checkLimit(action);
    }

    public boolean needAuth(int action) {
        return checkLimit(action);
    }
}
