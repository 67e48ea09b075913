// Stand-in for a database model of the maker's dbhelper library (a greenDAO entity).
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/** One image of a saved "pai" draft (paiPublish = its Pai_PublishEntity id). */
public class ImagePathEntity implements Serializable {
    private Long id;
    private String path;
    private Long paiPublish;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public Long getPaiPublish() { return paiPublish; }
    public void setPaiPublish(Long paiPublish) { this.paiPublish = paiPublish; }
}
