package com.pelmevex.app277290.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import account.LoginManager;

/** Opens a link the server gave (after login when it needs one); an empty one only says there is nothing to open. */
public class LinkJumpHelper {

    public static void jump(Context context, String link, boolean needLogin) {
        if (TextUtils.isEmpty(link)) {
            Toast.makeText(context, "暂无链接", Toast.LENGTH_SHORT).show();
            return;
        }
        if (needLogin && !LoginManager.getInstance().isLogin()) {
            RouteUtil.openLogin(context);
            return;
        }
        RouteUtil.openRoute(context, link, null);
    }
}
