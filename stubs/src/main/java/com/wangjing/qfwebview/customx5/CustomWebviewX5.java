// Stand-in for the maker's web view library: the X5 web view (here the X5 stand-in over the platform WebView) behind the IWebview face.
package com.wangjing.qfwebview.customx5;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.wangjing.qfwebview.custom.CustomWebview;

import java.util.Map;

import webclient.InterceptCallback;
import webclient.UrlLoadingCallback;
import webview.IWebview;
import webview.WebviewBuilder;

/** Built as the platform view is, with the builder's X5 callbacks turned into the platform forms. */
public class CustomWebviewX5 extends WebView implements IWebview {

    private WebviewBuilder builder;

    public CustomWebviewX5(Context context) {
        super(context);
    }

    @Override
    public View getIView() { return this; }

    @Override
    public android.webkit.WebView getWebView() { return null; }

    @Override
    public WebView getX5WebView() { return this; }

    private static WebResourceRequest request(final android.webkit.WebResourceRequest r) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return r.getUrl(); }
            @Override public boolean isForMainFrame() { return r.isForMainFrame(); }
            @Override public String getMethod() { return r.getMethod(); }
            @Override public Map<String, String> getRequestHeaders() { return r.getRequestHeaders(); }
        };
    }

    private static android.webkit.WebResourceResponse response(WebResourceResponse r) {
        return r == null ? null : new android.webkit.WebResourceResponse(r.getMimeType(), r.getEncoding(), r.getData());
    }

    @Override
    public void setWebviewBuilderWithBuild(WebviewBuilder b) {
        this.builder = b;
        final WebView self = this;
        final x5client.UrlLoadingCallback links = b.x5UrlLoadingCallback;
        final x5client.InterceptCallback intercept = b.x5InterceptCallback;
        final x5client.FileChooserCallback files = b.x5FileChooserCallback;
        // Handing this view to the platform-view build works only because the X5 WebView here
        // extends the platform WebView; the X5 SDK's own WebView extends FrameLayout, so it is not
        // a platform WebView and could not be passed there.
        CustomWebview.build(this, b, links == null ? null : new UrlLoadingCallback() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return links.shouldOverrideUrlLoading(self, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest r) {
                return links.shouldOverrideUrlLoading(self, request(r));
            }
        }, intercept == null ? null : new InterceptCallback() {
            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, android.webkit.WebResourceRequest r) {
                return response(intercept.shouldInterceptRequest(self, request(r)));
            }

            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
                return response(intercept.shouldInterceptRequest(self, url));
            }
        }, b.x5ChromeClientCallback, files == null ? null : (callback, params) -> files.onShowFileChooser(
                callback::onReceiveValue, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams.of(params)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (builder != null && builder.scrollListener != null) builder.scrollListener.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public android.webkit.WebView.HitTestResult getHitTestResult2() {
        return null;
    }

    @Override
    public HitTestResult getHitTestResult2X5() {
        return getX5HitTestResult();
    }
}
