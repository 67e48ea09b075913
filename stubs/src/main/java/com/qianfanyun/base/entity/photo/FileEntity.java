// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/** A picked local file; {@code cropPath} is set when the file was cropped, {@code compressPath} once compressed for upload. */
public class FileEntity implements Serializable {
    private String path;
    private String cropPath;
    private String compressPath;

    public FileEntity() {
    }

    public FileEntity(String path) {
        this.path = path;
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getCropPath() { return cropPath; }
    public void setCropPath(String cropPath) { this.cropPath = cropPath; }
    /** The compressed copy, or the file itself when it was not compressed. */
    public String getCompressPath() { return compressPath == null ? path : compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
}
