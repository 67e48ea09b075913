// Stand-in for an event of the maker's libraries: a web page sets its title.
package com.qianfanyun.base.entity.event.webview;

public class QfH5_SetTitleEvent {
    private String tag;
    private String title;

    public QfH5_SetTitleEvent() {
    }

    public QfH5_SetTitleEvent(String tag, String title) {
        this.tag = tag;
        this.title = title;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
