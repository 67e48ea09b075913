// Stand-in for a skin-library configuration bean of the maker (a plain data class).
package com.qianfanyun.skinlibrary.bean.config;

/** One bottom tab: its type picks the page, tab_name is its title. */
public class Module {
    private String type;
    private String tab_name;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTab_name() { return tab_name; }
    public void setTab_name(String tab_name) { this.tab_name = tab_name; }
}
