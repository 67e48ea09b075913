// Stand-in for an event of the maker's libraries: a web page opened from another one closed.
package com.qianfanyun.base.entity.event.webview;

public class QfH5_jumpNewWebviewEvent {
    private String fromTag;
    private String functionName;

    public QfH5_jumpNewWebviewEvent() {
    }

    public QfH5_jumpNewWebviewEvent(String fromTag, String functionName) {
        this.fromTag = fromTag;
        this.functionName = functionName;
    }

    public String getFromTag() { return fromTag; }
    public void setFromTag(String fromTag) { this.fromTag = fromTag; }
    public String getFunctionName() { return functionName; }
    public void setFunctionName(String functionName) { this.functionName = functionName; }
}
