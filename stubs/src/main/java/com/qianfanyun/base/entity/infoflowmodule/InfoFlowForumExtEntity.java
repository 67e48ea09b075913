// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.infoflowmodule;

import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

import java.io.Serializable;
import java.util.List;

/** A forum board as a page describes it: name, whether the user keeps it, its sorts (sort) and thread types. */
public class InfoFlowForumExtEntity implements Serializable {
    private String name;
    private int isfavor;
    private int is_sort;
    private ThemeTypeEntity type;
    private List<ForumPlateFilterEntity> sort;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getIsfavor() { return isfavor; }
    public void setIsfavor(int isfavor) { this.isfavor = isfavor; }
    public int getIs_sort() { return is_sort; }
    public void setIs_sort(int isSort) { this.is_sort = isSort; }
    public ThemeTypeEntity getType() { return type; }
    public void setType(ThemeTypeEntity type) { this.type = type; }
    public List<ForumPlateFilterEntity> getSort() { return sort; }
    public void setSort(List<ForumPlateFilterEntity> sort) { this.sort = sort; }
}
