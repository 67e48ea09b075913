// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A comment: its author, text, pictures, and the first replies to it (items) with their count. */
public class PaiReplyEntity implements Serializable {
    private int id;
    private int user_id;
    private String nickname = "";
    private String avatar = "";
    private String content = "";
    private String time = "";
    private int reply_id;
    private String reply_nickname = "";
    private String reply_num = "0";
    private List<String> attaches = new ArrayList<>();
    private List<PaiReplyEntity> items = new ArrayList<>();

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
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public int getReply_id() { return reply_id; }
    public void setReply_id(int reply_id) { this.reply_id = reply_id; }
    public String getReply_nickname() { return reply_nickname; }
    public void setReply_nickname(String reply_nickname) { this.reply_nickname = reply_nickname; }
    public String getReply_num() { return reply_num; }
    public void setReply_num(String reply_num) { this.reply_num = reply_num; }
    public List<String> getAttaches() { return attaches; }
    public void setAttaches(List<String> attaches) { this.attaches = attaches; }
    public List<PaiReplyEntity> getItems() { return items; }
    public void setItems(List<PaiReplyEntity> items) { this.items = items; }
}
