// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.follow;

import java.io.Serializable;

/** One post of a followed user in a feed: who wrote it, what it says, and its likes. */
public class InfoFollowEntity implements Serializable {
    private int id;
    private int user_id;
    private String user_name;
    private String title;
    private int is_like;
    private String like_num;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getUser_id() { return user_id; }
    public void setUser_id(int userId) { this.user_id = userId; }
    public String getUser_name() { return user_name; }
    public void setUser_name(String userName) { this.user_name = userName; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getIs_like() { return is_like; }
    public void set_like(int isLike) { this.is_like = isLike; }
    public void setIs_like(int isLike) { this.is_like = isLike; }
    public String getLike_num() { return like_num; }
    public void setLike_num(String likeNum) { this.like_num = likeNum; }
}
