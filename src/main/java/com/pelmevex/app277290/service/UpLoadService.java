package com.pelmevex.app277290.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.util.UploadHelper;
import com.qianfan.qfim.entity.QiNiuMediaInfoEntity;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfan.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.qianfan.qfim.qiniu.uploadtoken.SpaceType;
import com.qianfan.qfim.qiniu.uploadtoken.TokenMineType;
import com.qianfan.qfim.qiniu.uploadtoken.UploadToken;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.wangjing.utilslibrary.video.VideoUtils;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import event.ItemSelectEvent;
import event.UploadAvatarEvent;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import md.ImageCompressUtil;

/**
 * Runs uploads outside any screen; the service stops itself when its uploads end either way.
 * <ul>
 * <li>Type 17 (from a web page, UploadHelper.startUploadService) puts the file at VIDEOPATH into
 * the space JSTYPE names and answers the page through its JS callback (a JsUploadEvent).</li>
 * <li>Type 5 (the dating profile editor's new photos and videos, PUBLISHPICORVIDEOLIST): each file
 * goes to the public space, one after the other; for each stored file an {@link ItemSelectEvent}
 * of type 12 carries the local path it came from, its address, key and size back to the editor.</li>
 * <li>Type 7 (the picture to become the account avatar, at MyApplication's sync avatar path): stored
 * in the public space, then an {@link UploadAvatarEvent} with the caller's from_type and the
 * stored file's address (or the failure).</li>
 * </ul>
 */
public class UpLoadService extends Service {
    public static final int TYPE_MEET_PHOTOS = 5;
    public static final int TYPE_AVATAR = 7;
    public static final int TYPE_JS_UPLOAD = 17;
    /** JPEG quality of the pictures sent (as a web page's upload without options). */
    static final int IMAGE_QUALITY = 80;

