// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.gold;

/** A notice the server pushes: a finished task, a level up, too little gold or too low a level. */
public class AffairEntity {
    public String title;
    public String desc;
    public String link;
    public int level;
    public String levelname;
    public int rank;
    public String btn_left_text;
    public String btn_right_text;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public String getLevelname() { return levelname; }
    public void setLevelname(String levelname) { this.levelname = levelname; }
    public int getRank() { return rank; }
    public void setRank(int rank) { this.rank = rank; }
    public String getBtn_left_text() { return btn_left_text; }
    public void setBtn_left_text(String btn_left_text) { this.btn_left_text = btn_left_text; }
    public String getBtn_right_text() { return btn_right_text; }
    public void setBtn_right_text(String btn_right_text) { this.btn_right_text = btn_right_text; }

    @Override
    public String toString() {
        return "AffairEntity{title=" + title + ", desc=" + desc + ", link=" + link + ", level=" + level
                + ", levelname=" + levelname + ", rank=" + rank + "}";
    }
}
