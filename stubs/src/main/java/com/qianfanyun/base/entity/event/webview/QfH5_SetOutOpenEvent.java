// Stand-in for an event of the maker's libraries: a web page hides (1) the open-in-browser entry.
package com.qianfanyun.base.entity.event.webview;

public class QfH5_SetOutOpenEvent {
    private String tag;
    private int hideOut;

    public QfH5_SetOutOpenEvent() {
    }

    public QfH5_SetOutOpenEvent(String tag, int hideOut) {
        this.tag = tag;
        this.hideOut = hideOut;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public int getHideOut() { return hideOut; }
    public void setHideOut(int hideOut) { this.hideOut = hideOut; }
}
