// Stand-in for an entity of the maker's base library: one share entry a web page adds.
package com.qianfanyun.base.entity;

public class CusShareEntity {
    private String title;
    private String icon;
    private String callbackName;

    public CusShareEntity() {
    }

    public CusShareEntity(String title, String icon, String callbackName) {
        this.title = title;
        this.icon = icon;
        this.callbackName = callbackName;
    }

    public String getTitle() { return title; }
    public String getIcon() { return icon; }
    public String getCallbackName() { return callbackName; }
}
