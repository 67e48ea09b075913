// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.user;

public class FindPwdEntity {
    private String login_tip;

    public String getLogin_tip() { return login_tip; }
    public void setLogin_tip(String login_tip) { this.login_tip = login_tip; }
}
