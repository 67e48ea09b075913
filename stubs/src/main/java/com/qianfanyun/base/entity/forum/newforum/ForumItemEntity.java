// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One block of a post: type 7 text with images (content is HTML, contentWithOutHtml the plain
 * text), 2 attachment, 3 vote, 5 place, 6 goods. reward_cash is what a reader must pay to see it.
 */
public class ForumItemEntity implements Serializable {
    private int type;
    public String id = "0";
    public String content = "";
    public String contentWithOutHtml = "";
    public List<CommonAttachEntity> attaches = new ArrayList<>();
    public String reward_cash = "0";
    public String latitude = "";
    public String longitude = "";
    /** A vote's options, one text each. */
    public List<String> options = new ArrayList<>();

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getItemType() { return type; }
    public String getReward_cash() { return reward_cash; }
    public void setReward_cash(String reward_cash) { this.reward_cash = reward_cash; }
}
