// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user as posts and lists show them: ids (user_id as lists send it, uid as posts send it), name, avatar,
 * the link of the home page, gender, badges, level tags and whether the viewer follows them.
 */
public class CommonUserEntity implements Serializable {
    private int uid;
    private int user_id;
    private String direct = "";
    private String username = "";
    private String avatar = "";
    private int gender;
    /** 0: the viewer does not follow them, 1: follows, -1: it is the viewer. */
    private int is_followed;
    private List<Badge> badges = new ArrayList<>();
    private List<Tag> tags = new ArrayList<>();

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public int getIs_followed() { return is_followed; }
    public void setIs_followed(int is_followed) { this.is_followed = is_followed; }
    public List<Badge> getBadges() { return badges; }
    public void setBadges(List<Badge> badges) { this.badges = badges; }
    public List<Tag> getTags() { return tags; }
    public void setTags(List<Tag> tags) { this.tags = tags; }

    /** A small picture shown on the avatar (a verification mark, a medal). */
    public static class Badge implements Serializable {
        private String url = "";

        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }

    /** A level tag shown after the name: its text and colour ("#RRGGBB"). */
    public static class Tag implements Serializable {
        private String text = "";
        private String color = "";

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getColor() { return color; }
        public void setColor(String color) { this.color = color; }
    }
}
