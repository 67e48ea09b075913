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
import com.pelmevex.app277290.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app277290.activity.login.RegistUserInfoActivity;
import com.pelmevex.app277290.webviewlibrary.SystemWebviewActivity;
import com.wangjing.utilslibrary.ActivityUtils;

import settings.AppSettings;

/** The route targets JumpUtils hands on: intents for posts, pages and web links, login and other apps. */
public class RouteUtil {

    /** Opens what the route names (the app's own routes, web links, other apps) through JumpUtils. */
    public static void openRoute(Context context, String url, Bundle extras) {
        JumpUtils.openUrlFull(context, url, false, extras, false);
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

    /** Registration (the "register" link), as the login screen's register button opens it once the site's settings are in. */
    public static void openRegister(Context context) {
        if (AppSettings.getInstance().isSettingsInitialized()) {
            if (!AccountUtil.interceptRegister(context)) goRegister(context);
        } else {
            AppSettings.getInstance().requestBaseSetting(success -> {
                if (success && !AccountUtil.interceptRegister(context)) goRegister(context);
            });
        }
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

    /** The login screen over whatever is on top (a "please log in" answer of the server). */
    public static void jumpToLogin() {
        openLoginDialog();
    }

    /** Registration as the site does it: from the phone (register modes 1 and 2) or from name and password. */
    public static void goRegister(Context context) {
        int mode = AppSettings.getInstance().getRegisterMode();
        Intent intent;
        if (mode == 1 || mode == 2) {
            intent = new Intent(context, RegistIdentifyPhoneActivity.class);
        } else {
            intent = new Intent(context, RegistUserInfoActivity.class);
            intent.putExtra("canStPrivacy", true);
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The site's privacy policy page. */
    public static void openPrivacyPolicy(Context context) {
        openDocument(context, AppSettings.getInstance().getPrivacyUrl());
    }

    /** The site's service agreement page. */
    public static void openServiceAgreement(Context context) {
        openDocument(context, AppSettings.getInstance().getAgreementUrl());
    }

    public static void goPrivacyPolicy(Context context) {
        openPrivacyPolicy(context);
    }

    public static void openPrivacy(Context context) {
        openPrivacyPolicy(context);
    }

    public static void goServiceAgreement(Context context) {
        openServiceAgreement(context);
    }

    public static void openService(Context context) {
        openServiceAgreement(context);
    }

    public static void openAgreement(Context context) {
        openServiceAgreement(context);
    }

    private static void openDocument(Context context, String url) {
        if (url == null || url.isEmpty()) {
            Toast.makeText(context, "暂无内容", Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(openHttpUrl(context, url, null));
    }

    /** Opens a file on the device (a saved picture) in whichever app shows that kind of file. */
    public static void openFile(Context context, String path) {
        java.io.File file = new java.io.File(path);
        String ext = android.webkit.MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mime = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Another app reads the file through the app's FileProvider; a file:// link may not leave the app.
        intent.setDataAndType(androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), mime == null ? "image/*" : mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            android.widget.Toast.makeText(context, "没有可以打开此文件的应用", android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
