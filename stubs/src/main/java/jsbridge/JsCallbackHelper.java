// Stand-in for the maker's JS bridge library: answers a page's JS callbacks.
package jsbridge;

import android.text.TextUtils;

import webview.IWebview;

public final class JsCallbackHelper {
    private JsCallbackHelper() {
    }

    public static void invoke(IWebview webview, int status, String data, String callbackName) {
        JsBridgeUtil.callback(webview, status, data, callbackName);
    }

    /** Calls name(data) with the data's JSON text alone. */
    public static void invokeWithData(IWebview webview, String data, String callbackName) {
        if (TextUtils.isEmpty(callbackName)) return;
        JsBridgeUtil.evaluateJs(webview, callbackName + "(" + data + ");");
    }
}
