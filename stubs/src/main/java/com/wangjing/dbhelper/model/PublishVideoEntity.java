// Stand-in for a database model of the maker's dbhelper library (a greenDAO entity).
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/** The video of a saved "pai" draft. */
public class PublishVideoEntity implements Serializable {
    private Long id;
    private String path;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
