// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A pai post as its detail page shows it: author, text, pictures, topics, place, likes, replies, share and red packet. */
public class PaiNewDetailEntity implements Serializable {
    private int id;
    private String content = "";
    private CommonUserEntity author = new CommonUserEntity();
    private List<CommonAttachEntity> attaches = new ArrayList<>();
    private List<TopicEntity.DataEntity> topics = new ArrayList<>();
    private String address = "";
    private double latitude;
    private double longitude;
    private String time = "";
    private int is_liked;
    private int like_num;
    private List<CommonUserEntity> liked_users = new ArrayList<>();
    private int reply_num;
    private int is_collected;
    /** 1: replies are closed. */
    private int reply_ban;
    /** 1: the page shows the author in the title bar. */
    private int view_style;
    /** 0: the site switched likes off for this post. */
    private int like_enable = 1;
    private Share share;
    private PaiRedPackageEntity redpackage;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public CommonUserEntity getAuthor() { return author; }
    public void setAuthor(CommonUserEntity author) { this.author = author; }
    public List<CommonAttachEntity> getAttaches() { return attaches; }
    public void setAttaches(List<CommonAttachEntity> attaches) { this.attaches = attaches; }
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
    public int getIs_liked() { return is_liked; }
    public void setIs_liked(int is_liked) { this.is_liked = is_liked; }
    public int getLike_num() { return like_num; }
    public void setLike_num(int like_num) { this.like_num = like_num; }
    public List<CommonUserEntity> getLiked_users() { return liked_users; }
    public void setLiked_users(List<CommonUserEntity> liked_users) { this.liked_users = liked_users; }
    public int getReply_num() { return reply_num; }
    public void setReply_num(int reply_num) { this.reply_num = reply_num; }
    public int getIs_collected() { return is_collected; }
    public void setIs_collected(int is_collected) { this.is_collected = is_collected; }
    public int getReply_ban() { return reply_ban; }
    public void setReply_ban(int reply_ban) { this.reply_ban = reply_ban; }
    public int getView_style() { return view_style; }
    public void setView_style(int view_style) { this.view_style = view_style; }
    public int getLike_enable() { return like_enable; }
    public void setLike_enable(int like_enable) { this.like_enable = like_enable; }
    public Share getShare() { return share; }
    public void setShare(Share share) { this.share = share; }
    public PaiRedPackageEntity getRedpackage() { return redpackage; }
    public void setRedpackage(PaiRedPackageEntity redpackage) { this.redpackage = redpackage; }

    /** Whether the like button is shown. */
    public boolean likeEnable() {
        return like_enable != 0;
    }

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
