// Stand-in for a database model of the maker's dbhelper library (a plain data class).
package com.wangjing.dbhelper.model;

/** The signed-in user as stored on the phone. */
public class UserDataEntity {
    private int uid;
    private String username;
    private String avatar;
    private String token;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
