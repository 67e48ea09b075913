// Stand-in for an entity of the maker's base library: a brand red envelope as its detail page shows it.
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class EnvelopeDetail implements Serializable {

    /** One picture of the brand story. */
    public static class MyImage implements Serializable {
        public String url;

        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }

    public int id;
    public int status;
    public String packetName;
    public String brand_name;
    public String brand_desc;
    public String brand_logo;
    public String cover;
    public int custom_cover;
    public String story_title;
    public String story_desc;
    public int story_type;
    public List<MyImage> story_items;
    public String award_name;
    public String award_name_unit;
    public String award_sub_name;
    public String award_name_middle;
    public String award_desc;
    public String award_empty_notice;
    public String foot;
    public String link;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getPacketName() { return packetName; }
    public void setPacketName(String packetName) { this.packetName = packetName; }
    public String getBrand_name() { return brand_name; }
    public void setBrand_name(String brand_name) { this.brand_name = brand_name; }
    public String getBrand_desc() { return brand_desc; }
    public void setBrand_desc(String brand_desc) { this.brand_desc = brand_desc; }
    public String getBrand_logo() { return brand_logo; }
    public void setBrand_logo(String brand_logo) { this.brand_logo = brand_logo; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public int getCustom_cover() { return custom_cover; }
    public void setCustom_cover(int custom_cover) { this.custom_cover = custom_cover; }
    public String getStory_title() { return story_title; }
    public void setStory_title(String story_title) { this.story_title = story_title; }
    public String getStory_desc() { return story_desc; }
    public void setStory_desc(String story_desc) { this.story_desc = story_desc; }
    public int getStory_type() { return story_type; }
    public void setStory_type(int story_type) { this.story_type = story_type; }
    public List<MyImage> getStory_items() { return story_items; }
    public void setStory_items(List<MyImage> story_items) { this.story_items = story_items; }
    public String getAward_name() { return award_name; }
    public void setAward_name(String award_name) { this.award_name = award_name; }
    public String getAward_name_unit() { return award_name_unit; }
    public void setAward_name_unit(String award_name_unit) { this.award_name_unit = award_name_unit; }
    public String getAward_sub_name() { return award_sub_name; }
    public void setAward_sub_name(String award_sub_name) { this.award_sub_name = award_sub_name; }
    public String getAward_name_middle() { return award_name_middle; }
    public void setAward_name_middle(String award_name_middle) { this.award_name_middle = award_name_middle; }
    public String getAward_desc() { return award_desc; }
    public void setAward_desc(String award_desc) { this.award_desc = award_desc; }
    public String getAward_empty_notice() { return award_empty_notice; }
    public void setAward_empty_notice(String award_empty_notice) { this.award_empty_notice = award_empty_notice; }
    public String getFoot() { return foot; }
    public void setFoot(String foot) { this.foot = foot; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
}