    private final Handler main = new Handler(Looper.getMainLooper());
    private int running;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        int type = intent == null ? 0 : intent.getIntExtra("type", 0);
        if (type == TYPE_MEET_PHOTOS) {
            uploadMeetPhotos(intent.getStringArrayListExtra("PUBLISHPICORVIDEOLIST"), startId);
            return START_NOT_STICKY;
        }
        if (type == TYPE_AVATAR) {
            uploadAvatar(intent.getStringExtra("from_type"), MyApplication.getSync_avatar_path(), startId);
            return START_NOT_STICKY;
        }
        if (type != TYPE_JS_UPLOAD || !intent.getBooleanExtra("ISFROMJS", false)) {
            stopIfIdle(startId);
            return START_NOT_STICKY;
        }
        String path = intent.getStringExtra("VIDEOPATH");
        if (TextUtils.isEmpty(path)) {
            stopIfIdle(startId);
            return START_NOT_STICKY;
        }
        List<String> files = new ArrayList<>();
        files.add(path);
        running++;
        UploadHelper.requestUploadToken(intent.getIntExtra("JSTYPE", 0),
                (JsUploadOptions) intent.getSerializableExtra("JsUploadOptions"), files,
                intent.getStringExtra("JSCALLBACKNAME"), intent.getStringExtra("WEBVIEW_TAG"),
                new UploadHelper.UploadCallback() {
                    @Override
                    public void onSuccess() {
                        finished(startId);
                    }

                    @Override
                    public void onError(String msg) {
                        finished(startId);
                    }
                });
        return START_NOT_STICKY;
    }

    /** Each stored photo or video goes back to the editor as event type 12; a failure stops the rest. */
    private void uploadMeetPhotos(final List<String> paths, final int startId) {
        if (paths == null || paths.isEmpty()) {
            stopIfIdle(startId);
            return;
        }
        running++;
        upload(paths, new Listener() {
            @Override
            public void onStored(String localPath, QiNiuMediaInfoEntity stored) {
                PhotoInfoEntity photo = new PhotoInfoEntity();
                photo.setLoaclUrl(localPath);
                photo.setUrl(stored.getUrl());
                photo.setKey(stored.getKey());
                photo.setWidth(stored.getWidth());
                photo.setHeight(stored.getHeight());
                ItemSelectEvent event = new ItemSelectEvent();
                event.setType(12);
                event.setPhoto(photo);
                MyApplication.getBus().post(event);
            }

            @Override
            public void onDone(String error) {
                if (error != null) {
                    Toast.makeText(UpLoadService.this, "照片上传失败：" + error, Toast.LENGTH_SHORT).show();
                }
                finished(startId);
            }
        });
    }

    private void uploadAvatar(final String fromType, String path, final int startId) {
        running++;
        if (TextUtils.isEmpty(path)) {
            MyApplication.getBus().post(new UploadAvatarEvent(fromType, false, null));
            finished(startId);
            return;
        }
        final String[] url = new String[1];
        List<String> paths = new ArrayList<>();
        paths.add(path);
        upload(paths, new Listener() {
            @Override
            public void onStored(String localPath, QiNiuMediaInfoEntity stored) {
                url[0] = stored.getUrl();
            }

            @Override
            public void onDone(String error) {
                MyApplication.getBus().post(new UploadAvatarEvent(fromType, error == null, url[0]));
                finished(startId);
            }
        });
    }

    /** Hears one upload run, on the main thread. */
    interface Listener {
        void onStored(String localPath, QiNiuMediaInfoEntity stored);

        /** The run ended: error is null when every file was stored. */
        void onDone(String error);
    }

    /**
     * Asks for a public-space token, then stores the files in order through Qiniu's upload manager
     * (UploadHelper.uploadFile): videos as they are with the video token, pictures compressed with
     * the image token. Keys are the app's upload keys; the address is the token's domain and the key.
     */
    void upload(final List<String> paths, final Listener listener) {
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.MEET,
                new TokenMineType[]{TokenMineType.IMG, TokenMineType.VIDEO},
                token -> {
                    store(paths, token, listener);
                    return Unit.INSTANCE;
                },
                error -> {
                    listener.onDone(error);
                    return Unit.INSTANCE;
                });
    }

    private void store(final List<String> paths, final UploadToken token, final Listener listener) {
        Observable.range(0, paths.size())
                .concatMap(index -> Observable.<QiNiuMediaInfoEntity>create(emitter -> {
                    String original = paths.get(index);
                    String local = original.startsWith("file://") ? original.substring("file://".length()) : original;
                    boolean video = VideoUtils.isVideo(local);
                    String file = video ? local : ImageCompressUtil.compress(local, AppConfig.COMPRESS_PATH, IMAGE_QUALITY, 0);
                    // the files of one run go up within a millisecond of each other: the index keeps their keys apart
                    String key = null;
                    if (token.getKeyMode() == 1) {
                        key = UploadHelper.generateFileKey() + "_" + index + "." + file.substring(file.lastIndexOf('.') + 1);
                    }
                    UploadHelper.uploadFile(file, key, "" + (video ? token.getVideoToken() : token.getImageToken()), emitter,
                            new UploadHelper.UploadCallback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(String msg) {
                                    emitter.tryOnError(new Exception(msg));
                                }
                            });
                }).subscribeOn(Schedulers.io()).map(stored -> {
                    stored.setUrl(token.getDomain() + "/" + stored.getKey());
                    return new Object[]{paths.get(index), stored};
                }))
                .subscribe(
                        pair -> main.post(() -> listener.onStored((String) pair[0], (QiNiuMediaInfoEntity) pair[1])),
                        e -> main.post(() -> listener.onDone(String.valueOf(e.getMessage()))),
                        () -> main.post(() -> listener.onDone(null)));
    }

    private void finished(int startId) {
        running--;
        stopIfIdle(startId);
    }

    private void stopIfIdle(int startId) {
        if (running <= 0) stopSelf(startId);
    }
}
