// Stand-in for a database model of the maker's dbhelper library (a greenDAO entity).
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/** One image attached to a draft (pid = the draft id). */
public class ImageEntity implements Serializable {
    private Long id;
    private String path;
    private Long pid;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public Long getPid() { return pid; }
    public void setPid(Long pid) { this.pid = pid; }
}
