// Stand-in for an event of the maker's base library: a post page opened from a web page was left without publishing.
package com.qianfanyun.base.entity.event.webview;

public class QfH5_JumpPostThread_CancelEvent {
    private final String tag;
    private final String functionName;

    public QfH5_JumpPostThread_CancelEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public String getTag() { return tag; }
    public String getFunctionName() { return functionName; }
}
