// Stand-in for an event of the maker's libraries: a web page sets its share word.
package com.qianfanyun.base.entity.event.webview;

public class QfH5_SetShareWordEvent {
    private String tag;
    private String word;
    private String jsCallbackName;

    public QfH5_SetShareWordEvent() {
    }

    public QfH5_SetShareWordEvent(String tag, String word, String jsCallbackName) {
        this.tag = tag;
        this.word = word;
        this.jsCallbackName = jsCallbackName;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getWord() { return word; }
    public void setWord(String word) { this.word = word; }
    public String getJsCallbackName() { return jsCallbackName; }
    public void setJsCallbackName(String jsCallbackName) { this.jsCallbackName = jsCallbackName; }
}
