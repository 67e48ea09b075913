// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/**
 * A file chosen for a post: where it is on the device (path or content uri), what it is
 * (type 0 image, 2 video, 4 other file), and how its upload stands (uploadState 0 waiting,
 * 1 uploading, 2 done, 3 failed; url is the address the server gave it); {@code cropPath} is set when
 * the file was cropped, {@code compressPath} once it was compressed for upload.
 */
public class FileEntity implements Serializable {
    private String path = "";
    private String cropPath;
    private String compressPath;
    private String fileUri = "";
    private String fileName = "";
    private String coverImage = "";
    private String origin_url = "";
    private String url = "";
    private String taskId = "";
    private long size;
    private int type;
    private int width;
    private int height;
    private int uploadState;
    private boolean fromAttach;

    public FileEntity() {
    }

    public FileEntity(String path) {
        this.path = path;
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getCropPath() { return cropPath; }
    public void setCropPath(String cropPath) { this.cropPath = cropPath; }
    public String getFileUri() { return fileUri; }
    public void setFileUri(String fileUri) { this.fileUri = fileUri; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getCoverImage() { return coverImage; }
    public void setCoverImage(String coverImage) { this.coverImage = coverImage; }
    public String getOrigin_url() { return origin_url; }
    public void setOrigin_url(String origin_url) { this.origin_url = origin_url; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getUploadState() { return uploadState; }
    public void setUploadState(int uploadState) { this.uploadState = uploadState; }
    public boolean isFromAttach() { return fromAttach; }
    public void setFromAttach(boolean fromAttach) { this.fromAttach = fromAttach; }
    /** The compressed copy, or the file itself when it was not compressed. */
    public String getCompressPath() { return compressPath == null ? path : compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    private com.qianfanyun.base.entity.common.FileResponse fileResponse;
    private com.qianfanyun.base.entity.common.FileResponse coverImageResponse;
    public com.qianfanyun.base.entity.common.FileResponse getFileResponse() { return fileResponse; }
    public void setFileResponse(com.qianfanyun.base.entity.common.FileResponse fileResponse) { this.fileResponse = fileResponse; }
    public com.qianfanyun.base.entity.common.FileResponse getCoverImageResponse() { return coverImageResponse; }
    public void setCoverImageResponse(com.qianfanyun.base.entity.common.FileResponse coverImageResponse) { this.coverImageResponse = coverImageResponse; }
}
