package com.pelmevex.app277290.js;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.qianfanyun.base.util.EventBusProvider;

import forumevent.RefreshPostEvent;
import forumevent.RewardPageEvent;
import webview.IWebview;

/**
 * The general page bridge ("QFNew"/"QFH5"): what the page may read of the screen it is in, and the
 * requests that are not tied to one page (reload the post, open its reward part).
 */
public class WebAppInterface {

    private final Activity activity;
    private final IWebview webview;
    private final boolean fullScreen;
    private final String tid;
    private final int topHeight;
    private final int bottomHeight;
    private final Handler main = new Handler(Looper.getMainLooper());

    public WebAppInterface(Activity activity, IWebview webview, boolean fullScreen, String tid, int topHeight, int bottomHeight) {
        this.activity = activity;
        this.webview = webview;
        this.fullScreen = fullScreen;
        this.tid = tid;
        this.topHeight = topHeight;
        this.bottomHeight = bottomHeight;
    }

    private void post(final Object event) {
        main.post(() -> {
            if (!activity.isFinishing()) EventBusProvider.INSTANCE.post(event);
        });
    }

    @JavascriptInterface
    public String getThreadId() { return tid; }

    @JavascriptInterface
    public boolean isFullScreen() { return fullScreen; }

    /** Pixels the screen's own bars cover at the top and the bottom of the page. */
    @JavascriptInterface
    public int getTopHeight() { return topHeight; }

    @JavascriptInterface
    public int getBottomHeight() { return bottomHeight; }

    @JavascriptInterface
    public void refreshThread() {
        post(new RefreshPostEvent());
    }

    @JavascriptInterface
    public void openReward() {
        post(new RewardPageEvent());
    }

    @JavascriptInterface
    public void closePage() {
        main.post(activity::finish);
    }
}
