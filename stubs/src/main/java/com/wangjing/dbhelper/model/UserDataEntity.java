// Stand-in for a database model of the maker's dbhelper library (a plain data class).
package com.wangjing.dbhelper.model;

/** A signed-in user as the device keeps it. {@code user_id} is another name of {@code uid}. */
public class UserDataEntity {
    private int uid;
    private String username;
    private String password;
    private String token;
    private String im_id;
    private String im_token;
    private String avatar;
    private String phone;
    private String sign;
    private int gender;
    private String birthday;
    private String email;
    private String nickname;
    private String country;
    private String intelcode;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public int getUser_id() { return uid; }
    public void setUser_id(int user_id) { this.uid = user_id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getIm_id() { return im_id; }
    public void setIm_id(String im_id) { this.im_id = im_id; }
    public String getIm_token() { return im_token; }
    public void setIm_token(String im_token) { this.im_token = im_token; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getIntelcode() { return intelcode; }
    public void setIntelcode(String intelcode) { this.intelcode = intelcode; }
}
