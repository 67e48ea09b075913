package com.pelmevex.app277290.webviewlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.qianfanyun.base.base.BaseActivity;

/** A plain web page: the "url" extra in the system WebView. */
public class SystemWebviewActivity extends BaseActivity {

    public static final String URL = "url";

    /** Opens url; the other values are the caller's page options and are passed along as extras. */
    public static void jump(Context context, String url, String from, boolean hideTitle, boolean canShare,
                            boolean isLocal, int type, boolean fullScreen, String extra) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra("from", from);
        intent.putExtra("hide_title", hideTitle);
        intent.putExtra("can_share", canShare);
        intent.putExtra("is_local", isLocal);
        intent.putExtra("type", type);
        intent.putExtra("full_screen", fullScreen);
        intent.putExtra("extra", extra);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens url with the page's default options. */
    public static void jump(Context context, String url) {
        jump(context, url, "", false, false, false, 0, false, "");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(URL);
        if (url != null) webView.loadUrl(url);
    }

    public String getUrl() {
        return getIntent().getStringExtra(URL);
    }
}
