// Stand-in for an event of the maker's libraries: a web page asks to share to one platform (1 WeChat, 2 moments, 3 QQ, 4 Qzone, 5 Weibo, 6 mini program).
package com.qianfanyun.base.entity.event.webview;

public class QfH5_OpenShareEvent {
    private String tag;
    private int platform;

    public QfH5_OpenShareEvent() {
    }

    public QfH5_OpenShareEvent(String tag, int platform) {
        this.tag = tag;
        this.platform = platform;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public int getPlatform() { return platform; }
    public void setPlatform(int platform) { this.platform = platform; }
}
