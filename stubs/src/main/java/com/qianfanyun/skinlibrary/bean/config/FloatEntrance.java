// Stand-in for the maker's skin library: a floating entrance (a button over a page that opens a link).
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

public class FloatEntrance implements Serializable {
    private String icon;
    private String link;

    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
}
