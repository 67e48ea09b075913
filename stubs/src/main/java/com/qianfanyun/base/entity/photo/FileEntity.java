// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/** A picked local file; {@code cropPath} is set when the file was cropped. */
public class FileEntity implements Serializable {
    private String path;
    private String cropPath;

    public FileEntity() {
    }

    public FileEntity(String path) {
        this.path = path;
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getCropPath() { return cropPath; }
    public void setCropPath(String cropPath) { this.cropPath = cropPath; }
}
