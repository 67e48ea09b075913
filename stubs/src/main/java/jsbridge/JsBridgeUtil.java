// Stand-in for the maker's JS bridge library: runs script in a page and answers a page's JS callbacks.
package jsbridge;

import android.text.TextUtils;

import webview.IWebview;

/** A callback is called as name(status) or name(status, data) with the data's JSON text as is. */
public final class JsBridgeUtil {
    private JsBridgeUtil() {
    }

    public static String callbackScript(int status, String data, String callbackName) {
        return callbackName + "(" + status + (TextUtils.isEmpty(data) ? "" : "," + data) + ");";
    }

    public static void callback(IWebview webview, int status, String data, String callbackName) {
        if (webview == null || TextUtils.isEmpty(callbackName)) return;
        evaluateJs(webview, callbackScript(status, data, callbackName));
    }

    public static void evaluateJs(IWebview webview, String script) {
        evaluateJsWithCallback(webview, script, null, null);
    }

    /** Runs the script on the engine the web view uses; the callback of that engine hears its value. */
    public static void evaluateJsWithCallback(IWebview webview, String script, android.webkit.ValueCallback<String> callback,
                                              com.tencent.smtt.sdk.ValueCallback<String> x5Callback) {
        if (webview == null) return;
        if (webview.getX5WebView() != null) {
            webview.getX5WebView().evaluateJavascript(script, x5Callback);
        } else if (webview.getWebView() != null) {
            webview.getWebView().evaluateJavascript(script, callback);
        }
    }
}
