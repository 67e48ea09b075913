// Stand-in for the maker's web view library: one face over the platform web view and the X5 one.
package webview;

import android.view.View;
import android.webkit.CookieManager;

/**
 * getWebView() is set for the platform engine, getX5WebView() for the X5 one; the other is null.
 * Both engines here are platform WebViews (the X5 stand-in extends it), so cookies, user agent and
 * scroll are read the same way for both.
 */
public interface IWebview {
    View getIView();

    android.webkit.WebView getWebView();

    com.tencent.smtt.sdk.WebView getX5WebView();

    /** Applies the settings, bridges and callbacks of the builder. */
    void setWebviewBuilderWithBuild(WebviewBuilder builder);

    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    default void setAcceptThirdPartyCookies(boolean accept) {
        CookieManager.getInstance().setAcceptThirdPartyCookies((android.webkit.WebView) getIView(), accept);
    }

    default String getUserAgentString() {
        return ((android.webkit.WebView) getIView()).getSettings().getUserAgentString();
    }

    default int getScrollY2() {
        return getIView().getScrollY();
    }

    void scrollTo(int x, int y);

    void destroy();

    android.webkit.WebView.HitTestResult getHitTestResult2();

    com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5();
}
