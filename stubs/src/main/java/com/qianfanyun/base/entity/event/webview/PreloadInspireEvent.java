// Stand-in for an event of the maker's libraries: a web page asks to preload a rewarded ad video.
package com.qianfanyun.base.entity.event.webview;

public class PreloadInspireEvent {
    private String tag;
    private int type;
    private String jsCallbackName;

    public PreloadInspireEvent() {
    }

    public PreloadInspireEvent(String tag, int type, String jsCallbackName) {
        this.tag = tag;
        this.type = type;
        this.jsCallbackName = jsCallbackName;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getJsCallbackName() { return jsCallbackName; }
    public void setJsCallbackName(String jsCallbackName) { this.jsCallbackName = jsCallbackName; }
}
