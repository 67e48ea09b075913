// Stand-in for an event of the maker's base library: the result of a web page's upload, for its JS callback.
package com.qianfanyun.base.entity.event.webview;

/** status 1: success, data is the JSON of the files; 0: failure, data is the message. */
public class JsUploadEvent {
    private final String functionName;
    private final String webviewTag;
    private final String data;
    private final int status;

    public JsUploadEvent(String functionName, String webviewTag, String data, int status) {
        this.functionName = functionName;
        this.webviewTag = webviewTag;
        this.data = data;
        this.status = status;
    }

    public String getFunctionName() { return functionName; }
    public String getWebviewTag() { return webviewTag; }
    public String getData() { return data; }
    public int getStatus() { return status; }

    /** The names the web view pages read: the page's tag, the status and the files' JSON. */
    public String getTag() { return webviewTag; }
    public int getState() { return status; }
    public String getJsonUrls() { return data; }
}
