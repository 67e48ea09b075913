// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A post of a detail list: a pai post (target_type 2) or a forum thread (1), target_id its id (0 or
 * less while it is still being published); type 127 for a video row, 501 for an ad row (gdtAdEntity).
 * A pai post's detail page reads it by id, with its place, likers, share and red packet.
 */
public class PaiNewDetailEntity implements Serializable {
    private int type;
    private int target_id;
    private int target_type;
    private int forum_id;
    private String content = "";
    private CommonUserEntity author = new CommonUserEntity();
    private List<CommonAttachEntity> attaches = new ArrayList<>();
    private List<TopicEntity.DataEntity> tags;
    private Location location;
    private String ip_location = "";
    private int like_num;
    private int is_liked;
    /** 0: the author closed likes and replies, else they are open. */
    private int like_enable = 1;
    private int reply_num;
    /** "" for the app's own comment list, else the web page of the comments. */
    private String reply_url = "";
    /** 0: replies under the name, 1 or 2: the anonymous switch is offered (2: on). */
    private int reply_anonymous_type;
    /** 0: none, 1: rewards in money, 2: gifts. */
    private int reward_mode;
    /** How many rewarded ("" when unknown). */
    private String reward_str = "";
    private List<CommonUserEntity> reward_list;
    private int has_package;
    private int from;
    private boolean expand;
    private GdtAdEntity gdtAdEntity;
    private int id;
    private List<TopicEntity.DataEntity> topics = new ArrayList<>();
    private String address = "";
    private double latitude;
    private double longitude;
    private String time = "";
    private List<CommonUserEntity> liked_users = new ArrayList<>();
    private int is_collected;
    /** 1: replies are closed. */
    private int reply_ban;
    /** 1: the page shows the author in the title bar. */
    private int view_style;
    private Share share;
    private PaiRedPackageEntity redpackage;

    /** Where it was posted: the place's name and coordinates. */
    public static class Location implements Serializable {
        private String string = "";
        private String lat = "";
        private String lng = "";

        public String getString() { return string; }
        public void setString(String string) { this.string = string; }
        public String getLat() { return lat; }
        public void setLat(String lat) { this.lat = lat; }
        public String getLng() { return lng; }
        public void setLng(String lng) { this.lng = lng; }
    }

    public boolean likeEnable() { return like_enable != 0; }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getTarget_id() { return target_id; }
    public void setTarget_id(int target_id) { this.target_id = target_id; }
    public int getTarget_type() { return target_type; }
    public void setTarget_type(int target_type) { this.target_type = target_type; }
    public int getForum_id() { return forum_id; }
    public void setForum_id(int forum_id) { this.forum_id = forum_id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public CommonUserEntity getAuthor() { return author; }
    public void setAuthor(CommonUserEntity author) { this.author = author; }
    public List<CommonAttachEntity> getAttaches() { return attaches; }
    public void setAttaches(List<CommonAttachEntity> attaches) { this.attaches = attaches; }
    public List<TopicEntity.DataEntity> getTags() { return tags; }
    public void setTags(List<TopicEntity.DataEntity> tags) { this.tags = tags; }
    public Location getLocation() { return location; }
    public void setLocation(Location location) { this.location = location; }
    public String getIp_location() { return ip_location; }
    public void setIp_location(String ip_location) { this.ip_location = ip_location; }
    public int getLike_num() { return like_num; }
    public void setLike_num(int like_num) { this.like_num = like_num; }
    public int getIs_liked() { return is_liked; }
    public void setIs_liked(int is_liked) { this.is_liked = is_liked; }
    public int getLike_enable() { return like_enable; }
    public void setLike_enable(int like_enable) { this.like_enable = like_enable; }
    public int getReply_num() { return reply_num; }
    public void setReply_num(int reply_num) { this.reply_num = reply_num; }
    public String getReply_url() { return reply_url; }
    public void setReply_url(String reply_url) { this.reply_url = reply_url; }
    public int getReply_anonymous_type() { return reply_anonymous_type; }
    public void setReply_anonymous_type(int reply_anonymous_type) { this.reply_anonymous_type = reply_anonymous_type; }
    public int getReward_mode() { return reward_mode; }
    public void setReward_mode(int reward_mode) { this.reward_mode = reward_mode; }
    public String getReward_str() { return reward_str; }
    public void setReward_str(String reward_str) { this.reward_str = reward_str; }
    public List<CommonUserEntity> getReward_list() { return reward_list; }
    public void setReward_list(List<CommonUserEntity> reward_list) { this.reward_list = reward_list; }
    public int getHas_package() { return has_package; }
    public void setHas_package(int has_package) { this.has_package = has_package; }
    public int getFrom() { return from; }
    public void setFrom(int from) { this.from = from; }
    public boolean isExpand() { return expand; }
    public void setExpand(boolean expand) { this.expand = expand; }
    public GdtAdEntity getGdtAdEntity() { return gdtAdEntity; }
    public void setGdtAdEntity(GdtAdEntity gdtAdEntity) { this.gdtAdEntity = gdtAdEntity; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public List<TopicEntity.DataEntity> getTopics() { return topics; }
    public void setTopics(List<TopicEntity.DataEntity> topics) { this.topics = topics; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public List<CommonUserEntity> getLiked_users() { return liked_users; }
    public void setLiked_users(List<CommonUserEntity> liked_users) { this.liked_users = liked_users; }
    public int getIs_collected() { return is_collected; }
    public void setIs_collected(int is_collected) { this.is_collected = is_collected; }
    public int getReply_ban() { return reply_ban; }
    public void setReply_ban(int reply_ban) { this.reply_ban = reply_ban; }
    public int getView_style() { return view_style; }
    public void setView_style(int view_style) { this.view_style = view_style; }
    public Share getShare() { return share; }
    public void setShare(Share share) { this.share = share; }
    public PaiRedPackageEntity getRedpackage() { return redpackage; }
    public void setRedpackage(PaiRedPackageEntity redpackage) { this.redpackage = redpackage; }

    /** What a share of the post carries. */
    public static class Share implements Serializable {
        private String title = "";
        private String url = "";
        private String image = "";
        private String direct = "";
        private WxParams wxMiniProgram;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public String getDirect() { return direct; }
        public void setDirect(String direct) { this.direct = direct; }
        public WxParams getWxMiniProgram() { return wxMiniProgram; }
        public void setWxMiniProgram(WxParams wxMiniProgram) { this.wxMiniProgram = wxMiniProgram; }
    }
}
