// Stand-in for an entity of the maker's base library: a service account's text push (showType 100).
package com.qianfanyun.base.entity.chat;

public class ServicePushTextEntity {
    private String content;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
