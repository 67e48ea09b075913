// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/** Topics ("#name#") a pai post is filed under. */
public class TopicEntity implements Serializable {

    public static class DataEntity implements Serializable {
        private int id;
        private String name = "";
        /** The link that opens the topic. */
        private String direct = "";

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getDirect() { return direct; }
        public void setDirect(String direct) { this.direct = direct; }
    }
}
