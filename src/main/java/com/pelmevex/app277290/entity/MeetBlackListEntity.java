/*
 * Holds a page of blacklist entries as a list of Item rows, each with a user id, name, avatar and
 * a time text; both classes only store what they are given and check nothing.
 */
package com.pelmevex.app277290.entity;

import java.util.List;

/** A page of the caller's dating blacklist. */
public class MeetBlackListEntity {
    /**
     * list has no initializer, so getList returns null until something sets it.
     */
    private List<Item> list;

    public List<Item> getList() { return list; }
    public void setList(List<Item> list) { this.list = list; }

    /**
     * time_desc is a String returned as stored, so the displayed time is whatever text was
     * supplied rather than computed here.
     */
    public static class Item {
        private int user_id;
        private String username;
        private String avatar;
        private String time_desc;

        public int getUser_id() { return user_id; }
        public void setUser_id(int user_id) { this.user_id = user_id; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public String getTime_desc() { return time_desc; }
        public void setTime_desc(String time_desc) { this.time_desc = time_desc; }
    }
}
