package com.pelmevex.app277290.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.activity.photo.PhotoTestSupport;
import com.pelmevex.app277290.base.retrofit.HostManager;
import com.pelmevex.app277290.service.UpLoadService;
import com.qianfan.qfim.entity.PrivateUrlsEntity;
import com.qianfan.qfim.entity.QiNiuMediaInfoEntity;
import com.qianfan.qfim.qiniu.uploadtoken.UploadToken;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.js.JsUploadOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import server.StandInServer;

/** Uploads for web pages: token, compress, put each file, then the page's JS upload event. */
@RunWith(RobolectricTestRunner.class)
// Legacy graphics: the images are compressed on RxJava's io thread, where the native graphics runtime cannot start.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class UploadHelperTest {
    /**
     * Synchronized because events and callback outcomes are added from the upload threads while
     * the test thread reads them.
     */
    private final List<JsUploadEvent> events = Collections.synchronizedList(new ArrayList<>());
    private final List<String> outcomes = Collections.synchronizedList(new ArrayList<>());
    private final UploadHelper.UploadCallback callback = new UploadHelper.UploadCallback() {
        @Override public void onSuccess() { outcomes.add("ok"); }
        @Override public void onError(String msg) { outcomes.add(msg); }
    };
    private String picture;

    /** Subscribes to the app's bus as the web page screen does. */
    public void onEvent(JsUploadEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        PhotoTestSupport.app();
        HostManager.HOST = "http://127.0.0.1:" + StandInServer.start(0) + "/";
        HttpUtil.initRetrofit();
        MyApplication.getBus().register(this);
        // A 120 by 60 picture, shared by every test as the file to upload.
        picture = PhotoTestSupport.writePng("page.png", PhotoTestSupport.halves(120, 60));
    }

    @After
    public void tearDown() {
        MyApplication.getBus().unregister(this);
        StandInServer.stop();
    }

    /**
     * Quality 70 for compression; uploadType 0 is used for pictures here and 1 for videos in the
     * per-file test.
     */
    private static JsUploadOptions options(int uploadType) {
        JsUploadOptions o = new JsUploadOptions();
        o.setCompressOption(70);
        o.setUploadType(uploadType);
        return o;
    }

    /**
     * A plain GET outside the app's client, used to prove that an uploaded address really serves
     * the file.
     */
    private static int status(String url) throws Exception {
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.code();
        }
    }

    @Test
    public void publicUploadAnswersThePageWithEveryFilesAddress() throws Exception {
        // The same picture under a second path.
        String second = PhotoTestSupport.writePng("page2.png", PhotoTestSupport.halves(120, 60));
        UploadHelper.requestUploadToken(1, options(0), List.of(picture, "file://" + second), "onUpload", "web1", callback);
        // Waits for both the event and the callback, since each is delivered on its own and either
        // may come first.
        PhotoTestSupport.waitFor(() -> !events.isEmpty() && !outcomes.isEmpty());

        JsUploadEvent e = events.get(0);
        assertEquals(1, e.getStatus());
        assertEquals("onUpload", e.getFunctionName());
        assertEquals("web1", e.getWebviewTag());
        JSONArray files = JSON.parseArray(e.getData());
        assertEquals(2, files.size());
        for (int i = 0; i < 2; i++) {
            JSONObject f = files.getJSONObject(i);
            // Each key is eight digits, then _0_, then more digits, keeping the .png extension.
            assertTrue(f.getString("key").matches("\\d{8}_0_\\d+\\.png"));
            assertEquals(f.getString("url"), HostManager.HOST + "files/" + f.getString("key"));
            assertEquals(200, status(f.getString("url")));
        }
        assertEquals(List.of("ok"), outcomes);
    }

    @Test
    public void privateUploadAsksForSignedAddressesFirst() throws Exception {
        // Type 2 is the private upload, whose addresses come back signed.
        UploadHelper.requestUploadToken(2, options(0), List.of(picture), "onUpload", "web1", callback);
        PhotoTestSupport.waitFor(() -> !events.isEmpty());
        JsUploadEvent e = events.get(0);
        assertEquals(1, e.getStatus());
        String url = JSON.parseArray(e.getData()).getJSONObject(0).getString("url");
        // A signed address carries an e parameter and a token parameter, and the server must still
        // answer it with 200.
        assertTrue(url.contains("?e=") && url.contains("&token="));
        assertEquals(200, status(url));
        PhotoTestSupport.waitFor(() -> outcomes.contains("ok"));
    }

    @Test
    public void noTokenMeansNoUploadAndOnlyTheCallbackHears() {
        // With the server down the token request fails, so nothing is uploaded and the page gets
        // no event.
        StandInServer.stop();
        UploadHelper.requestUploadToken(1, options(0), List.of(picture), "onUpload", "web1", callback);
        PhotoTestSupport.waitFor(() -> !outcomes.isEmpty());
        assertEquals(List.of("获取上传凭证失败"), outcomes);
        assertTrue(events.isEmpty());
    }

    @Test
    public void aRefusedPutReachesOnlyTheCallback() {
        UploadToken forged = new UploadToken();
        forged.setKeyMode(1);
        forged.setImageToken("standin:forged:eyJzY29wZSI6InB1YmxpYy1idWNrZXQiLCJkZWFkbGluZSI6OTk5OTk5OTk5OX0=");
        forged.setDomain(HostManager.HOST + "files");
        UploadHelper.uploadMediaList(1, options(0), List.of(picture), "onUpload", "web1", forged, callback);
        PhotoTestSupport.waitFor(() -> !outcomes.isEmpty());
        assertEquals(List.of("上传七牛失败！"), outcomes);
        assertTrue(events.isEmpty());
    }

    @Test
    public void resultsAreCountedPerFileAndVideosGetAFrameThumbnail() throws Exception {
        UploadToken token = new UploadToken();
        token.setDomain("http://cdn");
        List<Object> results = new ArrayList<>();
        // Expects two files of type 1, so the page event is posted only after two real results
        // have been counted.
        UploadResultConsumer consumer = new UploadResultConsumer(results, List.of("a.mp4", "b.mp4"), 1, options(1),
                "cb", "tag", callback, token);
        consumer.accept(new QiNiuMediaInfoEntity("k1.mp4", 0, 0, "", ""));
        // A null result is not counted: after k1 and null no event exists, and k2 then lands at
        // index 1, not index 2.
        consumer.accept(null);
        assertTrue("one of two files: nothing yet", events.isEmpty());
        consumer.accept(new QiNiuMediaInfoEntity("k2.mp4", 0, 0, "", ""));
        JSONArray files = JSON.parseArray(events.get(0).getData());
        assertEquals("http://cdn/k2.mp4", files.getJSONObject(1).getString("url"));
        assertEquals("http://cdn/k2.mp4?vframe/jpg/offset/0.1", files.getJSONObject(1).getString("thumbnailUrl"));
    }

    @Test
    public void privateAddressesMissingInTheAnswerAreAFailure() {
        UploadResultConsumer consumer = new UploadResultConsumer(new ArrayList<>(), List.of(), 2, options(0), "cb", "tag", callback, new UploadToken());
        // An answer with no data counts as a failure: the page gets status 0 with the message, and
        // the callback gets the same text.
        new PrivateUrlsCallback(consumer).onSuc(new BaseEntity<PrivateUrlsEntity>());
        assertEquals(0, events.get(0).getStatus());
        assertEquals("请求私人空间获取Urls报错", events.get(0).getData());
        assertEquals(List.of("请求私人空间获取Urls报错"), outcomes);
    }

    @Test
    public void startUploadServiceCopiesTheJsExtras() {
        Intent from = new Intent().putExtra("JSTYPE", 1).putExtra("VIDEOPATH", picture).putExtra("WEBVIEW_TAG", "w")
                .putExtra("JsUploadOptions", options(0));
        UploadHelper.startUploadService(PhotoTestSupport.app(), from);
        Intent started = shadowOf(PhotoTestSupport.app()).getNextStartedService();
        assertEquals(UpLoadService.class.getName(), started.getComponent().getClassName());
        // The test pins the type extra that the helper sets on the service intent to 17.
        assertEquals(17, started.getIntExtra("type", 0));
        assertTrue(started.getBooleanExtra("ISFROMJS", false));
        assertEquals("null", started.getStringExtra("JSCALLBACKNAME"));
        assertEquals(picture, started.getStringExtra("VIDEOPATH"));

        // The service uploads the file and answers the page.
        Robolectric.buildService(UpLoadService.class, started).create().startCommand(0, 1);
        PhotoTestSupport.waitFor(() -> !events.isEmpty());
        assertEquals(1, events.get(0).getStatus());
    }

    @Test
    public void keysMadeInOneMillisecondDiffer() {
        java.util.Set<String> keys = new java.util.HashSet<>();
        // Fifty keys are generated back to back, most of them within the same millisecond, and all
        // must still be distinct.
        for (int i = 0; i < 50; i++) keys.add(UploadHelper.generateFileKey());
        assertEquals(50, keys.size());
    }
}
