package callback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelmevex.app277290.base.retrofit.HostManager;
import com.pelmevex.app277290.util.HttpUtil;
import com.qianfanyun.base.entity.BaseEntity;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import network.RetrofitClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import server.StandInServer;

/** ApiCallback splits real answers of the stand-in server, fetched through the app's RetrofitClient. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    interface SiteApi {
        @GET("site/setting")
        Call<BaseEntity<Map<String, Object>>> setting(@Query("key") String key);

        @GET("site/nothing-here")
        Call<BaseEntity<Object>> missing();
    }

    @Before
    public void setUp() throws IOException {
        HostManager.HOST = "http://127.0.0.1:" + StandInServer.start(0) + "/";
        HttpUtil.initRetrofit();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void retZeroGoesToOnSuc() {
        assertEquals("[suc 本地站点, after]", run(api().setting("site_name")).toString());
    }

    @Test
    public void otherRetGoesToOnOtherRet() {
        assertEquals("[other 2, after]", run(api().setting("no_such_key")).toString());
    }

    @Test
    public void httpErrorGoesToOnFailWithCode() {
        assertEquals("[fail 404, after]", run(api().missing()).toString());
    }

    @Test
    public void noAnswerGoesToOnFailWithZero() throws IOException {
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        HostManager.HOST = "http://127.0.0.1:" + closed + "/";
        HttpUtil.initRetrofit();
        assertEquals("[fail 0, after]", run(api().missing()).toString());
    }

    private static SiteApi api() {
        return RetrofitClient.getInstance().create(SiteApi.class);
    }

    /** Enqueues the call and runs the main looper until onAfter; returns the callbacks in order. */
    private static <D> List<String> run(Call<BaseEntity<D>> call) {
        List<String> seen = new ArrayList<>();
        call.enqueue(new ApiCallback<BaseEntity<D>>() {
            @Override
            public void onSuc(BaseEntity<D> e) {
                seen.add("suc " + ((Map<?, ?>) e.getData()).get("value"));
            }

            @Override
            public void onFail(Call<BaseEntity<D>> c, Throwable t, int httpCode) {
                seen.add("fail " + httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<D> e, int ret) {
                seen.add("other " + ret);
            }

            @Override
            public void onAfter() {
                seen.add("after");
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (!seen.contains("after") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return seen;
    }
}
