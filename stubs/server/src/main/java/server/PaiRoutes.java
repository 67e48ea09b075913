// Stand-in for the app's backend: the pai and video routes.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Answers from {@link State#pai}. */
final class PaiRoutes {

    static final int RET_BAD_PARAM = 1;
    static final int RET_NOT_FOUND = 2;
    /** Comments per page. */
    static final int PAGE_SIZE = 10;
    /** Comments shown as hot: the most liked, at most this many. */
    static final int HOT_SIZE = 3;
    /** Replies shown under a comment. */
    static final int SHOWN_REPLIES = 3;
    /** Info-flow module types: the video, a comment (the app's VideoCommentAdapter.TYPE). */
    static final int MODULE_VIDEO = 1200;
    static final int MODULE_COMMENT = 1201;
    static final int PRAISE_VIDEO = 0;
    static final int PRAISE_COMMENT = 1;

    private PaiRoutes() {
    }

    static void register() {
        StandInServer.route("GET", "/v5_0/pay-video/detail", PaiRoutes::videoDetail);
        StandInServer.route("POST", "/v5_0/pay-video/view", (req, st) -> {
            st.caller(req);
            video(st, req.intParam("video_id", 0)).views++;
            return null;
        });
        StandInServer.route("POST", "/v5_0/pay-video/praise", PaiRoutes::praise);
        StandInServer.route("POST", "/v5_0/pay-video/reply", PaiRoutes::reply);
        StandInServer.route("GET", "/v5_0/pai/active-list", PaiRoutes::activeList);
    }

    /** The app's module type of a user row (InfoFlowUserAdapter.TYPE). */
    static final int MODULE_USER = 301;
    static final long DAY_SECONDS = 24 * 3600;

    /**
     * The users most active in the last 24 hours: likes of pai posts and comments on videos, each
     * counted once, most first (ties: the latest action first); a page of {@link #PAGE_SIZE} from page 1.
     * Every tab (tab_id) lists the same users.
     */
    private static Map<String, Object> activeList(ApiRequest req, State st) throws ApiException {
        int page = Math.max(1, req.intParam("page", 0));
        long since = System.currentTimeMillis() / 1000 - DAY_SECONDS;
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        Map<Integer, Long> latest = new LinkedHashMap<>();
        for (List<ScreensData.Like> likes : st.screens.paiLikes.values()) {
            for (ScreensData.Like l : likes) {
                if (l.time < since) continue;
                counts.merge(l.uid, 1, Integer::sum);
                latest.merge(l.uid, l.time, Math::max);
            }
        }
        for (PaiData.Comment c : st.pai.comments) {
            if (c.time < since) continue;
            counts.merge(c.uid, 1, Integer::sum);
            latest.merge(c.uid, c.time, Math::max);
        }
        List<Integer> uids = new ArrayList<>(counts.keySet());
        uids.removeIf(uid -> !st.users.containsKey(uid));
        uids.sort(Comparator.<Integer>comparingInt(counts::get).reversed().thenComparing(uid -> -latest.get(uid)));
        List<Object> feed = new ArrayList<>();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(uids.size(), from + PAGE_SIZE); i++) {
            State.User u = st.users.get(uids.get(i));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", u.uid);
            row.put("username", u.username);
            row.put("avatar", u.avatar);
            row.put("desc", "24小时内互动" + counts.get(u.uid) + "次");
            feed.add(Rows.lineModule(MODULE_USER, row));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("feed", feed);
        return data;
    }

    private static PaiData.Video video(State st, int id) throws ApiException {
        PaiData.Video v = st.pai.videos.get(id);
        if (v == null) throw new ApiException(RET_NOT_FOUND, "视频不存在");
        return v;
    }

