// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/** A topic: its title and the link (direct) a mention of it opens; as a pai topic row, name, description, icon, how many joined, and whether the user follows it. */
public class InfoFlowTopicEntity implements Serializable {
    private int id;
    private String title = "";
    private String direct = "";
    private String name = "";
    private String desc = "";
    private String icon = "";
    private int join_num;
    private int is_follow;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public int getJoin_num() { return join_num; }
    public void setJoin_num(int join_num) { this.join_num = join_num; }
    public int getIs_follow() { return is_follow; }
    public void setIs_follow(int is_follow) { this.is_follow = is_follow; }
}
