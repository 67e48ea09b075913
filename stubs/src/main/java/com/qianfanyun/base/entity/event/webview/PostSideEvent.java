// Stand-in for an event of the maker's libraries: a web page asks to publish a pai and be told through its JS callback.
package com.qianfanyun.base.entity.event.webview;

public class PostSideEvent {
    private String tag;
    private String functionName;

    public PostSideEvent() {
    }

    public PostSideEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getFunctionName() { return functionName; }
    public void setFunctionName(String functionName) { this.functionName = functionName; }
}