    /**
     * cursors "0": the video (head), hot comments and share (ext), and the first comments; later
     * cursors: the next comments. Comments on the video are newest first; cursors is the offset.
     */
    private static Map<String, Object> videoDetail(ApiRequest req, State st) throws ApiException {
        PaiData.Video v = video(st, req.intParam("video_id", 0));
        Integer me = st.callerOrNull(req);
        int offset = req.intParam("cursors", 0);
        List<PaiData.Comment> top = new ArrayList<>();
        for (PaiData.Comment c : st.pai.comments) if (c.videoId == v.id && c.parent == 0) top.add(0, c);
        Map<String, Object> data = new LinkedHashMap<>();
        List<Object> head = new ArrayList<>();
        if (offset == 0) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", v.id);
            info.put("title", v.title);
            info.put("description", v.description);
            info.put("cover", v.cover);
            info.put("url", v.url);
            info.put("play_url", v.playUrl);
            info.put("view_num", String.valueOf(v.views));
            info.put("reply_num", String.valueOf(st.pai.commentCount(v.id)));
            info.put("like_num", String.valueOf(v.likers.size()));
            info.put("is_like", me != null && v.likers.contains(me));
            Map<String, Object> items = new LinkedHashMap<>();
            items.put("items", List.of(info));
            head.add(Rows.lineModule(MODULE_VIDEO, items));
            List<PaiData.Comment> hot = new ArrayList<>();
            for (PaiData.Comment c : top) if (!c.likers.isEmpty()) hot.add(c);
            hot.sort(Comparator.comparingInt((PaiData.Comment c) -> -c.likers.size()));
            List<Object> hotRows = new ArrayList<>();
            for (PaiData.Comment c : hot.subList(0, Math.min(HOT_SIZE, hot.size()))) hotRows.add(Rows.lineModule(MODULE_COMMENT, comment(st, c)));
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("title", v.title);
            share.put("url", StandInServer.baseUrl() + "wap/pay-video?id=" + v.id);
            share.put("desc", v.description);
            share.put("image", v.cover);
            share.put("direct", "");
            Map<String, Object> ext = new LinkedHashMap<>();
            ext.put("hot_reply", hotRows);
            ext.put("share", share);
            data.put("ext", ext);
        }
        List<Object> feed = new ArrayList<>();
        int end = Math.min(top.size(), offset + PAGE_SIZE);
        for (int i = offset; i < end; i++) feed.add(Rows.lineModule(MODULE_COMMENT, comment(st, top.get(i))));
        data.put("head", head);
        data.put("feed", feed);
        data.put("cursors", String.valueOf(Math.max(offset, end)));
        return data;
    }

    /** A comment as the app reads it, with its first replies and their count. */
    private static Map<String, Object> comment(State st, PaiData.Comment c) {
        return Rows.withReplies(commentOnly(st, c), st.pai.comments, r -> r.parent == c.id, r -> commentOnly(st, r), SHOWN_REPLIES);
    }

    private static Map<String, Object> commentOnly(State st, PaiData.Comment c) {
        Map<String, Object> m = Rows.comment(st, c.id, c.uid, false, c.content, String.valueOf(c.time), c.parent);
        m.put("reply_num", "0");
        return m;
    }

    /** Likes the video (type 0) or a comment (type 1); a second like keeps the count. */
    private static Map<String, Object> praise(ApiRequest req, State st) throws ApiException {
        int me = st.caller(req);
        int type = req.intParam("type", 0);
        int id = req.intParam("id", 0);
        int count;
        if (type == PRAISE_VIDEO) {
            PaiData.Video v = video(st, id);
            v.likers.add(me);
            count = v.likers.size();
        } else if (type == PRAISE_COMMENT) {
            PaiData.Comment c = st.pai.comment(id);
            if (c == null) throw new ApiException(RET_NOT_FOUND, "评论不存在");
            c.likers.add(me);
            count = c.likers.size();
        } else {
            throw new ApiException(RET_BAD_PARAM, "参数错误");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("like_num", String.valueOf(count));
        return m;
    }

    /**
     * A comment on the video (reply_id 0) or a reply to comment reply_id (a reply to a reply goes
     * under the same comment); answers the new row and the video's new comment count.
     */
    private static Map<String, Object> reply(ApiRequest req, State st) throws ApiException {
        int me = st.caller(req);
        PaiData.Video v = video(st, req.intParam("video_id", 0));
        String content = req.param("content") == null ? "" : req.param("content").trim();
        if (content.isEmpty()) throw new ApiException(RET_BAD_PARAM, "请输入评论内容");
        int replyId = req.intParam("reply_id", 0);
        int parent = 0;
        if (replyId > 0) {
            PaiData.Comment to = st.pai.comment(replyId);
            if (to == null || to.videoId != v.id) throw new ApiException(RET_NOT_FOUND, "评论不存在");
            parent = to.parent == 0 ? to.id : to.parent;
        }
        PaiData.Comment c = st.pai.addComment(v.id, parent, me, content);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("reply", Rows.lineModule(MODULE_COMMENT, comment(st, c)));
        m.put("reply_num", String.valueOf(st.pai.commentCount(v.id)));
        return m;
    }
}
