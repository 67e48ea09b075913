// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.infoflowmodule.base;

import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** An info-flow answer. */
public class ModuleDataEntity implements Serializable {

    /**
     * One page: the modules pinned at the top, the head modules, the feed, the cursor of the next
     * page, and what the page says about itself (ext).
     */
    public static class DataEntity implements Serializable {
        private List<ModuleItemEntity> top = new ArrayList<>();
        private List<ModuleItemEntity> head = new ArrayList<>();
        private List<ModuleItemEntity> feed = new ArrayList<>();
        private String cursors = "0";
        private ExtEntity ext;
        /** Rows shown after the feed (a detail page's first replies). */
        private List<ModuleItemEntity> foot = new ArrayList<>();

        public List<ModuleItemEntity> getFoot() { return foot; }
        public void setFoot(List<ModuleItemEntity> foot) { this.foot = foot; }

        public List<ModuleItemEntity> getFeed() { return feed; }
        public void setFeed(List<ModuleItemEntity> feed) { this.feed = feed; }
        public List<ModuleItemEntity> getTop() { return top; }
        public void setTop(List<ModuleItemEntity> top) { this.top = top; }
        public List<ModuleItemEntity> getHead() { return head; }
        public void setHead(List<ModuleItemEntity> head) { this.head = head; }
        public String getCursors() { return cursors; }
        public void setCursors(String cursors) { this.cursors = cursors; }
        public ExtEntity getExt() { return ext; }
        public void setExt(ExtEntity ext) { this.ext = ext; }

        /** Whether the page holds any module (top, head or feed). */
        public boolean hasModuleData() {
            return (top != null && !top.isEmpty()) || (head != null && !head.isEmpty()) || (feed != null && !feed.isEmpty());
        }

        /** What a page says about itself: the forum it shows, its thread tabs, its share card, its hot comments. */
        public static class ExtEntity implements Serializable {
            private InfoFlowForumExtEntity forum;
            private HomeColumnForumExt forum_info;
            private int tab_id;
            private List<Tabs> tabs = new ArrayList<>();
            private ForumPlateShareEntity share;
            private List<ModuleItemEntity> hot_reply = new ArrayList<>();
            private int target_id;
            private int content_type;
            private String link;
            private String title;
            private int reply_num;

            /** A detail page's reply count. */
            public int getReply_num() { return reply_num; }
            public void setReply_num(int replyNum) { this.reply_num = replyNum; }

            public InfoFlowForumExtEntity getForum() { return forum; }
            public void setForum(InfoFlowForumExtEntity forum) { this.forum = forum; }
            public HomeColumnForumExt getForumInfo() { return forum_info; }
            public HomeColumnForumExt getForum_info() { return forum_info; }
            public void setForum_info(HomeColumnForumExt forumInfo) { this.forum_info = forumInfo; }
            public int getTab_id() { return tab_id; }
            public int getTabid() { return tab_id; }
            public void setTab_id(int tabId) { this.tab_id = tabId; }
            public List<Tabs> getTabs() { return tabs; }
            public void setTabs(List<Tabs> tabs) { this.tabs = tabs; }
            public ForumPlateShareEntity getShare() { return share; }
            public void setShare(ForumPlateShareEntity share) { this.share = share; }
            public List<ModuleItemEntity> getHot_reply() { return hot_reply; }
            public void setHot_reply(List<ModuleItemEntity> hot_reply) { this.hot_reply = hot_reply; }
            /** A cloud column's content: 1 novel, 2 short video, 3 video, else a web page. */
            public int getTarget_id() { return target_id; }
            public void setTarget_id(int targetId) { this.target_id = targetId; }
            public int getContent_type() { return content_type; }
            public void setContent_type(int contentType) { this.content_type = contentType; }
            public String getLink() { return link; }
            public void setLink(String link) { this.link = link; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }

            /** One thread tab of a forum board. */
            public static class Tabs implements Serializable {
                private int tab_id;
                private String tab_name;

                public int getTab_id() { return tab_id; }
                public void setTab_id(int tabId) { this.tab_id = tabId; }
                public String getTab_name() { return tab_name; }
                public void setTab_name(String tabName) { this.tab_name = tabName; }
            }
        }
    }
}
