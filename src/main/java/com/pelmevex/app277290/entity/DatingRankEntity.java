package com.pelmevex.app277290.entity;

/** One line of a dating ranking (charm or gift popularity). */
public class DatingRankEntity {
    private int rank;
    private int user_id;
    private String username;
    private String avatar;
    /** The charm (likes received) or the gifts received. */
    private int value;

    public int getRank() { return rank; }
    public void setRank(int rank) { this.rank = rank; }
    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
}
