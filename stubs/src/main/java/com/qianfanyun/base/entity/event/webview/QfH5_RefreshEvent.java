// Stand-in for an event of the maker's libraries: a web page asks to be loaded again.
package com.qianfanyun.base.entity.event.webview;

public class QfH5_RefreshEvent {
    private String tag;

    public QfH5_RefreshEvent() {
    }

    public QfH5_RefreshEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
}
