/*
 * Starts a QQ, WeChat or Weibo sign-in. Each public method picks a platform and passes it to one
 * shared path. That path builds a ThirdPartyLoginHelper, starts its authorization at once and
 * returns the helper to the caller.
 */
package com.pelmevex.app277290.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Starts a sign-in on a third-party platform; the helper carries it on to the server login. */
public class ThirdPartyLoginUtil {

    public static ThirdPartyLoginHelper loginQq(Context context, Activity activity, boolean useLoading) {
        return login(SHARE_MEDIA.QQ, context, activity, useLoading);
    }

    public static ThirdPartyLoginHelper loginWechat(Context context, Activity activity, boolean useLoading) {
        return login(SHARE_MEDIA.WEIXIN, context, activity, useLoading);
    }

    public static ThirdPartyLoginHelper loginWeibo(Context context, Activity activity, boolean useLoading) {
        return login(SHARE_MEDIA.SINA, context, activity, useLoading);
    }

    private static ThirdPartyLoginHelper login(SHARE_MEDIA platform, Context context, Activity activity, boolean useLoading) {
        ThirdPartyLoginHelper helper = new ThirdPartyLoginHelper(platform, context, useLoading, activity);
        // Authorization starts before the helper is returned, so anything the caller sets on it
        // afterwards applies to a sign-in already under way.
        helper.startAuthorize();
        return helper;
    }
}
