package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The video routes' rules: comment threading, likes, paging, errors. */
public class PaiRoutesTest {

    private String base;

    @Before
    public void setUp() throws IOException {
        base = "http://127.0.0.1:" + StandInServer.start(0) + "/v5_0/";
        synchronized (StandInServer.state()) {
            StandInServer.state().users.put(7, new State.User(7, "小明", ""));
            StandInServer.state().sessions.put("t7", 7);
        }
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private JSONObject call(String method, String path, String form, boolean signedIn) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (signedIn) c.setRequestProperty("Authorization", "t7");
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return JSON.parseObject(b.toString(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aReplyToAReplyGoesUnderTheSameCommentAndCountsOnTheVideo() throws IOException {
        JSONObject first = call("POST", "pay-video/reply", "video_id=1&reply_id=0&content=a", true);
        int commentId = first.getJSONObject("data").getJSONObject("reply").getJSONObject("data").getIntValue("id");
        JSONObject second = call("POST", "pay-video/reply", "video_id=1&reply_id=" + commentId + "&content=b", true);
        int replyId = second.getJSONObject("data").getJSONObject("reply").getJSONObject("data").getIntValue("id");
        JSONObject third = call("POST", "pay-video/reply", "video_id=1&reply_id=" + replyId + "&content=c", true);
        assertEquals("3", third.getJSONObject("data").getString("reply_num"));
        assertEquals(commentId, StandInServer.state().pai.comment(replyId + 1).parent);
        JSONArray feed = call("GET", "pay-video/detail?video_id=1&cursors=0", null, true).getJSONObject("data").getJSONArray("feed");
        assertEquals(1, feed.size());
        assertEquals("2", feed.getJSONObject(0).getJSONObject("data").getString("reply_num"));
    }

    @Test
    public void replyErrors() throws IOException {
        assertEquals(1, call("POST", "pay-video/reply", "video_id=1&reply_id=0&content=+", true).getIntValue("ret"));
        assertEquals(2, call("POST", "pay-video/reply", "video_id=1&reply_id=99&content=x", true).getIntValue("ret"));
        assertEquals(2, call("POST", "pay-video/reply", "video_id=5&reply_id=0&content=x", true).getIntValue("ret"));
        assertEquals(State.RET_NOT_LOGGED_IN, call("POST", "pay-video/reply", "video_id=1&reply_id=0&content=x", false).getIntValue("ret"));
    }

    @Test
    public void aSecondLikeKeepsTheCountAndLikedCommentsAreHot() throws IOException {
        assertEquals("1", call("POST", "pay-video/praise", "type=0&id=1", true).getJSONObject("data").getString("like_num"));
        assertEquals("1", call("POST", "pay-video/praise", "type=0&id=1", true).getJSONObject("data").getString("like_num"));
        call("POST", "pay-video/reply", "video_id=1&reply_id=0&content=a", true);
        call("POST", "pay-video/reply", "video_id=1&reply_id=0&content=b", true);
        call("POST", "pay-video/praise", "type=1&id=1", true);
        JSONObject data = call("GET", "pay-video/detail?video_id=1&cursors=0", null, true).getJSONObject("data");
        JSONArray hot = data.getJSONObject("ext").getJSONArray("hot_reply");
        assertEquals(1, hot.size());
        assertEquals("a", hot.getJSONObject(0).getJSONObject("data").getString("content"));
        assertTrue(data.getJSONArray("head").getJSONObject(0).getJSONObject("data").getJSONArray("items").getJSONObject(0).getBooleanValue("is_like"));
    }

    @Test
    public void commentsArePagedFromTheCursorNewestFirst() throws IOException {
        for (int i = 1; i <= 12; i++) StandInServer.state().pai.addComment(1, 0, 7, "c" + i);
        JSONObject p1 = call("GET", "pay-video/detail?video_id=1&cursors=0", null, false).getJSONObject("data");
        assertEquals(10, p1.getJSONArray("feed").size());
        assertEquals("c12", p1.getJSONArray("feed").getJSONObject(0).getJSONObject("data").getString("content"));
        assertEquals("10", p1.getString("cursors"));
        JSONObject p2 = call("GET", "pay-video/detail?video_id=1&cursors=10", null, false).getJSONObject("data");
        assertEquals(2, p2.getJSONArray("feed").size());
        assertEquals(0, p2.getJSONArray("head").size());
        assertEquals("12", p2.getString("cursors"));
    }
}
