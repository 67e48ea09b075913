/*
 * Collects the entries emitted by the per-file uploads and finishes the batch when the count
 * matches the number of input files. For private space, it asks the server for file URLs and
 * leaves reporting to PrivateUrlsCallback, which reads this object's callback name, WebView tag
 * and callback. For public space, it builds each URL from the token domain and key, posts the list
 * as JSON on the app bus with status 1, and then calls onSuccess.
 */
package com.pelmevex.app277290.util;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.MyApplication;
import com.qianfan.qfim.entity.QiNiuMediaInfoEntity;
import com.qianfan.qfim.qiniu.uploadtoken.SpaceType;
import com.qianfan.qfim.qiniu.uploadtoken.UploadToken;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.wangjing.utilslibrary.LogUtils;

import java.util.List;

import upload.PrivateUrlsRequest;

public class UploadResultConsumer implements io.reactivex.functions.Consumer<QiNiuMediaInfoEntity> {

    /**
     * This list is shared with uploadMediaList, and the batch finishes when its size equals
     * files.size().
     */
    public final List resultList;
    public final List files;
    public final int spaceType;
    public final JsUploadOptions options;
    public final String callbackName;
    public final String webViewTag;
    public final UploadHelper.UploadCallback callback;
    public final UploadToken tokenInfo;

    public UploadResultConsumer(List resultList, List files, int spaceType, JsUploadOptions options, String callbackName, String webViewTag, UploadHelper.UploadCallback callback, UploadToken tokenInfo) {
        this.resultList = resultList;
        this.files = files;
        this.spaceType = spaceType;
        this.options = options;
        this.callbackName = callbackName;
        this.webViewTag = webViewTag;
        this.callback = callback;
        this.tokenInfo = tokenInfo;
    }

    @Override
    public void accept(QiNiuMediaInfoEntity result) throws Exception {
        // Null results are not counted toward the total.
        if (result != null) {
            resultList.add(result);
        }
        // For example, with 3 files the first two calls only add an entry, and the third triggers
        // the finish.
        if (resultList.size() == files.size()) {
            // options must be non-null by the time the batch finishes, because its upload type is
            // read in both branches.
            if (spaceType == SpaceType.PRIVATE.getValue()) {//私人空间
                new PrivateUrlsRequest().requestPrivateUrls(spaceType, options.getUploadType(), resultList, new PrivateUrlsCallback(this));
            } else {//公共空间
                if (resultList != null) {
                    if (!resultList.isEmpty()) {
                        // Each URL is the token domain, a slash and the entry's key, so domain "D"
                        // and key "k.mp4" give "D/k.mp4". For upload type 1, the thumbnail is that
                        // URL plus the vframe query.
                        for (int i = 0; i < resultList.size(); i++) {
                            ((QiNiuMediaInfoEntity) resultList.get(i)).setUrl(tokenInfo.getDomain() + "/" + ((QiNiuMediaInfoEntity) resultList.get(i)).getKey());
                            if (options.getUploadType() == 1) {//视频
                                ((QiNiuMediaInfoEntity) resultList.get(i)).setThumbnailUrl(((QiNiuMediaInfoEntity) resultList.get(i)).getUrl() + "?vframe/jpg/offset/0.1");
                            }
                        }
                    }
                }
                LogUtils.e("JsonTOString", "" + JSON.toJSONString(resultList));
                MyApplication.getBus().post(new JsUploadEvent(callbackName, webViewTag, JSON.toJSONString(resultList), 1));
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }
    }
}
