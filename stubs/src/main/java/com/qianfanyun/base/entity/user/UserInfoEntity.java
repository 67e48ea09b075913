// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.user;

public class UserInfoEntity {
    private int uid;
    private String username;
    /** 1: the device's session is still signed in; 0: it is not. */
    private int login_status;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public int getLogin_status() { return login_status; }
    public void setLogin_status(int login_status) { this.login_status = login_status; }
}
