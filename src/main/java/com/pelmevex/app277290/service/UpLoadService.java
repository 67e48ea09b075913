package com.pelmevex.app277290.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.pelmevex.app277290.util.UploadHelper;
import com.qianfanyun.base.entity.js.JsUploadOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs uploads outside any screen. Type 17 (from a web page, UploadHelper.startUploadService) puts
 * the file at VIDEOPATH into the space JSTYPE names and answers the page through its JS callback
 * (a JsUploadEvent); the service stops itself when the upload ends either way.
 */
public class UpLoadService extends Service {
    public static final int TYPE_JS_UPLOAD = 17;

    private int running;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent == null || intent.getIntExtra("type", 0) != TYPE_JS_UPLOAD || !intent.getBooleanExtra("ISFROMJS", false)) {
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

    private void finished(int startId) {
        running--;
        stopIfIdle(startId);
    }

    private void stopIfIdle(int startId) {
        if (running <= 0) stopSelf(startId);
    }
}
