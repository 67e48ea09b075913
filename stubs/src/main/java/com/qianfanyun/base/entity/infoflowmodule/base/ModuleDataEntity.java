// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.infoflowmodule.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** An info-flow answer. */
public class ModuleDataEntity implements Serializable {

    /** One page: the modules of the feed. */
    public static class DataEntity implements Serializable {
        private List<ModuleItemEntity> feed = new ArrayList<>();

        public List<ModuleItemEntity> getFeed() { return feed; }
        public void setFeed(List<ModuleItemEntity> feed) { this.feed = feed; }
    }
}
