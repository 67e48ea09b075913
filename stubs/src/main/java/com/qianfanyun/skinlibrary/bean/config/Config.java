// Stand-in for a skin-library configuration bean of the maker (a plain data class).
package com.qianfanyun.skinlibrary.bean.config;

public class Config {
    private Base_setting base_setting = new Base_setting();

    public Base_setting getBase_setting() { return base_setting; }
    public void setBase_setting(Base_setting base_setting) { this.base_setting = base_setting; }
}
