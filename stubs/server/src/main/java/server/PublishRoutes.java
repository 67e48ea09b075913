// Stand-in for the app's backend: the forum publishing routes (board config, posts, failed posts, uploads, contacts).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Everything is computed from {@link PublishState}, the boards and posts of {@link ForumData} and the accounts
 * and follows of {@link State}.
 * The caller is the session of the "authorization" header; routes that need one answer as
 * {@link State#caller} does. Contacts are the users the caller follows (user/follow). A post the server
 * refuses is kept as a failed post (its publish_id can be fetched and sent again) and answered
 * with ret 3 and the reason.
 */
final class PublishRoutes {

    static final int RET_NOT_FOUND = 2;
    static final int RET_REFUSED = 3;
    static final int RET_NOT_YOURS = 4;
    static final int TITLE_MAX = 80;
    static final int PAGE_SIZE = 10;

    private PublishRoutes() {
    }

    static void register() {
        StandInServer.route("GET", "/v5_0/forum/publish-init-config", (req, st) -> initConfig(st, req.intParam("fid", 0), req.header("authorization")));
        StandInServer.route("GET", "/v5_0/forum/publish-page-data", (req, st) -> pageData(st, caller(req, st), req.intParam("tid", 0)));
        StandInServer.route("GET", "/v5_0/forum/publish-draft", (req, st) -> failedPost(st, caller(req, st), req.intParam("publish_id", 0)));
        StandInServer.route("POST", "/v5_0/forum/publish", (req, st) -> publish(st, caller(req, st), JSON.parseObject(req.body)));
        StandInServer.route("GET", "/v5_0/forum/publish-fail-list", (req, st) -> failList(st, caller(req, st), Math.max(1, req.intParam("page", 0))));
        StandInServer.route("POST", "/v5_0/forum/upload", (req, st) -> upload(st, caller(req, st), req.require("name"), req.intParam("type", 0), req.body));
        StandInServer.route("GET", "/v5_0/forum/thread", (req, st) -> threadView(st, req.intParam("tid", 0)));
        StandInServer.route("GET", "/v5_0/forum/threads", (req, st) -> {
            List<Object> out = new ArrayList<>();
            for (ForumData.Post t : st.forum.postsOf(req.intParam("fid", 0))) out.add(threadView(st, t.tid));
            return out;
        });
        StandInServer.route("GET", "/v5_0/user/contacts", (req, st) -> contacts(st, caller(req, st)));
        StandInServer.route("GET", "/v5_0/user/contacts/search", (req, st) -> search(st, caller(req, st), req.require("keyword"), Math.max(1, req.intParam("page", 0))));
    }

    static int caller(ApiRequest req, State st) throws ApiException {
        return st.caller(req);
    }

    private static ForumData.Board board(State st, int fid) throws ApiException {
        ForumData.Board b = st.forum.boards.get(fid);
        if (b == null) throw new ApiException(RET_NOT_FOUND, "版块不存在");
        return b;
    }

    static Map<String, Object> initConfig(State st, int fid, String token) throws ApiException {
        ForumData.Board b = board(st, fid);
        Integer session = token == null ? null : st.sessions.get(token);
        boolean signedIn = session != null && st.users.containsKey(session);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("allow_publish", b.allowPublish && signedIn ? 1 : 0);
        m.put("allow_publish_err", !signedIn ? "请先登录" : b.refuseText);
        m.put("forum_name", b.name);
        List<Object> types = new ArrayList<>();
        for (Map.Entry<Integer, String> e : b.types.entrySet()) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("typeid", e.getKey());
            t.put("typename", e.getValue());
            types.add(t);
        }
        m.put("forum_type", Collections.singletonMap("types", types));
        m.put("edit_url", "forum/editor?fid=" + fid);
        m.put("allow_reply_like_ban", b.replyLikeLimits ? 1 : 0);
        m.put("reward_open", b.rewardOpen ? 1 : 0);
        m.put("reward_err_txt", b.rewardOpen ? "" : "本版不支持打赏可见");
        List<Object> steps = new ArrayList<>();
        for (String[] s : new String[][]{{"不需要打赏", "0"}, {"打赏1元可见", "1"}, {"打赏5元可见", "5"}}) {
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("title", s[0]);
            step.put("cash", s[1]);
            steps.add(step);
        }
        m.put("reward_step", steps);
        List<Object> ranges = new ArrayList<>();
        for (String[] r : new String[][]{{"0", "所有人可见", ""}, {"1", "仅好友可见", ""}, {"2", "仅自己可见", ""}, {"3", "匿名发布", String.valueOf(b.anonymityCash)}}) {
            Map<String, Object> range = new LinkedHashMap<>();
            range.put("type", r[0]);
            range.put("name", r[1]);
            range.put("need_cash", r[2]);
            ranges.add(range);
        }
        m.put("show_range", ranges);
        Map<String, Object> tips = new LinkedHashMap<>();
        tips.put("publish", b.publishCash > 0 ? "在本版发帖需支付" + b.publishCash + "元" : "");
        tips.put("publish_need_pay", b.publishCash > 0 ? 1 : 0);
        tips.put("publish_can", 1);
        tips.put("anonymity", "匿名发帖需支付" + b.anonymityCash + "元");
        tips.put("anonymity_need_pay", b.anonymityCash > 0 ? 1 : 0);
        tips.put("anonymity_can", 1);
        m.put("tips", tips);
        m.put("image_limit", b.imageLimit);
        return m;
    }

    static JSONObject pageData(State st, int uid, int tid) throws ApiException {
        ForumData.Post t = st.forum.posts.get(tid);
        if (t == null || t.post == null) throw new ApiException(RET_NOT_FOUND, "帖子不存在");
        if (t.authorUid != uid) throw new ApiException(RET_NOT_YOURS, "只能编辑自己的帖子");
        JSONObject post = JSON.parseObject(t.post.toJSONString());
        post.put("target_id", tid);
        post.put("target_fid", t.fid);
        return post;
    }

    static JSONObject failedPost(State st, int uid, int publishId) throws ApiException {
        PublishState.Failed f = st.publish.failed.get(publishId);
        if (f == null || f.uid != uid) throw new ApiException(RET_NOT_FOUND, "没有这条发送失败的内容");
        return JSON.parseObject(f.post.toJSONString());
    }

    /** Why the post is refused, or null. */
    static String refusal(State st, JSONObject post) {
        ForumData.Board b = st.forum.boards.get(post.getIntValue("target_fid"));
        if (b == null) return "版块不存在";
        if (!b.allowPublish) return b.refuseText;
        String title = post.getString("title") == null ? "" : post.getString("title").trim();
        if ("1".equals(String.valueOf(st.settings.get("title_required"))) && title.isEmpty()) return "请输入标题";
        if (title.length() > TITLE_MAX) return "标题不能超过" + TITLE_MAX + "个字";
        int sid = post.getIntValue("target_sid");
        if (sid != 0 && !b.types.containsKey(sid)) return "分类不存在";
        if (!hasContent(post)) return "内容不能为空";
        JSONArray items = post.getJSONArray("items_data");
        int images = 0;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                JSONArray attaches = items.getJSONObject(i).getJSONArray("attaches");
                if (attaches == null) continue;
                for (int k = 0; k < attaches.size(); k++) {
                    if (attaches.getJSONObject(k).getIntValue("type") == 0) images++;
                }
            }
        }
        if (images > b.imageLimit) return "本版每帖最多" + b.imageLimit + "张图片";
        return null;
    }

    private static boolean hasContent(JSONObject post) {
        JSONArray items = post.getJSONArray("items_data");
        JSONArray files = post.getJSONArray("attach_files");
        if (files != null && !files.isEmpty()) return true;
        if (items == null) return false;
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.getIntValue("type") != 7) return true;
            String text = item.getString("contentWithOutHtml");
            JSONArray attaches = item.getJSONArray("attaches");
            if ((text != null && !text.trim().isEmpty()) || (attaches != null && !attaches.isEmpty())) return true;
        }
        return false;
    }

    static Map<String, Object> publish(State st, int uid, JSONObject post) throws ApiException {
        if (post == null) throw new ApiException(1, "缺少帖子内容");
        String reason = refusal(st, post);
        int resentId = post.getIntValue("publish_id");
        if (reason != null) {
            int publishId = resentId > 0 && st.publish.failed.containsKey(resentId) ? resentId : st.publish.nextPublishId++;
            st.publish.failed.put(publishId, new PublishState.Failed(publishId, uid, post, reason, System.currentTimeMillis() / 1000));
            throw new ApiException(RET_REFUSED, reason, Collections.singletonMap("publish_id", publishId));
        }
        ForumData.Board b = st.forum.boards.get(post.getIntValue("target_fid"));
        int targetId = post.getIntValue("target_id");
        ForumData.Post t;
        int orderId = 0;
        if (targetId > 0) {
            t = st.forum.posts.get(targetId);
            if (t == null) throw new ApiException(RET_NOT_FOUND, "帖子不存在");
            if (t.authorUid != uid) throw new ApiException(RET_NOT_YOURS, "只能编辑自己的帖子");
            t.fid = b.fid;
        } else {
            t = st.forum.newPost(b.fid, uid, "", "");
            int cash = "3".equals(post.getString("show_range")) ? b.anonymityCash : b.publishCash;
            if (cash > 0) orderId = st.publish.nextOrderId++;
            t.orderId = orderId;
        }
        t.setSent(post);
        t.time = System.currentTimeMillis() / 1000;
        if (resentId > 0) st.publish.failed.remove(resentId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.tid);
        m.put("order_id", orderId);
        return m;
    }

    static Map<String, Object> failList(State st, int uid, int page) {
        List<PublishState.Failed> mine = new ArrayList<>();
        for (PublishState.Failed f : st.publish.failed.values()) {
            if (f.uid == uid) mine.add(0, f);
        }
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            PublishState.Failed f = mine.get(i);
            ForumData.Board b = st.forum.boards.get(f.post.getIntValue("target_fid"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("publish_id", f.publishId);
            m.put("fid", f.post.getIntValue("target_fid"));
            m.put("forum_name", b == null ? "" : b.name);
            m.put("title", f.post.getString("title") == null ? "" : f.post.getString("title"));
            m.put("reason", f.reason);
            m.put("time", f.time);
            list.add(m);
        }
        return Collections.singletonMap("list", list);
    }

    static Map<String, Object> upload(State st, int uid, String name, int type, String body) {
        String url = StandInServer.baseUrl() + "attachment/" + (st.publish.uploads.size() + 1) + "/" + name;
        st.publish.uploads.put(url, body.length());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", url);
        m.put("name", name);
        m.put("type", type);
        return m;
    }

    /** A post as the lists show it: seeded posts have no page data, so their sent fields read as defaults. */
    static Map<String, Object> threadView(State st, int tid) throws ApiException {
        ForumData.Post t = st.forum.posts.get(tid);
        if (t == null || !t.visible()) throw new ApiException(RET_NOT_FOUND, "帖子不存在");
        State.User author = st.users.get(t.authorUid);
        JSONObject sent = t.post == null ? new JSONObject() : t.post;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tid", t.tid);
        m.put("fid", t.fid);
        m.put("author", author == null ? "" : author.username);
        m.put("title", t.title);
        JSONArray items = sent.getJSONArray("items_data");
        m.put("content", items == null || items.isEmpty() ? t.content : items.getJSONObject(0).getString("content"));
        m.put("typeid", sent.getIntValue("target_sid"));
        m.put("show_range", sent.getString("show_range") == null ? "0" : sent.getString("show_range"));
        m.put("allow_reply", t.allowReply ? 1 : 0);
        m.put("allow_like", sent.containsKey("allow_like") ? sent.getIntValue("allow_like") : 1);
        m.put("attach_files", sent.getJSONArray("attach_files"));
        m.put("items", items == null ? 0 : items.size());
        m.put("replies", t.replies.size());
        return m;
    }

    /** The first letter an index shows the name under: A-Z, or "#". */
    static String letterOf(String nickname) {
        char c = nickname.isEmpty() ? '#' : Character.toUpperCase(nickname.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    static List<Object> contacts(State st, int uid) {
        Set<Integer> followed = st.followsOf(uid);
        TreeMap<String, List<Object>> groups = new TreeMap<>((a, b) -> a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b));
        List<State.User> users = new ArrayList<>();
        for (int other : followed) {
            State.User u = st.users.get(other);
            if (u != null) users.add(u);
        }
        users.sort((a, b) -> a.username.compareToIgnoreCase(b.username));
        for (State.User u : users) {
            groups.computeIfAbsent(letterOf(u.username), k -> new ArrayList<>()).add(user(u));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : groups.entrySet()) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("letter", e.getKey());
            g.put("list", e.getValue());
            out.add(g);
        }
        return out;
    }

    static Map<String, Object> search(State st, int uid, String keyword, int page) {
        List<Object> found = new ArrayList<>();
        for (State.User u : st.users.values()) {
            if (u.uid != uid && u.username.toLowerCase().contains(keyword.toLowerCase())) found.add(user(u));
        }
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) list.add(found.get(i));
        return Collections.singletonMap("list", list);
    }

    private static Map<String, Object> user(State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", u.uid);
        m.put("nickname", u.username);
        m.put("avatar", u.avatar == null ? "" : u.avatar);
        return m;
    }
}
