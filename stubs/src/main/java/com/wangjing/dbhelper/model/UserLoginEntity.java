// Stand-in for a database model of the maker's dbhelper library (a plain data class).
package com.wangjing.dbhelper.model;

/**
 * An account remembered for the login drop-down: its uid, name and password. The row lives in the
 * app's private database; the password is kept as the user typed it (null when none is kept).
 */
public class UserLoginEntity {
    private Long id;
    private int uid;
    private String userName;
    private String userPassword;

    public UserLoginEntity() {
    }

    public UserLoginEntity(Long id, int uid, String userName, String userPassword) {
        this.id = id;
        this.uid = uid;
        this.userName = userName;
        this.userPassword = userPassword;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserPassword() { return userPassword; }
    public void setUserPassword(String userPassword) { this.userPassword = userPassword; }

    /** The password to fill in, or null when none is kept. */
    public String getDecodeUserPassword() {
        return userPassword == null || userPassword.isEmpty() ? null : userPassword;
    }

    public void setDecodeUserPassword(String password) {
        userPassword = password == null || password.isEmpty() ? null : password;
    }
}
