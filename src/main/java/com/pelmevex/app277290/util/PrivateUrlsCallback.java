/*
 * Finishes a private-space upload for a web page once the server answers the request for file
 * URLs. It posts a JsUploadEvent to the app bus carrying either the URL list as JSON with status 1
 * or an error text with status 0. It then reports success or error to the optional UploadCallback.
 * The callback name, WebView tag and UploadCallback all come from the UploadResultConsumer passed
 * in.
 */
package com.pelmevex.app277290.util;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.MyApplication;
import com.qianfan.qfim.entity.PrivateUrlsEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;

import retrofit2.Call;
import callback.ApiCallback;

public class PrivateUrlsCallback extends ApiCallback<BaseEntity<PrivateUrlsEntity>> {

    private final UploadResultConsumer consumer;

    public PrivateUrlsCallback(UploadResultConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onFail(Call<BaseEntity<PrivateUrlsEntity>> call, Throwable exception, int httpCode) {
        MyApplication.getBus().post(new JsUploadEvent(consumer.callbackName, consumer.webViewTag,
                "请求私人空间获取Urls报错", 0));
        if (consumer.callback != null) consumer.callback.onError("请求私人空间获取Urls报错");
    }

    @Override
    public void onSuc(BaseEntity<PrivateUrlsEntity> ret) {
        // A reply with no data or no URL list is handled exactly like a network failure, with the
        // same message and status 0.
        if (ret.getData() != null && ret.getData().getUrls() != null) {
            MyApplication.getBus().post(new JsUploadEvent(consumer.callbackName, consumer.webViewTag, JSON.toJSONString(ret.getData().getUrls()), 1));
            if (consumer.callback != null) {
                consumer.callback.onSuccess();
            }
        } else {
            MyApplication.getBus().post(new JsUploadEvent(consumer.callbackName, consumer.webViewTag,
                    "请求私人空间获取Urls报错", 0));
            if (consumer.callback != null) consumer.callback.onError("请求私人空间获取Urls报错");
        }
    }

    @Override
    public void onAfter() {
    }

    @Override
    public void onOtherRet(BaseEntity<PrivateUrlsEntity> ret, int statusCode) {
        MyApplication.getBus().post(new JsUploadEvent(consumer.callbackName, consumer.webViewTag,
                "请求私人空间获取Urls报错", 0));
        if (consumer.callback != null) consumer.callback.onError("请求私人空间获取Urls报错");
    }
}
