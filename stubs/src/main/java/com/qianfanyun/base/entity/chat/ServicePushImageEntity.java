// Stand-in for an entity of the maker's base library: a service account's image push (showType 200).
package com.qianfanyun.base.entity.chat;

public class ServicePushImageEntity {
    private String icon;
    private int width;
    private int height;

    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
