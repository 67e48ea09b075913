package com.pelmevex.app277290.entity.live;

/** A user in a row of avatars (rewarders, audience); a bean with every field null is the row's "more" entry. */
public class userBean {
    public Integer id;
    public Integer user_id;
    public String avatar;
    public String username;
    public String gender;
    public String level;
    public String vip;
    public String direct;
    public String badge;
    public String gift_num;
    public String time;

    public userBean(Integer id, Integer user_id, String avatar, String username, String gender, String level, String vip,
                    String direct, String badge, String gift_num, String time) {
        this.id = id;
        this.user_id = user_id;
        this.avatar = avatar;
        this.username = username;
        this.gender = gender;
        this.level = level;
        this.vip = vip;
        this.direct = direct;
        this.badge = badge;
        this.gift_num = gift_num;
        this.time = time;
    }

    /** The "more" entry: no user in it. */
    public boolean isMore() {
        return id == null && user_id == null && avatar == null;
    }
}
