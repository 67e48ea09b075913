/*
 * Uploads local images and videos chosen from a web page to QiNiu storage. requestUploadToken
 * fetches a public or private token, and uploadMediaList turns each path into an RxJava upload on
 * the io scheduler. putToQiNiu sends one file and emits its name and size, and
 * UploadResultConsumer gathers the emitted entries and reports the batch. Errors from the token
 * request, the upload or response parsing go to the optional UploadCallback, which is called once
 * per failing file. startUploadService is a separate path that forwards a web upload request to
 * UpLoadService.
 */
package com.pelmevex.app277290.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app277290.service.UpLoadService;
import com.qianfan.qfim.entity.QiNiuMediaInfoEntity;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfan.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.qianfan.qfim.qiniu.uploadtoken.SpaceType;
import com.qianfan.qfim.qiniu.uploadtoken.TokenMineType;
import com.qianfan.qfim.qiniu.uploadtoken.UploadToken;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qianfanyun.base.util.AppLogger;
import com.qianfanyun.base.util.QiNiuUploadManager;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.video.VideoUtils;
import config.AppConfig;
import md.ImageCompressUtil;
import account.LoginManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadHelper {
    public static int uploadStatusIdle = 0;
    public static int uploadStatusRunning = 1;
    public static int uploadStatusDone = 2;
    public static int uploadStatusFailed = 0;
    public static int uploadStatusPending = 1;
    public static int uploadStatusFail = 0;
    public static int uploadStatusSuccess = 1;


    /**
     * A thin entry that hands the same arguments straight to putToQiNiu.
     */
    public static void uploadFile(String filePath, String key, String token, ObservableEmitter<QiNiuMediaInfoEntity> emitter, UploadCallback callback) {
        putToQiNiu(filePath, key, token, emitter, callback);
    }

    private static long lastKeyMillis;

    /**
     * The key has the form yyyyMMdd_<userId>_<millis>, e.g. user 42 gives "<date>_42_<millis>".
     * Calls within the same millisecond get increasing millis values, so base keys differ.
     */
    public synchronized static String generateFileKey() {
        Date d = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
        // For example, if the last key used 1000 and the clock still reads 1000, this call uses
        // 1001. The value also keeps rising if the clock steps back.
        long millis = Math.max(System.currentTimeMillis(), lastKeyMillis + 1);
        lastKeyMillis = millis;
        return sf.format(d) + "_" + LoginManager.getInstance().getUserId() + "_" + millis;
    }

    public interface UploadCallback {
        void onSuccess();

        void onError(String msg);
    }

    /**
     * 请求七牛token
     */
    public static void requestUploadToken(int spaceType, JsUploadOptions options, List<String> urls, String JSCALLBACKNAME, String WEBVIEW_TAG, UploadCallback callback) {
        // Any spaceType other than the public value is treated as private. The token covers both
        // image and video types, and on success the list is uploaded directly inside the token
        // callback.
        QiNiuTokenProvider.INSTANCE.getToken(spaceType == SpaceType.PUBLIC.getValue() ? SpaceType.PUBLIC : SpaceType.PRIVATE,
                Position.JS,
                new TokenMineType[]{TokenMineType.IMG, TokenMineType.VIDEO},
                tokenInfo -> {
                    uploadMediaList(spaceType, options, urls, JSCALLBACKNAME, WEBVIEW_TAG, tokenInfo, callback);
                    return Unit.INSTANCE;
                },
                errMsg -> {
                    if (callback != null) {
                        callback.onError(errMsg);
                    }
                    return Unit.INSTANCE;
                });
    }

    @SuppressLint("CheckResult")
    public static void uploadMediaList(int spaceType, JsUploadOptions options, List<String> urls, String JSCALLBACKNAME, String WEBVIEW_TAG, UploadToken tokenInfo, UploadCallback callback) {
        // UploadResultConsumer fills this list. Because flatMap merges uploads as they finish,
        // entries need not follow the order of urls.
        List<QiNiuMediaInfoEntity> resultList = new ArrayList<>();
        Observable.fromIterable(urls)
                .flatMap(new io.reactivex.functions.Function<String, ObservableSource<QiNiuMediaInfoEntity>>() {
                    @Override
                    public ObservableSource<QiNiuMediaInfoEntity> apply(final String filePath) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<QiNiuMediaInfoEntity>() {
                            @Override
                            public void subscribe(ObservableEmitter<QiNiuMediaInfoEntity> emitter) throws Exception {
                                String key = null;
                                String localPath;
                                // With key mode 1, the key is the generated base plus the text
                                // after the last dot, so "a/b.jpg" gives "<base>.jpg". A path with
                                // no dot appends the whole path. In any other mode the key stays
                                // null.
                                if (tokenInfo.getKeyMode() == 1) {
                                    key = generateFileKey() + "." + filePath.substring(filePath.lastIndexOf(".") + 1);
                                }
                                localPath = filePath;
                                if (localPath.startsWith("file://")) {
                                    localPath = filePath.replace("file://", "");
                                }
                                if (filePath.startsWith("file:/")) {
                                    localPath = filePath.replace("file:/", "");
                                }
                                LogUtils.e("subscribe", "key==>" + key + "\nlocalPath==>" + localPath);
                                // Videos are uploaded unchanged with the video token. Anything
                                // else is compressed first and sent with the image token.
                                if (VideoUtils.isVideo(localPath)) {
                                    String token = tokenInfo.getVideoToken();
                                    String url = AppConfig.UPLOAD_URL + System.currentTimeMillis();
                                    uploadFile(localPath, key, "" + token, emitter, callback);
                                } else {
                                    String token = tokenInfo.getImageToken();
                                    // Without options, the quality is 80 and the max size passed
                                    // is 0.
                                    int compressOption = options == null ? 80 : options.getCompressOption();
                                    String splitUrl = AppConfig.COMPRESS_PATH;
                                    // The path returned by compressing into COMPRESS_PATH is the
                                    // file that gets uploaded, not the original.
                                    uploadFile(ImageCompressUtil.compress(localPath, splitUrl, compressOption, options == null ? 0 : options.getPicMaxSize()), key, "" + token, emitter, callback);
                                }
                            }
                        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    }
                }).subscribe(new UploadResultConsumer(resultList, urls, spaceType, options, JSCALLBACKNAME, WEBVIEW_TAG, callback, tokenInfo));
    }

    /**
     * Copies the web upload fields from the incoming intent into a new service intent and marks it
     * as coming from JS with type 17. A null intent starts nothing, and JSTYPE defaults to 0 when
     * absent.
     */
    public static void startUploadService(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String JSCALLBACKNAME = intent.getStringExtra("JSCALLBACKNAME");
        String WEBVIEW_TAG = intent.getStringExtra("WEBVIEW_TAG");
        Intent mIntent = new Intent(context, UpLoadService.class);
        mIntent.putExtra("JSTYPE", intent.getIntExtra("JSTYPE", 0));
        mIntent.putExtra("JSCALLBACKNAME", JSCALLBACKNAME + "");
        mIntent.putExtra("JsUploadOptions", (JsUploadOptions) intent.getSerializableExtra("JsUploadOptions"));
        mIntent.putExtra("WEBVIEW_TAG", WEBVIEW_TAG);
        mIntent.putExtra("VIDEOPATH", intent.getStringExtra("VIDEOPATH"));
        mIntent.putExtra("ISFROMJS", true);
        mIntent.putExtra("type", 17);
        context.startService(mIntent);
    }

    /**
     * The class lock is held only while the upload is started, and the completion handler runs
     * afterwards. On success it emits one entity and completes the stream. On failure it only
     * reports to the callback and to AppLogger, and nothing is emitted.
     */
    public synchronized static void putToQiNiu(String localPath, String key, String token, ObservableEmitter<QiNiuMediaInfoEntity> emitter, UploadCallback callback) {
        QiNiuUploadManager.getInstance().getUploadManager().
                put(localPath, key, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            try {
                                String name = response.getString("name");
                                int width;
                                int height;
                                try {
                                    // A missing w or h becomes 0 instead of failing, while a
                                    // missing name falls to the outer catch.
                                    width = response.getInt("w");
                                } catch (JSONException e) {
                                    width = 0;
                                }
                                try {
                                    height = response.getInt("h");
                                } catch (JSONException e) {
                                    height = 0;
                                }
                                // The entity carries only the name and size here. For public
                                // space, UploadResultConsumer sets its URL later.
                                QiNiuMediaInfoEntity entity = new QiNiuMediaInfoEntity(name, width, height, "", "");
                                emitter.onNext(entity);
                                emitter.onComplete();
                            } catch (Exception e) {
                                if (callback != null) {
                                    callback.onError("七牛返回数据格式出问题啦！");
                                }
                                AppLogger.getInstance().reportUploadError(info);
                            }

                        } else {
                            if (callback != null) {
                                callback.onError("上传七牛失败！");
                            }
                            AppLogger.getInstance().reportUploadError(info);
                        }
                    }
                }, null);
    }
}
