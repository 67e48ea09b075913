// Stand-in for a database model of the maker's dbhelper library (a plain data class).
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/** A piece of music: its name and file address. */
public class SongEntity implements Serializable {
    private String name = "";
    private String fileUrl = "";

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
}
