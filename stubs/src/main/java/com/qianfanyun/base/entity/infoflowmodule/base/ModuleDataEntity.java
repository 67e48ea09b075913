// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.infoflowmodule.base;

import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** An info-flow answer. */
public class ModuleDataEntity implements Serializable {

    /** One page: the head modules (first page), the modules of the feed, extras and the next page's cursor. */
    public static class DataEntity implements Serializable {
        private List<ModuleItemEntity> head = new ArrayList<>();
        private List<ModuleItemEntity> feed = new ArrayList<>();
        private ExtEntity ext;
        private String cursors = "0";

        public List<ModuleItemEntity> getHead() { return head; }
        public void setHead(List<ModuleItemEntity> head) { this.head = head; }
        public List<ModuleItemEntity> getFeed() { return feed; }
        public void setFeed(List<ModuleItemEntity> feed) { this.feed = feed; }
        public ExtEntity getExt() { return ext; }
        public void setExt(ExtEntity ext) { this.ext = ext; }
        public String getCursors() { return cursors; }
        public void setCursors(String cursors) { this.cursors = cursors; }
    }

    /** Extras of a first page: hot comments and what a share carries. */
    public static class ExtEntity implements Serializable {
        private List<ModuleItemEntity> hot_reply = new ArrayList<>();
        private ForumPlateShareEntity share;

        public List<ModuleItemEntity> getHot_reply() { return hot_reply; }
        public void setHot_reply(List<ModuleItemEntity> hot_reply) { this.hot_reply = hot_reply; }
        public ForumPlateShareEntity getShare() { return share; }
        public void setShare(ForumPlateShareEntity share) { this.share = share; }
    }
}
