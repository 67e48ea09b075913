// Stand-in for the maker's JS bridge library: runs script in a page.
package jsbridge;

import webview.IWebview;

public final class JsUtil {
    private JsUtil() {
    }

    public static void callJs(IWebview webview, String script) {
        JsBridgeUtil.evaluateJs(webview, script);
    }
}
