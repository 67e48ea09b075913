package com.pelmevex.app277290.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevex.app277290.activity.photo.PhotoTestSupport;
import com.pelmevex.app277290.base.retrofit.HostManager;
import com.pelmevex.app277290.entity.QiNiuImageInfo;
import com.qianfan.qfim.entity.PrivateUrlsEntity;
import com.qianfan.qfim.entity.QiNiuMediaInfoEntity;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfan.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.qianfan.qfim.qiniu.uploadtoken.SpaceType;
import com.qianfan.qfim.qiniu.uploadtoken.TokenMineType;
import com.qianfan.qfim.qiniu.uploadtoken.UploadToken;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.QiNiuUploadManager;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import api.ImageInfoService;
import kotlin.Unit;
import network.RetrofitClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import retrofit2.Call;
import retrofit2.Callback;
import server.StandInServer;
import upload.PrivateUrlsRequest;

/** Uploads through the Qiniu client to the stand-in server: tokens, the form upload, reading files back, private addresses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadRoutesTest {
    private String picture;

    @Before
    public void setUp() throws Exception {
        PhotoTestSupport.app();
        HostManager.HOST = "http://127.0.0.1:" + StandInServer.start(0) + "/";
        HttpUtil.initRetrofit();
        picture = PhotoTestSupport.writePng("up.png", PhotoTestSupport.halves(80, 40));
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static UploadToken token(SpaceType space) {
        AtomicReference<UploadToken> t = new AtomicReference<>();
        QiNiuTokenProvider.INSTANCE.getToken(space, Position.JS, new TokenMineType[]{TokenMineType.IMG, TokenMineType.VIDEO},
                tok -> { t.set(tok); return Unit.INSTANCE; }, err -> { throw new AssertionError(err); });
        PhotoTestSupport.waitFor(() -> t.get() != null);
        return t.get();
    }

    private static Object[] put(String path, String key, String token) {
        Object[] result = new Object[2];
        QiNiuUploadManager.getInstance().getUploadManager().put(path, key, token,
                (k, info, response) -> { result[1] = response; result[0] = info; }, null);
        PhotoTestSupport.waitFor(() -> result[0] != null);
        return result;
    }

    private static byte[] get(String url) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.code() == 200 ? r.body().bytes() : null;
        }
    }

    @Test
    public void aPublicUploadCanBeReadBackWithItsImageInfo() throws Exception {
        UploadToken t = token(SpaceType.PUBLIC);
        assertEquals(1, t.getKeyMode());
        assertEquals(3, t.getImageToken().split(":").length);
        assertNotNull(t.getVideoToken());

        Object[] r = put(picture, "a.png", t.getImageToken());
        assertTrue(((ResponseInfo) r[0]).isOK());
        JSONObject body = (JSONObject) r[1];
        assertEquals("a.png", body.getString("name"));
        assertEquals(80, body.getInt("w"));
        assertEquals(40, body.getInt("h"));

        assertArrayEquals(java.nio.file.Files.readAllBytes(new java.io.File(picture).toPath()), get(t.getDomain() + "/a.png"));
        retrofit2.Response<QiNiuImageInfo> info = RetrofitClient.getInstance().create(ImageInfoService.class)
                .getInfo(t.getDomain() + "/a.png?imageInfo").execute();
        assertEquals(80, info.body().width);
        assertEquals(40, info.body().height);
        assertEquals(new java.io.File(picture).length(), info.body().size);
    }

    @Test
    public void anUnknownTokenIsRefusedAndAKeyKeepsItsFirstContent() throws Exception {
        Object[] refused = put(picture, "b.png", "standin:forged:eyJzY29wZSI6InB1YmxpYy1idWNrZXQiLCJkZWFkbGluZSI6OTk5OTk5OTk5OX0=");
        assertFalse(((ResponseInfo) refused[0]).isOK());
        assertEquals(401, ((ResponseInfo) refused[0]).statusCode);

        UploadToken t = token(SpaceType.PUBLIC);
        assertTrue(((ResponseInfo) put(picture, "c.png", t.getImageToken())[0]).isOK());
        String other = PhotoTestSupport.writePng("other.png", PhotoTestSupport.halves(10, 10));
        ResponseInfo clash = (ResponseInfo) put(other, "c.png", t.getImageToken())[0];
        assertEquals(614, clash.statusCode);
    }

    @Test
    public void privateFilesNeedTheSignedAddress() throws Exception {
        UploadToken t = token(SpaceType.PRIVATE);
        assertTrue(((ResponseInfo) put(picture, "p.png", t.getImageToken())[0]).isOK());
        assertNull("not readable unsigned", get(t.getDomain() + "/p.png"));

        List<QiNiuMediaInfoEntity> uploaded = new ArrayList<>();
        uploaded.add(new QiNiuMediaInfoEntity("p.png", 80, 40, "", ""));
        AtomicReference<BaseEntity<PrivateUrlsEntity>> answer = new AtomicReference<>();
        new PrivateUrlsRequest().requestPrivateUrls(2, 0, uploaded, new Callback<BaseEntity<PrivateUrlsEntity>>() {
            @Override public void onResponse(Call<BaseEntity<PrivateUrlsEntity>> call, retrofit2.Response<BaseEntity<PrivateUrlsEntity>> response) { answer.set(response.body()); }
            @Override public void onFailure(Call<BaseEntity<PrivateUrlsEntity>> call, Throwable e) { throw new AssertionError(e); }
        });
        PhotoTestSupport.waitFor(() -> answer.get() != null);
        assertEquals(0, answer.get().getRet());
        String url = answer.get().getData().getUrls().get(0).getUrl();
        assertArrayEquals(java.nio.file.Files.readAllBytes(new java.io.File(picture).toPath()), get(url));
        assertNull("a changed signature is refused", get(url.substring(0, url.length() - 2) + "xx"));

        uploaded.set(0, new QiNiuMediaInfoEntity("nothing.png", 0, 0, "", ""));
        answer.set(null);
        new PrivateUrlsRequest().requestPrivateUrls(2, 0, uploaded, new Callback<BaseEntity<PrivateUrlsEntity>>() {
            @Override public void onResponse(Call<BaseEntity<PrivateUrlsEntity>> call, retrofit2.Response<BaseEntity<PrivateUrlsEntity>> response) { answer.set(response.body()); }
            @Override public void onFailure(Call<BaseEntity<PrivateUrlsEntity>> call, Throwable e) { throw new AssertionError(e); }
        });
        PhotoTestSupport.waitFor(() -> answer.get() != null);
        assertEquals(3, answer.get().getRet());
    }

    @Test
    public void aSpaceThatDoesNotExistGetsNoToken() throws Exception {
        BaseEntity<UploadToken> answer = RetrofitClient.getInstance()
                .create(com.qianfan.qfim.qiniu.uploadtoken.UploadTokenService.class).getToken(3, "js", "img").execute().body();
        assertEquals(2, answer.getRet());
        assertEquals("存储空间类型错误", answer.getText());
    }
}
