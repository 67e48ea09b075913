// Stand-in for a database model of the maker's dbhelper library (a plain data class).
package com.wangjing.dbhelper.model;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** An account remembered for the login drop-down: its uid, name and password (kept Base64-encoded). */
public class UserLoginEntity {
    private int uid;
    private String userName;
    private String userPassword;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserPassword() { return userPassword; }
    public void setUserPassword(String userPassword) { this.userPassword = userPassword; }

    /** The password as typed, or null when none is kept. */
    public String getDecodeUserPassword() {
        if (userPassword == null || userPassword.isEmpty()) return null;
        return new String(Base64.decode(userPassword, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public void setDecodeUserPassword(String password) {
        userPassword = password == null || password.isEmpty() ? null
                : Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
