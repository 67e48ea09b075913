/*
 * Plays a video page by loading its URL into a full-size WebView with JavaScript enabled. A share
 * label sits on top, hidden until a callback is set, and loading stops when the view is detached.
 */
package com.pelmevex.app277290.wedgit.playvideo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import callback.DataCallback;

/** A video that plays in a web page (the video's url), with a share icon when the page can be shared. */
public class WebViewPlayView extends FrameLayout {

    public final WebView webView;
    public final TextView shareIcon;

    public WebViewPlayView(Context context) {
        this(context, null);
    }

    public WebViewPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shareIcon = new TextView(context);
        shareIcon.setText("分享");
        shareIcon.setTextColor(Color.WHITE);
        shareIcon.setPadding(24, 24, 24, 24);
        shareIcon.setVisibility(GONE);
        addView(shareIcon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setShareIconVisiable(DataCallback callback) {
        shareIcon.setVisibility(VISIBLE);
        // A tap hands null to the callback, which must be non-null by then.
        shareIcon.setOnClickListener(v -> callback.getData(null));
    }

    public void setData(String url) {
        webView.loadUrl(url);
    }

    @Override
    protected void onDetachedFromWindow() {
        // stopLoading only halts the current load; the WebView itself is not destroyed here.
        webView.stopLoading();
        super.onDetachedFromWindow();
    }
}
