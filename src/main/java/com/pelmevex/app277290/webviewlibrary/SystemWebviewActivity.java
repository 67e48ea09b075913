package com.pelmevex.app277290.webviewlibrary;

import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.base.BaseActivity;

public class SystemWebviewActivity extends BaseActivity {

    /** Opens a web page: url, the caller's tag, the toolbar, sharing and scan flags, the type and a title. */
    public static void jump(Context context, String url, String from, boolean hideToolbar, boolean hideShare, boolean isScan, int type, boolean fullScreen, String title) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("from", from);
        intent.putExtra("hideToolbar", hideToolbar);
        intent.putExtra("hideShare", hideShare);
        intent.putExtra("isScan", isScan);
        intent.putExtra("type", type);
        intent.putExtra("fullScreen", fullScreen);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
