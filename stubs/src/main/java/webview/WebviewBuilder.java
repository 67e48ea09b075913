// Stand-in for the maker's web view library: the settings, JS bridges and callbacks a web view is built with.
package webview;

import java.util.LinkedHashMap;
import java.util.Map;

public class WebviewBuilder {
    public String deviceInfo;
    public String userAgent;
    public String paramValue;
    public String eventTag;
    /** A WebSettings cache mode (-1 default, 2 no cache). */
    public int loadMode = -1;
    public boolean javaScriptEnabled;
    public boolean domStorageEnabled;
    public boolean overseas;
    public final Map<String, Object> javascriptInterfaces = new LinkedHashMap<>();
    public WebScrollListener scrollListener;
    public webclient.FileChooserCallback fileChooserCallback;
    public webclient.UrlLoadingCallback urlLoadingCallback;
    public webclient.ChromeClientCallback chromeClientCallback;
    public webclient.InterceptCallback interceptCallback;
    public x5client.FileChooserCallback x5FileChooserCallback;
    public x5client.UrlLoadingCallback x5UrlLoadingCallback;
    public x5client.ChromeClientCallback x5ChromeClientCallback;
    public x5client.InterceptCallback x5InterceptCallback;

    public WebviewBuilder setDeviceInfo(String deviceInfo) { this.deviceInfo = deviceInfo; return this; }
    public WebviewBuilder setUserAgent(String userAgent) { this.userAgent = userAgent; return this; }
    public WebviewBuilder setParamValue(String paramValue) { this.paramValue = paramValue; return this; }
    public WebviewBuilder setEventTag(String eventTag) { this.eventTag = eventTag; return this; }
    public WebviewBuilder setLoadMode(int loadMode) { this.loadMode = loadMode; return this; }
    public WebviewBuilder setJavaScriptEnabled(boolean enabled) { this.javaScriptEnabled = enabled; return this; }
    public WebviewBuilder setDomStorageEnabled(boolean enabled) { this.domStorageEnabled = enabled; return this; }
    public WebviewBuilder setOverseas(boolean overseas) { this.overseas = overseas; return this; }
    public WebviewBuilder addJavascriptInterface(Object bridge, String name) { javascriptInterfaces.put(name, bridge); return this; }
    public WebviewBuilder setOnScrollChangedListener(WebScrollListener listener) { this.scrollListener = listener; return this; }
    public WebviewBuilder setFileChooserCallback(webclient.FileChooserCallback callback) { this.fileChooserCallback = callback; return this; }
    public WebviewBuilder setUrlLoadingCallback(webclient.UrlLoadingCallback callback) { this.urlLoadingCallback = callback; return this; }
    public WebviewBuilder setChromeClientCallback(webclient.ChromeClientCallback callback) { this.chromeClientCallback = callback; return this; }
    public WebviewBuilder setInterceptCallback(webclient.InterceptCallback callback) { this.interceptCallback = callback; return this; }
    public WebviewBuilder setX5FileChooserCallback(x5client.FileChooserCallback callback) { this.x5FileChooserCallback = callback; return this; }
    public WebviewBuilder setX5UrlLoadingCallback(x5client.UrlLoadingCallback callback) { this.x5UrlLoadingCallback = callback; return this; }
    public WebviewBuilder setX5ChromeClientCallback(x5client.ChromeClientCallback callback) { this.x5ChromeClientCallback = callback; return this; }
    public WebviewBuilder setX5InterceptCallback(x5client.InterceptCallback callback) { this.x5InterceptCallback = callback; return this; }
}
