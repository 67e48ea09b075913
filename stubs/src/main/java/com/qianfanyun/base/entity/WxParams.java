// Stand-in for an entity of the maker's base library: the WeChat mini program a share may open.
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class WxParams implements Serializable {
    public String id;
    public String path;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
