// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * What the server says about publishing in one board: may the user post there (allow_publish,
 * else allow_publish_err), the board's name and thread types, the editor page, rewards,
 * visibilities, the pay tips, whether likes and replies may be limited, and how many images a
 * post may carry.
 */
public class PublishInitConfig {
    public int allow_publish = 1;
    public String allow_publish_err = "";
    public String forum_name = "";
    public ThemeTypeEntity forum_type;
    public String edit_url = "";
    public int allow_reply_like_ban;
    public int reward_open;
    public String reward_err_txt = "";
    public List<RewardStepBean> reward_step = new ArrayList<>();
    public List<ShowRangeBean> show_range = new ArrayList<>();
    public Tips tips = new Tips();
    public int image_limit = 9;

    /** The pay tips of plain and anonymous posts: the text shown, whether paying is needed, whether the user can post at all. */
    public static class Tips {
        public String publish = "";
        public int publish_need_pay;
        public int publish_can = 1;
        public String anonymity = "";
        public int anonymity_need_pay;
        public int anonymity_can = 1;
    }
}
