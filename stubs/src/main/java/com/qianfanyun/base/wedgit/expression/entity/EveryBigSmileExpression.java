// Stand-in for an entity of the maker's base library: one collected (big) expression picture.
package com.qianfanyun.base.wedgit.expression.entity;

public class EveryBigSmileExpression {
    private int id;
    private String url;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
