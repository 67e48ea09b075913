// Stand-in for an event of the maker's libraries: a reply sent for a web page that asked for it.
package com.qianfanyun.base.entity.event.forum;

public class CustomForumReplyEvent {
    private String tag;
    private String callbackParams;
    private int anonymous;
    private String callbackName;

    public CustomForumReplyEvent() {
    }

    public CustomForumReplyEvent(String tag, String callbackParams, int anonymous, String callbackName) {
        this.tag = tag;
        this.callbackParams = callbackParams;
        this.anonymous = anonymous;
        this.callbackName = callbackName;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getCallbackParams() { return callbackParams; }
    public void setCallbackParams(String callbackParams) { this.callbackParams = callbackParams; }
    public int getAnonymous() { return anonymous; }
    public void setAnonymous(int anonymous) { this.anonymous = anonymous; }
    public String getCallbackName() { return callbackName; }
    public void setCallbackName(String callbackName) { this.callbackName = callbackName; }
}
