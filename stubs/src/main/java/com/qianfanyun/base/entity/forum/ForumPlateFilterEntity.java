// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/** One sort a forum board offers for its threads: its id (sort_id) and name. */
public class ForumPlateFilterEntity implements Serializable {
    private int sort_id;
    private String name;

    public int getSort_id() { return sort_id; }
    public void setSort_id(int sort_id) { this.sort_id = sort_id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
