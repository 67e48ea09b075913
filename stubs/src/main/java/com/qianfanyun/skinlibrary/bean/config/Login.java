// Stand-in for a skin-library configuration bean of the maker (a plain data class).
package com.qianfanyun.skinlibrary.bean.config;

/** The login screens' look: style "1" is the plain layout without a background picture. */
public class Login {
    private String style = "2";
    private int status_white;

    public String getStyle() { return style; }
    public void setStyle(String style) { this.style = style; }
    /** 1: the login screens have a white status bar (its icons drawn dark or light by style). */
    public int getStatus_white() { return status_white; }
    public void setStatus_white(int status_white) { this.status_white = status_white; }
}
