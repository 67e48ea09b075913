// Stand-in for an event of the maker's libraries: a web page hides (1) or shows its menu buttons (type 2: share and collect).
package com.qianfanyun.base.entity.event.webview;

public class QfH5_HideMenuEvent {
    private String tag;
    private int type;
    private int hideMenu;

    public QfH5_HideMenuEvent() {
    }

    public QfH5_HideMenuEvent(String tag, int type, int hideMenu) {
        this.tag = tag;
        this.type = type;
        this.hideMenu = hideMenu;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getHideMenu() { return hideMenu; }
    public void setHideMenu(int hideMenu) { this.hideMenu = hideMenu; }
}
