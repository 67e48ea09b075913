// Stand-in for the maker's base library: the Qiniu UploadManager set up for the app's upload host.
package com.qianfanyun.base.util;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import network.RetrofitClient;
import okhttp3.HttpUrl;

/** Uploads go to the host of the app's server (its form-upload endpoint is the root path). */
public class QiNiuUploadManager {
    private static final QiNiuUploadManager INSTANCE = new QiNiuUploadManager();
    private String host;
    private UploadManager manager;

    public static QiNiuUploadManager getInstance() {
        return INSTANCE;
    }

    public synchronized UploadManager getUploadManager() {
        HttpUrl base = HttpUrl.get(RetrofitClient.getInstance().getBaseUrl());
        String h = base.host() + ":" + base.port();
        if (manager == null || !h.equals(host)) {
            host = h;
            manager = new UploadManager(new Configuration.Builder()
                    .zone(new FixedZone(new String[]{h}))
                    .useHttps("https".equals(base.scheme()))
                    .build());
        }
        return manager;
    }
}
