/*
 * Sends requests as the app would, from the phones of ME, NEAR and MID, straight to the server and
 * checks its dating answers. The requests are parsed with fastjson. choose and cardIds build or
 * read the request and response shapes, while ids flattens encounter records. Some tests also
 * change the server State directly, under its lock, to set up cases that no request can reach,
 * such as used-up quotas, VIP status or old like times.
 */
package com.pelmevex.app277290.activity.dating;

import static com.pelmevex.app277290.activity.dating.DatingTestSupport.FAR;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.ME;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.ME_TOKEN;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.MID;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.NEAR;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.NEAR_TOKEN;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.get;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.post;
import static org.junit.Assert.assertEquals;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.State;

/** The stand-in server's dating rules, as the app's requests meet them. */
@RunWith(RobolectricTestRunner.class)
public class DatingRulesTest {

    @After
    public void tearDown() {
        DatingTestSupport.stop();
    }

    /**
     * Pulls the user_id of each card, in order, from data.list.
     */
    private static List<Integer> cardIds(String token, String path) throws IOException {
        JSONArray list = JSON.parseObject(get(token, path)).getJSONObject("data").getJSONArray("list");
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) ids.add(list.getJSONObject(i).getIntValue("user_id"));
        return ids;
    }

    private static JSONObject choose(String token, int uid, int type) throws IOException {
        // Source and mode are fixed at 1 for every choice in these tests.
        return JSON.parseObject(post(token, "meet/choose", "user_id", String.valueOf(uid), "type", String.valueOf(type), "source", "1", "mode", "1"));
    }

    // Mutual-like detection: the like that completes a pair says so once; a pair liked again does not.
    @Test
    public void mutualLikeDetectedOnce() throws IOException {
        DatingTestSupport.start(true);
        // NEAR likes ME first. No pair exists yet, so like_yet is 0.
        assertEquals(0, choose(NEAR_TOKEN, ME, 1).getJSONObject("data").getIntValue("like_yet"));
        // ME's like back completes the pair, and the answer names NEAR and gives the distance.
        JSONObject pair = choose(ME_TOKEN, NEAR, 1).getJSONObject("data");
        assertEquals(1, pair.getIntValue("like_yet"));
        assertEquals(0, pair.getIntValue("is_like_both"));
        assertEquals("小近", pair.getString("like_name"));
        // ME at (39.90, 116.40) and NEAR at (39.91, 116.42) lie about 2 km apart, shown as
        // "2.0km".
        assertEquals("2.0km", pair.getString("distance"));
        // The same like sent again reports is_like_both 1.
        assertEquals(1, choose(ME_TOKEN, NEAR, 1).getJSONObject("data").getIntValue("is_like_both"));
        // a skip is no like
        assertEquals(0, choose(ME_TOKEN, MID, 0).getJSONObject("data").getIntValue("like_yet"));
    }

    // Cards: nearest first, paged after the last card seen, chosen and blocked users left out.
    @Test
    public void cardsNearestFirstWithoutChosenOrBlocked() throws IOException {
        State st = DatingTestSupport.start(true);
        // Distance order: NEAR at 2 km, MID at about 20 km, then FAR in Shanghai.
        assertEquals(List.of(NEAR, MID, FAR), cardIds(ME_TOKEN, "meet/cards?page=1&last_user_id=0"));
        // Page 2 continues after last_user_id, so NEAR is left out.
        assertEquals(List.of(MID, FAR), cardIds(ME_TOKEN, "meet/cards?page=2&last_user_id=" + NEAR));
        choose(ME_TOKEN, NEAR, 0);
        // A block made by the other user, MID blocking ME, also hides MID from ME's cards.
        post(DatingTestSupport.MID_TOKEN, "meet/block", "uid", String.valueOf(ME));
        assertEquals(List.of(FAR), cardIds(ME_TOKEN, "meet/cards?page=1&last_user_id=0"));
        // NEAR, skipped above, is offered again on cards-again.
        assertEquals(List.of(NEAR), cardIds(ME_TOKEN, "meet/cards-again?page=1"));
        synchronized (st) {
            assertEquals(1, st.dating.blocks.size());
        }
    }

    // The free daily choices: a non-VIP gets no cards and cannot choose after them; a VIP can.
    @Test
    public void nonVipDailyLimit() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            for (int uid = 100; uid < 100 + 20; uid++) {
                st.users.put(uid, new State.User(uid, "用户" + uid, null));
                // profileOf gives each new user a dating profile, so each one can be chosen.
                st.dating.profileOf(uid);
                // Twenty skips, recorded straight in the State, use up ME's choices for the day.
                // After that the cards come back empty with is_full 1, and a new choice is
                // refused.
                st.dating.choose(ME, uid, 0);
            }
        }
        JSONObject cards = JSON.parseObject(get(ME_TOKEN, "meet/cards?page=1&last_user_id=0")).getJSONObject("data");
        assertEquals(0, cards.getJSONArray("list").size());
        assertEquals(0, cards.getIntValue("have_more"));
        assertEquals(1, cards.getIntValue("is_full"));
        JSONObject refused = choose(ME_TOKEN, NEAR, 1);
        assertEquals(5, refused.getIntValue("ret"));
        assertEquals("今天的遇见次数已用完", refused.getString("text"));

        synchronized (st) {
            // With vip set to 1 the same choice succeeds, and cards report login_vip 1.
            st.dating.profileOf(ME).vip = 1;
        }
        assertEquals(0, choose(ME_TOKEN, NEAR, 1).getIntValue("ret"));
        assertEquals(1, JSON.parseObject(get(ME_TOKEN, "meet/cards?page=1&last_user_id=0")).getJSONObject("data").getIntValue("login_vip"));
    }

    // Encounters: liked each other / I liked / liked me, the like-time filter, deleting a record.
    @Test
    public void encounterRecordsFilterAndDelete() throws IOException {
        State st = DatingTestSupport.start(true);
        choose(NEAR_TOKEN, ME, 1);
        // ME and NEAR now like each other, and ME also likes MID.
        choose(ME_TOKEN, NEAR, 1);
        choose(ME_TOKEN, MID, 1);
        synchronized (st) {
            // Moves ME's like of MID 3 days back, so filter=1 leaves MID out.
            st.dating.choice(ME, MID).time -= 3 * 24L * 3600 * 1000;
        }
        // The type values pick which records are listed: type=2 gives the mutual pair (NEAR),
        // type=1 those ME liked (NEAR, MID) and type=0 those who liked ME (NEAR).
        assertEquals("[\"2\"]", ids(get(ME_TOKEN, "meet/records?type=2&filter=0&page=1")));
        assertEquals("[\"2\",\"3\"]", ids(get(ME_TOKEN, "meet/records?type=1&filter=0&page=1")));
        assertEquals("[\"2\"]", ids(get(ME_TOKEN, "meet/records?type=1&filter=1&page=1")));
        assertEquals("[\"2\"]", ids(get(ME_TOKEN, "meet/records?type=0&filter=0&page=1")));
        int id = JSON.parseObject(get(ME_TOKEN, "meet/records?type=0&filter=0&page=1")).getJSONArray("data").getJSONObject(0).getIntValue("id");
        assertEquals(0, JSON.parseObject(post(ME_TOKEN, "meet/record/delete", "id", String.valueOf(id))).getIntValue("ret"));
        assertEquals("[]", ids(get(ME_TOKEN, "meet/records?type=0&filter=0&page=1")));
        // A second delete of the same id returns 9 instead of 0.
        assertEquals(9, JSON.parseObject(post(ME_TOKEN, "meet/record/delete", "id", String.valueOf(id))).getIntValue("ret"));
    }

    private static String ids(String body) {
        JSONArray list = JSON.parseObject(body).getJSONArray("data");
        List<String> ids = new ArrayList<>();
        // Each record carries its user under a nested data object. The ids are turned back into a
        // JSON string so that both order and count are compared exactly.
        for (int i = 0; i < list.size(); i++) ids.add(list.getJSONObject(i).getJSONObject("data").getString("user_id"));
        return JSON.toJSONString(ids);
    }

    // Greeting a new pair needs the pair; signed-out callers are asked to log in.
    @Test
    public void sayHiNeedsPairAndLogin() throws IOException {
        DatingTestSupport.start(true);
        // ME and NEAR are no pair yet in this test, so the greeting is refused with ret 8.
        assertEquals(8, JSON.parseObject(post(ME_TOKEN, "meet/say-hi", "uid", String.valueOf(NEAR))).getIntValue("ret"));
        // A token with no session gets RET_SESSION_ENDED.
        assertEquals(State.RET_SESSION_ENDED, JSON.parseObject(post("nobody", "meet/say-hi", "uid", String.valueOf(NEAR))).getIntValue("ret"));
    }
}
