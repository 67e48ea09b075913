/*
 * Holds a dating user's profile for lists: identity, avatar, vip and online flags, gender, age,
 * height, education, last login, job and a hot tag. Age, height and education are Strings, so they
 * are shown as given with no numeric checks.
 */
package com.pelmevex.app277290.entity.home;

/** A dating user as lists show them. */
public class DatingHomeHeaderEntity {
    /**
     * user_id is a String here, unlike the int user ids in the rank and gift entities, so matching
     * against those needs a conversion.
     */
    private String user_id;
    private String username;
    private String avatar;
    private int is_vip;
    private int gender;
    private String age;
    private String height;
    private String education;
    private int is_online;
    private String last_login;

    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    /**
     * The int flags is_vip and is_online are read through is_vip() and is_online() rather than
     * get-prefixed getters, while their setters use the setIs_ form.
     */
    public int is_vip() { return is_vip; }
    public void setIs_vip(int is_vip) { this.is_vip = is_vip; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public String getAge() { return age; }
    public void setAge(String age) { this.age = age; }
    public String getHeight() { return height; }
    public void setHeight(String height) { this.height = height; }
    public String getEducation() { return education; }
    public void setEducation(String education) { this.education = education; }
    public int is_online() { return is_online; }
    public void setIs_online(int is_online) { this.is_online = is_online; }
    public String getLast_login() { return last_login; }
    public void setLast_login(String last_login) { this.last_login = last_login; }
    private String job;
    /** 1 a popular man, 2 a popular woman, 0 neither. */
    private int hot_tag;

    public String getJob() { return job; }
    public void setJob(String job) { this.job = job; }
    public int getHot_tag() { return hot_tag; }
    public void setHot_tag(int hot_tag) { this.hot_tag = hot_tag; }
}
