// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity;

/** The answer to a like: the new count. */
public class PraiseResult {
    private String like_num = "0";

    public String getLike_num() { return like_num; }
    public void setLike_num(String like_num) { this.like_num = like_num; }
}
