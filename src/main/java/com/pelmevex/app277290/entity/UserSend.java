package com.pelmevex.app277290.entity;

/** The signed-in user's own line under a gift popularity ranking. */
public class UserSend {
    /** "0" when the user is not ranked. */
    private String rank;
    private String avatar;
    private String username;

    public String getRank() { return rank; }
    public void setRank(String rank) { this.rank = rank; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
}
