/*
 * Rebuilds every outgoing OkHttp request with identifying headers and passes it on down the chain.
 * The User-Agent joins the app_name_pinyin string with the Android release, and the timestamp is
 * Unix seconds, so a request sent at 1700000000500 ms carries 1700000000.
 */
package com.pelmevex.app277290.base.retrofit;

import android.app.Application;
import android.os.Build;

import com.pelmevex.app277290.R;

import java.io.IOException;

import account.LoginManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the app's headers to every request: who is calling (app, package, system, device) and when. */
public class QfInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Application app = HostManager.application();
        String name = app.getString(R.string.app_name_pinyin);
        Request.Builder builder = chain.request().newBuilder();
        // authorization is set only while LoginManager reports a login; header() replaces any
        // value of the same name already on the request.
        if (LoginManager.getInstance().isLogin()) {
            builder.header("authorization", LoginManager.getInstance().getToken());
        }
        Request request = builder
                .header("User-Agent", name + " Android/" + Build.VERSION.RELEASE)
                .header("app-package", app.getPackageName())
                .header("platform", "android")
                .header("os-version", String.valueOf(Build.VERSION.SDK_INT))
                .header("device", Build.MANUFACTURER + " " + Build.MODEL)
                .header("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                .build();
        return chain.proceed(request);
    }
}
