package com.pelmevex.app277290.entity;

/** A dating gift the caller received or sent. */
public class DatingGiftEntity {
    private int id;
    /** The other user (the sender of a received gift, the receiver of a sent one). */
    private int user_id;
    private String username;
    private String avatar;
    private String gift_name;
    private int num;
    private String time_desc;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getGift_name() { return gift_name; }
    public void setGift_name(String gift_name) { this.gift_name = gift_name; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public String getTime_desc() { return time_desc; }
    public void setTime_desc(String time_desc) { this.time_desc = time_desc; }
}
