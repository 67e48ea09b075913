/*
 * Holds three lists of imported module items named head, top and feed, an int cursor, a String
 * cursors and an ExtBean of extra settings. hasModuleData tells callers whether any of the three
 * lists has at least one item, treating null lists as empty. The nested ExtBean is serializable
 * while the outer class is not. It gathers a tabs list and three tab layout ints, a columns
 * entity, share data, a title, a float button entity and a content_type that starts at 1.
 */
package com.pelmevex.app277290.entity;

import com.qianfanyun.base.entity.FloatBtnEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.home.HomeColumnsEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.io.Serializable;
import java.util.List;

public class ChannelModuleEntity {
    /**
     * cursor and cursors are independent fields; setting one does not update the other.
     */
    private int cursor;
    private String cursors;
    private ExtBean ext;
    private List<ModuleItemEntity> head;
    private List<ModuleItemEntity> top;
    private List<ModuleItemEntity> feed;

    public int getCursor() {
        return cursor;
    }

    public String getCursors() {
        return cursors;
    }

    public ExtBean getExt() {
        return ext;
    }

    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    /**
     * Returns true as soon as any of top, head or feed is non-null and non-empty, checked in that
     * order with short-circuiting. For example, top null, head empty and feed with one item gives
     * true, while all three null or empty gives false.
     */
    public boolean hasModuleData() {
        if ((top != null && top.size() > 0)
                || (head != null && head.size() > 0)
                || (feed != null && feed.size() > 0)) {
            return true;
        }
        return false;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void setCursors(String cursors) {
        this.cursors = cursors;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    /**
     * Serializable on its own, so it can be serialized apart from the enclosing entity, which does
     * not implement Serializable.
     */
    public static class ExtBean implements Serializable {
        /**
         * Starts at 1 rather than 0, so an instance whose content_type is never set reads back as
         * 1.
         */
        private int content_type = 1;
        private List<ColumnEditEntity> tabs;

        /**
         * share and share_model have the same type but are separate references, each set only by
         * its own setter.
         */
        private FloatBtnEntity float_btn;
        private ForumPlateShareEntity share;
        private ForumPlateShareEntity share_model;
        private String share_title;
        private String share_url;
        private String title;

        /**
         * The three tab ints read 0 when never set.
         */
        private int tab_align;
        private int tab_align_style;
        private int tab_position;

        /**
         * channel_tabs holds an imported columns entity separate from the tabs list, and nothing
         * here keeps the two in step.
         */
        private HomeColumnsEntity channel_tabs;

        public HomeColumnsEntity getChannel_tabs() {
            return channel_tabs;
        }

        public int getContent_type() {
            return content_type;
        }

        public FloatBtnEntity getFloat_btn() {
            return float_btn;
        }

        public ForumPlateShareEntity getShare() {
            return share;
        }

        public ForumPlateShareEntity getShare_model() {
            return share_model;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getTab_align() {
            return tab_align;
        }

        public int getTab_align_style() {
            return tab_align_style;
        }

        public int getTab_position() {
            return tab_position;
        }

        public List<ColumnEditEntity> getTabs() {
            return tabs;
        }

        public String getTitle() {
            return title;
        }

        public void setChannel_tabs(HomeColumnsEntity channel_tabs) {
            this.channel_tabs = channel_tabs;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public void setFloat_btn(FloatBtnEntity float_btn) {
            this.float_btn = float_btn;
        }

        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

        public void setShare_model(ForumPlateShareEntity share_model) {
            this.share_model = share_model;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setTab_align(int tab_align) {
            this.tab_align = tab_align;
        }

        public void setTab_align_style(int tab_align_style) {
            this.tab_align_style = tab_align_style;
        }

        public void setTab_position(int tab_position) {
            this.tab_position = tab_position;
        }

        public void setTabs(List<ColumnEditEntity> tabs) {
            this.tabs = tabs;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}
