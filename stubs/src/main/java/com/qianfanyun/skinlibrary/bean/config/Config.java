// Stand-in for a skin-library configuration bean of the maker (a plain data class).
package com.qianfanyun.skinlibrary.bean.config;

public class Config {
    private Layout_setting layout_setting = new Layout_setting();

    public Layout_setting getLayout_setting() { return layout_setting; }
    public void setLayout_setting(Layout_setting layout_setting) { this.layout_setting = layout_setting; }
}
