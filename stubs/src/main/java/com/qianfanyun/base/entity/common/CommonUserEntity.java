// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/** A user as lists show one: id, name, avatar, the link of the home page, and whether the viewer follows (1), not (0), or it is the viewer (-1). */
public class CommonUserEntity implements Serializable {
    private int user_id;
    private String username = "";
    private String avatar = "";
    private String direct = "";
    private int is_followed;

    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    /** The same id, under the name web pages use. */
    public int getUid() { return user_id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
    public int getIs_followed() { return is_followed; }
    public void setIs_followed(int is_followed) { this.is_followed = is_followed; }
}
