// Stand-in for an entity of the maker's base library: a web page's upload request options.
package com.qianfanyun.base.entity.js;

import java.io.Serializable;

/** compressOption: JPEG quality 0..100; picMaxSize: largest image in KB (0 = no limit); uploadType 1 = video. */
public class JsUploadOptions implements Serializable {
    private int compressOption = 80;
    private int picMaxSize;
    private int uploadType;

    public int getCompressOption() { return compressOption; }
    public void setCompressOption(int compressOption) { this.compressOption = compressOption; }
    public int getPicMaxSize() { return picMaxSize; }
    public void setPicMaxSize(int picMaxSize) { this.picMaxSize = picMaxSize; }
    public int getUploadType() { return uploadType; }
    public void setUploadType(int uploadType) { this.uploadType = uploadType; }
}
