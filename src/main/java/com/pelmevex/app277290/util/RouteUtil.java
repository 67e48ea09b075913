package com.pelmevex.app277290.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.pelmevex.app277290.activity.Forum.Forum_AllActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.Pai.PaiDetailActivity;
import com.pelmevex.app277290.webviewlibrary.SystemWebviewActivity;
import com.wangjing.utilslibrary.ActivityUtils;

/** The route targets JumpUtils hands on: intents for posts, pages and web links, login and other apps. */
public class RouteUtil {

    /**
     * Opens what the route names, if it names a page. Until JumpUtils (jumpDialogSlef, which knows
     * the app's own routes) is in the build, only web links are opened, in the app's web page.
     */
    public static void openRoute(Context context, String url, Bundle extras) {
        Uri uri = url == null ? null : Uri.parse(url.trim());
        String scheme = uri == null ? null : uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            context.startActivity(openHttpUrl(context, url.trim(), extras));
        }
    }

    /** {@link #openRoute}, under the names the wallet screens and helpers call it by. */
    public static void route(Context context, String url, Bundle extras) {
        openRoute(context, url, extras);
    }

    public static void jump(Context context, String url, Bundle extras) {
        openRoute(context, url, extras);
    }

    public static void openUrl(Context context, String url, Bundle extras) {
        openRoute(context, url, extras);
    }

    public static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startLogin(Context context) {
        openLogin(context);
    }

    public static void goToLogin(Context context) {
        openLogin(context);
    }

    /** Login over whatever screen is on top. */
    public static void openLoginDialog() {
        Context context = ActivityUtils.getTopActivity() != null ? ActivityUtils.getTopActivity() : ActivityUtils.getAppContext();
        openLogin(context);
    }

    /** Login, as the dating screens name it (over the screen on top). */
    public static void gotoLogin() {
        openLoginDialog();
    }

    public static void toLogin() {
        openLoginDialog();
    }

    public static void goToLogin() {
        openLoginDialog();
    }

    public static void openRegister(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class).putExtra("register", true));
    }

    /** Hands the link to the named app; without it installed, says so. */
    public static void openThirdPartyApp(String appName, String url) {
        Context context = ActivityUtils.getTopActivity() != null ? ActivityUtils.getTopActivity() : ActivityUtils.getAppContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装" + appName, Toast.LENGTH_SHORT).show();
        }
    }

    /** The route's "content" parameter, or "". */
    public static String getContentFromUri(Uri uri) {
        String content = uri == null ? null : uri.getQueryParameter("content");
        return content == null ? "" : content;
    }

    public static Intent openAllForum(String pageTitle) {
        return new Intent(ActivityUtils.getAppContext(), Forum_AllActivity.class).putExtra("pagettitle", pageTitle);
    }

    public static Intent openHttpUrl(Context context, String url, Bundle extras) {
        Intent intent = new Intent(context, SystemWebviewActivity.class).putExtra("url", url);
        if (extras != null) intent.putExtras(extras);
        return intent;
    }

    /** A Pai post ("side") with its reply, scenario and title. */
    public static Intent openSideUrl(String sid, String replyId, String scenario, boolean isHasScenario, String pageTitle, String toComment) {
        Intent intent = new Intent(ActivityUtils.getAppContext(), PaiDetailActivity.class);
        intent.putExtra("id", sid);
        intent.putExtra("replyId", replyId);
        if (isHasScenario) intent.putExtra("scenario", scenario);
        intent.putExtra("pagettitle", pageTitle);
        intent.putExtra("toComment", toComment);
        return intent;
    }

    /** The post page; named by class name, since SystemPostActivity is not in the build yet. */
    public static Intent openThread(String tid, String replyId, String toComment) {
        Intent intent = new Intent().setClassName(ActivityUtils.getAppContext(), "com.pelmevex.app277290.activity.Forum.SystemPostActivity");
        intent.putExtra("tid", tid);
        intent.putExtra("replyid", replyId);
        intent.putExtra("toComment", toComment);
        return intent;
    }

    /** The page of the route's "url" parameter. */
    public static Intent openWebview(Uri uri) {
        return new Intent(ActivityUtils.getAppContext(), SystemWebviewActivity.class).putExtra("url", uri.getQueryParameter("url"));
    }
}
