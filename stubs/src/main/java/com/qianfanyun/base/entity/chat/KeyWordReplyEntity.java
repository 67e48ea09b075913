// Stand-in for an entity of the maker's base library: one keyword a service account offers as a reply.
package com.qianfanyun.base.entity.chat;

public class KeyWordReplyEntity {
    private int id;
    private String keyword;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getKeyword() { return keyword; }
    public void setKeyword(String keyword) { this.keyword = keyword; }
}
