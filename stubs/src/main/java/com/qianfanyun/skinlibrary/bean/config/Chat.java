// Stand-in for a skin-library configuration bean of the maker (a plain data class).
package com.qianfanyun.skinlibrary.bean.config;

public class Chat {
    private int say_hi;

    public int getSay_hi() { return say_hi; }
    public void setSay_hi(int say_hi) { this.say_hi = say_hi; }
}
