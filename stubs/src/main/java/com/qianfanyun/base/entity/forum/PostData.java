// Stand-in for an entity of the maker's base library: one page of a post (its HTML and its parameters).
package com.qianfanyun.base.entity.forum;

public class PostData {
    /** The page's HTML. */
    public String data;
    public Params params;

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public Params getParams() { return params; }
    public void setParams(Params params) { this.params = params; }
}
