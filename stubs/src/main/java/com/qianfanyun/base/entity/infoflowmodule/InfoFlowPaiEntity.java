// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/** A pai post in an info-flow list: author, text, cover, like state and count, or an ad row. */
public class InfoFlowPaiEntity implements Serializable {
    private int id;
    private int user_id;
    private String nickname = "";
    private String avatar = "";
    private String content = "";
    private String cover = "";
    private int like_num;
    private int is_liked;
    private int is_ad;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public int getLike_num() { return like_num; }
    public void setLike_num(int like_num) { this.like_num = like_num; }
    public int getIs_liked() { return is_liked; }
    public void setIs_liked(int is_liked) { this.is_liked = is_liked; }
    public int getIs_ad() { return is_ad; }
    public void setIs_ad(int is_ad) { this.is_ad = is_ad; }
}
