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

    private int type;
    private int width;
    private int height;
    private int uploadState;
    private String coverImage;
    private com.qianfanyun.base.entity.common.FileResponse fileResponse;
    private com.qianfanyun.base.entity.common.FileResponse coverImageResponse;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getUploadState() { return uploadState; }
    public void setUploadState(int uploadState) { this.uploadState = uploadState; }
    public String getCoverImage() { return coverImage; }
    public void setCoverImage(String coverImage) { this.coverImage = coverImage; }
    public com.qianfanyun.base.entity.common.FileResponse getFileResponse() { return fileResponse; }
    public void setFileResponse(com.qianfanyun.base.entity.common.FileResponse fileResponse) { this.fileResponse = fileResponse; }
    public com.qianfanyun.base.entity.common.FileResponse getCoverImageResponse() { return coverImageResponse; }
    public void setCoverImageResponse(com.qianfanyun.base.entity.common.FileResponse coverImageResponse) { this.coverImageResponse = coverImageResponse; }
}
