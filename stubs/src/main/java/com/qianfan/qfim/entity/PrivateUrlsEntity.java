// Stand-in for the maker's IM library entity: signed addresses of files in the private space.
package com.qianfan.qfim.entity;

import java.util.List;

public class PrivateUrlsEntity {
    private List<QiNiuMediaInfoEntity> urls;

    public List<QiNiuMediaInfoEntity> getUrls() { return urls; }
    public void setUrls(List<QiNiuMediaInfoEntity> urls) { this.urls = urls; }
}
