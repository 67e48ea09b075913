// Stand-in for a database model of the maker's dbhelper library (a plain data class).
package com.wangjing.dbhelper.model;

/** The signed-in user's profile as stored on the device. */
public class UserDataEntity {
    private String username;
    private String phone;
    private String faceurl;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFaceurl() {
        return faceurl;
    }

    public void setFaceurl(String faceurl) {
        this.faceurl = faceurl;
    }
}
