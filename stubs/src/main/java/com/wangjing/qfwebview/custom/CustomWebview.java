// Stand-in for the maker's web view library: the platform WebView behind the IWebview face.
package com.wangjing.qfwebview.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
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

import webclient.ChromeClientCallback;
import webclient.FileChooserCallback;
import webclient.InterceptCallback;
import webclient.UrlLoadingCallback;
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

    @Override
    public void setWebviewBuilderWithBuild(WebviewBuilder b) {
        this.builder = b;
        build(this, b, b.urlLoadingCallback, b.interceptCallback, b.chromeClientCallback, b.fileChooserCallback);
    }

    /**
     * Builds a view of either engine: the settings every engine shares (JS, DOM storage, user agent,
     * cache mode and the JS bridges), then links, page and chrome events go to the callbacks given.
     */
    public static void build(WebView view, WebviewBuilder b, final UrlLoadingCallback links, final InterceptCallback intercept,
                             final ChromeClientCallback chrome, final FileChooserCallback files) {
        WebSettings s = view.getSettings();
        s.setJavaScriptEnabled(b.javaScriptEnabled);
        s.setDomStorageEnabled(b.domStorageEnabled);
        if (b.userAgent != null) s.setUserAgentString(b.userAgent);
        s.setCacheMode(b.loadMode);
        for (Map.Entry<String, Object> e : b.javascriptInterfaces.entrySet()) {
            view.addJavascriptInterface(e.getValue(), e.getKey());
        }
        view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return links != null && links.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return links != null && links.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (chrome != null) chrome.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (chrome != null) chrome.onPageFinished(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (chrome != null) chrome.onReceivedSslError(handler, error);
                else handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return intercept == null ? null : intercept.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return intercept == null ? null : intercept.shouldInterceptRequest(view, url);
            }
        });
        view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (chrome != null) chrome.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (chrome != null) chrome.onReceivedTitle(title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (chrome != null) chrome.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                if (chrome != null) chrome.onHideCustomView();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                if (chrome == null) return false;
                chrome.onJsAlert(url, message, result);
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (chrome != null) chrome.onPermissionRequest(request);
                else request.deny();
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                return files != null && files.onShowFileChooser(callback, params);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (builder != null && builder.scrollListener != null) builder.scrollListener.onScrollChanged(l, t, oldl, oldt);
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
