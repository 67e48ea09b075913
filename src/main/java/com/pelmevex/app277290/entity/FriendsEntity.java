/*
 * Describes one user entry: uid, username, show_name, face, joindate and sign strings, group and
 * level data, a badges list, an imported tags entity and int values such as is_follow, gender and
 * islast. Every field is private and reached through a getter and setter pair, and the getters
 * return the stored references directly. getShow_name is the only getter that replaces null, using
 * an empty string; every other String getter can return null.
 */
package com.pelmevex.app277290.entity;

import com.qianfanyun.base.entity.my.UserTagEntity;

import java.util.List;

public class FriendsEntity {
    /**
     * uid is stored as a String, unlike the int uid in JsRewardEntity, so compare it with equals
     * rather than ==.
     */
    private String uid;
    private String group_name;
    private List<String> badges;
    private String face;
    private String username;
    private String joindate;
    private int is_follow;
    private int gender;
    /**
     * vipid is a boxed Integer, so it stays null when unset, and unboxing that into an int throws
     * NullPointerException.
     */
    private Integer vipid;
    /**
     * Level data comes in several forms: u_level_name, u_level_alt and u_level are strings,
     * u_level_num is an int, and level below is another string; nothing here keeps them
     * consistent.
     */
    private String u_level_name;
    private String u_level_alt;
    private String u_level;
    private int u_level_num;
    private String show_name;
    private String group_color;
    private String level;
    private String sign;
    /**
     * isnew is a String, not an int flag like is_follow or islast.
     */
    private String isnew;
    /**
     * Set explicitly to 0, which is the same as the int default.
     */
    private int islast = 0;
    private UserTagEntity tags;

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public String getU_level() {
        return u_level;
    }

    public String getU_level_alt() {
        return u_level_alt;
    }

    public String getU_level_name() {
        return u_level_name;
    }

    public int getU_level_num() {
        return u_level_num;
    }

    public void setU_level(String u_level) {
        this.u_level = u_level;
    }

    public void setU_level_alt(String u_level_alt) {
        this.u_level_alt = u_level_alt;
    }

    public void setU_level_name(String u_level_name) {
        this.u_level_name = u_level_name;
    }

    public void setU_level_num(int u_level_num) {
        this.u_level_num = u_level_num;
    }

    public int getIslast() {
        return islast;
    }

    public void setIslast(int islast) {
        this.islast = islast;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this entity.
     */
    public List<String> getBadges() {
        return badges;
    }

    public String getFace() {
        return face;
    }

    public String getJoindate() {
        return joindate;
    }

    public String getGroup_name() {
        return group_name;
    }

    public int getGender() {
        return gender;
    }

    public Integer getVipid() {
        return vipid;
    }

    public String getShow_name() {
        // Returns an empty string rather than null when show_name is unset; a user with no
        // show_name yields "".
        String t = "";
        if (show_name != null) {
            t = this.show_name;
        }
        return t;
    }

    public String getSign() {
        return sign;
    }

    public String getIsnew() {
        return isnew;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getGroup_color() {
        return group_color;
    }

    public void setGroup_color(String group_color) {
        this.group_color = group_color;
    }

    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setJoindate(String joindate) {
        this.joindate = joindate;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipid(Integer vipid) {
        this.vipid = vipid;
    }

}
