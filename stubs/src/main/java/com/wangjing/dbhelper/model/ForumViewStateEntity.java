// Stand-in for a table row of the maker's dbhelper library: where the reader left a post (its scroll offset).
package com.wangjing.dbhelper.model;

public class ForumViewStateEntity {
    private int tid;
    private int scrollY;
    private int type;

    public ForumViewStateEntity(int tid, int scrollY, int type) {
        this.tid = tid;
        this.scrollY = scrollY;
        this.type = type;
    }

    public int getTid() { return tid; }
    public int getScrollY() { return scrollY; }
    public void setScrollY(int scrollY) { this.scrollY = scrollY; }
    public int getType() { return type; }
}
