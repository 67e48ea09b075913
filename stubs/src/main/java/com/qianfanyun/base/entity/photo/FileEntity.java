// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/** A picked file: its path and, once compressed for upload, the compressed copy's path. */
public class FileEntity implements Serializable {
    private String path;
    private String compressPath;

    public FileEntity() {
    }

    public FileEntity(String path) {
        this.path = path;
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    /** The compressed copy, or the file itself when it was not compressed. */
    public String getCompressPath() { return compressPath == null ? path : compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
}
