// Stand-in for the app's backend: the post routes (a post's page, likes, collections, reply config, replies, read history).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A post's page is computed from the forum data: its HTML (title, content, the floors of the page)
 * and its parameters (counts, the caller's like and collect state, the share link). Likes,
 * collections and replies change the data; opening a post while signed in records it in the
 * caller's read history.
 */
final class PostRoutes {

    static final int RET_NO_SUCH_POST = 2;
    static final int RET_EMPTY_REPLY = 4;
    static final int RET_NO_ANONYMOUS = 5;
    static final int RET_REPLY_CLOSED = 6;
    static final int PAGE_SIZE = 10;

    private PostRoutes() {
    }

    static void register() {
        StandInServer.route("GET", "/v5_0/forum/thread-detail", (req, st) -> {
            ForumData.Post post = post(st, req.require("tid"));
            Integer viewer = st.callerOrNull(req);
            if (viewer != null) st.forum.read(viewer, post.tid);
            List<ForumData.Reply> floors = new ArrayList<>();
            for (ForumData.Reply r : post.replies) {
                if (!"1".equals(req.param("onlyauthor")) || r.uid == post.authorUid) floors.add(r);
            }
            if ("1".equals(req.param("order"))) java.util.Collections.reverse(floors);
            int pages = ForumData.pageCount(floors.size());
            int page = Math.max(1, Math.min(pages, req.intOr("page", 1)));
            StringBuilder html = new StringBuilder("<html><body><h1 class='title'>").append(esc(post.title)).append("</h1>")
                    .append("<div class='author'>").append(esc(name(st, post.authorUid))).append("</div>")
                    .append("<div class='content'>").append(esc(post.content)).append("</div>");
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(floors.size(), page * PAGE_SIZE); i++) {
                ForumData.Reply r = floors.get(i);
                html.append("<div class='reply' data-pid='").append(r.pid).append("'>")
                        .append(esc(r.anonymous == 1 ? "匿名用户" : name(st, r.uid))).append(": ").append(esc(r.content)).append("</div>");
            }
            html.append("<div class='page'>").append(page).append("/").append(pages).append("</div></body></html>");
            String link = req.siteUrl() + "wap/thread/view-thread/tid/" + post.tid;
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("tid", post.tid);
            params.put("fid", post.fid);
            params.put("touid", post.authorUid);
            params.put("author", name(st, post.authorUid));
            params.put("threadTitle", post.title);
            params.put("is_delete", 0);
            params.put("is_anonymous", 0);
            params.put("isping", viewer != null && post.likes.contains(viewer) ? 1 : 0);
            params.put("isfavor", viewer != null && post.collects.contains(viewer) ? 1 : 0);
            params.put("pingnum", post.likes.size());
            params.put("replies", post.replies.size());
            params.put("totalReplies", post.replies.size());
            params.put("totalpages", pages);
            params.put("sharelink", link);
            params.put("sharecontent", post.content);
            params.put("shareimg", "");
            params.put("share_poster_url", link + "/poster/1");
            params.put("share_help_num", "0");
            params.put("is_can_del", viewer != null && viewer == post.authorUid ? 1 : 0);
            params.put("allow_like", 1);
            params.put("allow_reply", post.allowReply ? 1 : 0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", html.toString());
            data.put("params", params);
            return data;
        });
        StandInServer.route("POST", "/v5_0/forum/like", (req, st) -> {
            int me = st.caller(req);
            ForumData.Post post = post(st, req.require("tid"));
            if (req.intOr("like", 1) == 1) post.likes.add(me);
            else post.likes.remove(me);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("like_num", post.likes.size());
            return m;
        });
        StandInServer.route("POST", "/v5_0/forum/collect", (req, st) -> {
            int me = st.caller(req);
            ForumData.Post post = post(st, req.require("tid"));
            if (req.intOr("add", 1) == 1) post.collects.add(me);
            else post.collects.remove(me);
            return null;
        });
        StandInServer.route("GET", "/v5_0/forum/check-anonymous", (req, st) -> {
            ForumData.Board forum = st.forum.boards.get(req.intOr("fid", 0));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("anonymous", forum == null ? 0 : forum.anonymous);
            m.put("select_anonymous_btn", forum == null ? 0 : forum.selectAnonymous);
            m.put("anonymous_name", "匿名用户");
            return m;
        });
        StandInServer.route("POST", "/v5_0/forum/reply", (req, st) -> {
            int me = st.caller(req);
            ForumData.Post post = post(st, req.require("tid"));
            if (!post.allowReply) throw new ApiException(RET_REPLY_CLOSED, "该帖已关闭回复");
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) throw new ApiException(RET_EMPTY_REPLY, "回复内容不能为空");
            int anonymous = req.intOr("is_anonymous", 0);
            ForumData.Board forum = st.forum.boards.get(post.fid);
            if (anonymous == 1 && (forum == null || forum.anonymous != 1)) throw new ApiException(RET_NO_ANONYMOUS, "本版块不允许匿名回复");
            int toPid = req.intOr("pid", 0);
            ForumData.Reply replied = null;
            for (ForumData.Reply r : post.replies) if (r.pid == toPid) replied = r;
            ForumData.Reply r = st.forum.addReply(post, me, toPid, content.trim(), anonymous);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pid", r.pid);
            m.put("position", post.replies.size());
            m.put("replies", post.replies.size());
            m.put("is_anonymous", anonymous);
            State.User to = replied == null ? null : st.users.get(replied.uid);
            m.put("reply_username", to == null ? "" : to.username);
            m.put("reply_avatar", to == null ? "" : to.avatar);
            return m;
        });
        StandInServer.route("GET", "/v5_0/forum/view-history", (req, st) -> {
            int me = st.caller(req);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int tid : st.forum.history.getOrDefault(me, new ArrayList<>())) {
                ForumData.Post p = st.forum.posts.get(tid);
                if (p == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("tid", p.tid);
                m.put("title", p.title);
                list.add(m);
            }
            return list;
        });
    }

    private static ForumData.Post post(State st, String tid) throws ApiException {
        ForumData.Post p = null;
        try {
            p = st.forum.posts.get(Integer.parseInt(tid.trim()));
        } catch (NumberFormatException ignored) {
        }
        // a paid post waiting for its order is not shown yet
        if (p == null || !p.visible()) throw new ApiException(RET_NO_SUCH_POST, "帖子不存在或已被删除");
        return p;
    }

    private static String name(State st, int uid) {
        State.User u = st.users.get(uid);
        return u == null ? "用户" + uid : u.username;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
