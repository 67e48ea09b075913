// Stand-in for the maker's web view library: the X5 web view (here the X5 stand-in over the platform WebView) behind the IWebview face.
package com.wangjing.qfwebview.customx5;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.wangjing.qfwebview.custom.CustomWebview;

import java.util.Map;

import webview.IWebview;
import webview.WebviewBuilder;

/** The platform's client events, turned into the X5 forms the builder's X5 callbacks take. */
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
    public void setWebviewBuilderWithBuild(final WebviewBuilder b) {
        this.builder = b;
        CustomWebview.applySettings(this, b);
        final WebView self = this;
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return b.x5UrlLoadingCallback != null && b.x5UrlLoadingCallback.shouldOverrideUrlLoading(self, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest r) {
                return b.x5UrlLoadingCallback != null && b.x5UrlLoadingCallback.shouldOverrideUrlLoading(self, request(r));
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                if (b.x5ChromeClientCallback != null) b.x5ChromeClientCallback.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                if (b.x5ChromeClientCallback != null) b.x5ChromeClientCallback.onPageFinished(url);
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView view, final android.webkit.SslErrorHandler handler, final android.net.http.SslError error) {
                if (b.x5ChromeClientCallback == null) {
                    handler.cancel();
                    return;
                }
                b.x5ChromeClientCallback.onReceivedSslError(new SslErrorHandler() {
                    @Override public void proceed() { handler.proceed(); }
                    @Override public void cancel() { handler.cancel(); }
                }, new SslError() {
                    @Override public int getPrimaryError() { return error.getPrimaryError(); }
                    @Override public String getUrl() { return error.getUrl(); }
                });
            }

            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, android.webkit.WebResourceRequest r) {
                return b.x5InterceptCallback == null ? null : response(b.x5InterceptCallback.shouldInterceptRequest(self, request(r)));
            }

            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
                return b.x5InterceptCallback == null ? null : response(b.x5InterceptCallback.shouldInterceptRequest(self, url));
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                if (b.x5ChromeClientCallback != null) b.x5ChromeClientCallback.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                if (b.x5ChromeClientCallback != null) b.x5ChromeClientCallback.onReceivedTitle(title);
            }

            @Override
            public void onShowCustomView(View view, final CustomViewCallback callback) {
                if (b.x5ChromeClientCallback != null) {
                    b.x5ChromeClientCallback.onShowCustomView(view, (IX5WebChromeClient.CustomViewCallback) callback::onCustomViewHidden);
                }
            }

            @Override
            public void onHideCustomView() {
                if (b.x5ChromeClientCallback != null) b.x5ChromeClientCallback.onHideCustomView();
            }

            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, final android.webkit.JsResult result) {
                if (b.x5ChromeClientCallback == null) return false;
                b.x5ChromeClientCallback.onJsAlert(url, message, new JsResult() {
                    @Override public void confirm() { result.confirm(); }
                    @Override public void cancel() { result.cancel(); }
                });
                return true;
            }

            @Override
            public void onPermissionRequest(final android.webkit.PermissionRequest r) {
                if (b.x5ChromeClientCallback == null) {
                    r.deny();
                    return;
                }
                b.x5ChromeClientCallback.onPermissionRequest(new PermissionRequest() {
                    @Override public Uri getOrigin() { return r.getOrigin(); }
                    @Override public String[] getResources() { return r.getResources(); }
                    @Override public void grant(String[] resources) { r.grant(resources); }
                    @Override public void deny() { r.deny(); }
                });
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView view, final android.webkit.ValueCallback<Uri[]> callback, FileChooserParams params) {
                return b.x5FileChooserCallback != null && b.x5FileChooserCallback.onShowFileChooser(
                        callback::onReceiveValue, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams.of(params));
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
    public android.webkit.WebView.HitTestResult getHitTestResult2() {
        return null;
    }

    @Override
    public HitTestResult getHitTestResult2X5() {
        return getX5HitTestResult();
    }
}
