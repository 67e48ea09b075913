package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The chat server's rules: who may send, what each phone syncs, and the two-minute recall window. */
public class ChatRoutesTest {

    private String base;

    @Before
    public void setUp() throws IOException {
        base = "http://127.0.0.1:" + StandInServer.start(0) + "/v5_0/";
        State st = StandInServer.state();
        synchronized (st) {
            st.users.put(1, new State.User(1, "甲", null));
            st.users.put(2, new State.User(2, "乙", null));
            st.sessions.put("t1", 1);
            st.sessions.put("t2", 2);
        }
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private JSONObject call(String token, String path, String... form) throws IOException {
        Request.Builder b = new Request.Builder().url(base + path).header("authorization", token);
        if (form.length > 0) {
            FormBody.Builder f = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) f.add(form[i], form[i + 1]);
            b.post(f.build());
        }
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return JSON.parseObject(r.body().string());
        }
    }

    @Test
    public void sendStoresForBothSidesAndSyncGivesWhatCameAfter() throws IOException {
        assertEquals(0, call("t1", "im/send", "id", "m1", "to", "2", "type", "1", "content", "你好", "ext", "{}").getIntValue("ret"));
        JSONObject sync = call("t2", "im/sync?after=0");
        assertEquals(1, sync.getJSONArray("data").size());
        assertEquals("1", sync.getJSONArray("data").getJSONObject(0).getString("from"));
        long seq = sync.getJSONArray("data").getJSONObject(0).getLongValue("seq");
        assertEquals(0, call("t2", "im/sync?after=" + seq).getJSONArray("data").size());
        // The same id again is one message.
        call("t1", "im/send", "id", "m1", "to", "2", "type", "1", "content", "你好", "ext", "{}");
        assertEquals(1, StandInServer.state().messages.size());
    }

    @Test
    public void sendingNeedsASessionAndAnExistingReceiver() throws IOException {
        assertEquals(State.RET_NOT_LOGGED_IN, call("nobody", "im/send", "id", "m1", "to", "2", "content", "x").getIntValue("ret"));
        assertEquals(ChatRoutes.RET_NO_RECEIVER, call("t1", "im/send", "id", "m1", "to", "99", "content", "x").getIntValue("ret"));
    }

    @Test
    public void recallWindowIsTwoMinutes() {
        assertTrue(ChatRoutes.withinRecallWindow(0, ChatRoutes.RECALL_WINDOW_MS));
        assertFalse(ChatRoutes.withinRecallWindow(0, ChatRoutes.RECALL_WINDOW_MS + 1));
    }

    @Test
    public void recallOnlyBySenderWithinTheWindow() throws IOException {
        call("t1", "im/send", "id", "m1", "to", "2", "type", "1", "content", "撤回我", "ext", "{}");
        assertEquals(ChatRoutes.RET_RECALL_DENIED, call("t2", "im/recall", "id", "m1").getIntValue("ret"));
        JSONObject ok = call("t1", "im/recall", "id", "m1");
        assertEquals(0, ok.getIntValue("ret"));
        assertEquals(-1, ok.getJSONObject("data").getIntValue("type"));
        // The receiver syncs the notice in place of the message.
        assertEquals(-1, call("t2", "im/sync?after=0").getJSONArray("data").getJSONObject(0).getIntValue("type"));

        call("t1", "im/send", "id", "m2", "to", "2", "type", "1", "content", "太晚了", "ext", "{}");
        synchronized (StandInServer.state()) {
            StandInServer.state().findMessage("m2").sendTime -= ChatRoutes.RECALL_WINDOW_MS + 1000;
        }
        JSONObject late = call("t1", "im/recall", "id", "m2");
        assertEquals(ChatRoutes.RET_RECALL_DENIED, late.getIntValue("ret"));
        assertEquals("发送时间超过2分钟的消息，不能被撤回", late.getString("text"));
        assertEquals(1, StandInServer.state().findMessage("m2").type);
    }
}
