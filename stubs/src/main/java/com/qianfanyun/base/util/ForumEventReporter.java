// Stand-in for the maker's statistics library: reports logins and registrations to the analytics service.
package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;

import android.content.Context;

import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.LogUtils;

/** The analytics service is not part of this build: each event goes to the log. */
public final class ForumEventReporter {

    private ForumEventReporter() {
    }

    public static void reportLogin(Context context, UserDataEntity user, String method) {
        LogUtils.e("ForumEventReporter", "login uid=" + (user == null ? 0 : user.getUid()) + " method=" + method);
    }

    public static void reportRegister(Context context, UserDataEntity user, String method) {
        LogUtils.e("ForumEventReporter", "register uid=" + (user == null ? 0 : user.getUid()) + " method=" + method);
    }

    /** A registration through a third-party account. */
    public static void report(Context context, UserDataEntity user, String method) {
        reportRegister(context, user, method);
    }

    /** A content page's view time (post detail). */
    public static void report(Context context, UmengContentDetailEntity entity) {
        LogUtils.e("ForumEventReporter", "content " + entity);
    }
}
