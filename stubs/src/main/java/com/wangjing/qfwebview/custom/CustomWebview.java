// Stand-in for the maker's web view library: the platform WebView behind the IWebview face.
package com.wangjing.qfwebview.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import webview.IWebview;
import webview.WebviewBuilder;

/** Links, page events and chrome events go to the builder's callbacks; a missing callback leaves the platform's default. */
public class CustomWebview extends WebView implements IWebview {

    private WebviewBuilder builder;

    public CustomWebview(Context context) {
        super(context);
    }

    @Override
    public View getIView() { return this; }

    @Override
    public WebView getWebView() { return this; }

    @Override
    public com.tencent.smtt.sdk.WebView getX5WebView() { return null; }

    /** The settings every engine shares: JS, DOM storage, user agent, cache mode and the JS bridges. */
    public static void applySettings(WebView view, WebviewBuilder b) {
        WebSettings s = view.getSettings();
        s.setJavaScriptEnabled(b.javaScriptEnabled);
        s.setDomStorageEnabled(b.domStorageEnabled);
        if (b.userAgent != null) s.setUserAgentString(b.userAgent);
        s.setCacheMode(b.loadMode);
        for (Map.Entry<String, Object> e : b.javascriptInterfaces.entrySet()) {
            view.addJavascriptInterface(e.getValue(), e.getKey());
        }
    }

    @Override
    public void setWebviewBuilderWithBuild(final WebviewBuilder b) {
        this.builder = b;
        applySettings(this, b);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return b.urlLoadingCallback != null && b.urlLoadingCallback.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return b.urlLoadingCallback != null && b.urlLoadingCallback.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (b.chromeClientCallback != null) b.chromeClientCallback.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (b.chromeClientCallback != null) b.chromeClientCallback.onPageFinished(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (b.chromeClientCallback != null) b.chromeClientCallback.onReceivedSslError(handler, error);
                else handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return b.interceptCallback == null ? null : b.interceptCallback.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return b.interceptCallback == null ? null : b.interceptCallback.shouldInterceptRequest(view, url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (b.chromeClientCallback != null) b.chromeClientCallback.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (b.chromeClientCallback != null) b.chromeClientCallback.onReceivedTitle(title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (b.chromeClientCallback != null) b.chromeClientCallback.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                if (b.chromeClientCallback != null) b.chromeClientCallback.onHideCustomView();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                if (b.chromeClientCallback == null) return false;
                b.chromeClientCallback.onJsAlert(url, message, result);
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (b.chromeClientCallback != null) b.chromeClientCallback.onPermissionRequest(request);
                else request.deny();
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                return b.fileChooserCallback != null && b.fileChooserCallback.onShowFileChooser(callback, params);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (builder != null && builder.scrollListener != null) builder.scrollListener.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    @Override
    public int getScrollY2() {
        return getScrollY();
    }

    @Override
    public HitTestResult getHitTestResult2() {
        return getHitTestResult();
    }

    @Override
    public com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5() {
        return null;
    }
}
