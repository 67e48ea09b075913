// Stand-in for an entity of the maker's base library (pai topics, filled from JSON).
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class TopicEntity implements Serializable {

    /** One topic: its name and the link that opens it. */
    public static class DataEntity implements Serializable {
        public int id;
        public String name;
        public String direct;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getDirect() { return direct; }
        public void setDirect(String direct) { this.direct = direct; }
    }
}
