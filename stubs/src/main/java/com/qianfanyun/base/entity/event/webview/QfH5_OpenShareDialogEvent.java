// Stand-in for an event of the maker's libraries: a web page asks for the share panel.
package com.qianfanyun.base.entity.event.webview;

public class QfH5_OpenShareDialogEvent {
    private String tag;

    public QfH5_OpenShareDialogEvent() {
    }

    public QfH5_OpenShareDialogEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
}
