// Stand-in for the app's backend: the IM routes (send, sync, recall), the messages kept in State.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One-to-one messages between accounts. The sender's phone posts each message with its own id;
 * the other phone fetches what arrived after the last sequence number it saw. A sender may recall
 * a message within {@link #RECALL_WINDOW_MS} of sending it; a recalled message syncs again as a
 * recall notice (type -1).
 */
final class ChatRoutes {

    static final long RECALL_WINDOW_MS = 2 * 60 * 1000L;
    static final int RET_NO_RECEIVER = 2001;
    static final int RET_RECALL_DENIED = 2002;
    static final String RECALL_NOTICE = "对方撤回了一条消息";

    private ChatRoutes() {
    }

    static void register() {
        StandInServer.route("POST", "/v5_0/im/send", (req, st) -> {
            int from = st.caller(req);
            int to = parseUid(req.require("to"));
            if (!st.users.containsKey(to)) throw new ApiException(RET_NO_RECEIVER, "对方账号不存在");
            String id = req.require("id");
            State.ChatMessage existing = st.findMessage(id);
            // A resend of a message the server already has changes nothing.
            if (existing != null) return toMap(existing);
            State.ChatMessage m = new State.ChatMessage(++st.messageSeq, id, from, to,
                    parseInt(req.param("chat_type"), 1), parseInt(req.param("type"), 1),
                    nz(req.param("content")), nz(req.param("ext")), System.currentTimeMillis());
            st.messages.add(m);
            return toMap(m);
        });
        StandInServer.route("GET", "/v5_0/im/sync", (req, st) -> {
            int me = st.caller(req);
            long after = req.param("after") == null ? 0 : Long.parseLong(req.param("after"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (State.ChatMessage m : st.messages) {
                if (m.seq > after && (m.to == me || m.from == me)) out.add(toMap(m));
            }
            return out;
        });
        StandInServer.route("POST", "/v5_0/im/recall", (req, st) -> {
            int me = st.caller(req);
            State.ChatMessage m = st.findMessage(req.require("id"));
            if (m == null || m.from != me) throw new ApiException(RET_RECALL_DENIED, "只能撤回自己发送的消息");
            if (!withinRecallWindow(m.sendTime, System.currentTimeMillis())) {
                throw new ApiException(RET_RECALL_DENIED, "发送时间超过2分钟的消息，不能被撤回");
            }
            if (m.type != -1) {
                m.type = -1;
                m.content = RECALL_NOTICE;
                // The changed message syncs again on both phones.
                m.seq = ++st.messageSeq;
            }
            return toMap(m);
        });
        // Collected expression pictures (the long-press menu of a big expression).
        StandInServer.route("GET", "/v5_0/expression/collection-state", (req, st) -> {
            int me = st.caller(req);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", st.collectedExpressions.getOrDefault(me, new ArrayList<>()).contains(req.require("url")) ? 1 : 0);
            return m;
        });
        StandInServer.route("POST", "/v5_0/expression/collect", (req, st) -> {
            int me = st.caller(req);
            String url = req.require("url");
            List<String> list = st.collectedExpressions.computeIfAbsent(me, k -> new ArrayList<>());
            if (list.contains(url)) throw new ApiException(RET_ALREADY_COLLECTED, "已经添加过该表情");
            list.add(url);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", list.size());
            m.put("url", url);
            return m;
        });
    }

    static final int RET_ALREADY_COLLECTED = 2003;

    /** A message may be recalled until two minutes after it was sent. */
    static boolean withinRecallWindow(long sendTime, long now) {
        return now - sendTime <= RECALL_WINDOW_MS;
    }

    private static Map<String, Object> toMap(State.ChatMessage m) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("seq", m.seq);
        map.put("id", m.id);
        map.put("from", String.valueOf(m.from));
        map.put("to", String.valueOf(m.to));
        map.put("chat_type", m.chatType);
        map.put("type", m.type);
        map.put("content", m.content);
        map.put("ext", m.ext);
        map.put("send_time", m.sendTime);
        return map;
    }

    private static int parseUid(String s) throws ApiException {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(RET_NO_RECEIVER, "对方账号不存在");
        }
    }

    private static int parseInt(String s, int dflt) {
        try {
            return s == null || s.isEmpty() ? dflt : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
