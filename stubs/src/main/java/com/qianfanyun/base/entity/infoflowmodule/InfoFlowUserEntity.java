// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/** A user row of an info flow (e.g. one liker): who, and the line under the name. */
public class InfoFlowUserEntity implements Serializable {
    private int user_id;
    private String username;
    private String avatar;
    private String desc;

    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
}
