// Stand-in for an entity of the maker's base library: whether a forum allows anonymous replies.
package com.qianfanyun.base.entity.forum;

public class CheckAnonymous {
    /** 1 when anonymous replies are allowed. */
    public int anonymous;
    /** 1 when the anonymous switch starts on. */
    public int select_anonymous_btn;
    public String anonymous_name;

    public int getAnonymous() { return anonymous; }
    public void setAnonymous(int anonymous) { this.anonymous = anonymous; }
    public int getSelect_anonymous_btn() { return select_anonymous_btn; }
    public void setSelect_anonymous_btn(int select_anonymous_btn) { this.select_anonymous_btn = select_anonymous_btn; }
    public String getAnonymous_name() { return anonymous_name; }
    public void setAnonymous_name(String anonymous_name) { this.anonymous_name = anonymous_name; }
}
