// Stand-in for the maker's JS bridge library: answers a page's JS callbacks.
package jsbridge;

import webview.IWebview;

public final class JsBridgeCaller {
    private JsBridgeCaller() {
    }

    public static void callback(IWebview webview, int status, String data, String callbackName) {
        JsBridgeUtil.callback(webview, status, data, callbackName);
    }

    public static void evaluate(IWebview webview, String script) {
        JsBridgeUtil.evaluateJs(webview, script);
    }
}
