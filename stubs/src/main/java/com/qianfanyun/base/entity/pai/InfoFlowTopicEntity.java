// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/** A topic: its title and the link (direct) a mention of it opens. */
public class InfoFlowTopicEntity implements Serializable {
    private int id;
    private String title = "";
    private String direct = "";

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
}
