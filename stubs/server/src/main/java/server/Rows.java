// Stand-in for the app's backend: the answer pieces several routes build alike (maps, modules, tabs, pages, comment rows, list lookups, pictures).
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/** Builders of answer rows, list lookups and pictures shared by the routes and data classes. */
final class Rows {

    private Rows() {
    }

    /** A map of the given keys and values, in order. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    /** An info-flow module: its type and data. */
    static Map<String, Object> module(int type, Object data) {
        return map("type", type, "data", data);
    }

    /** An info-flow module with no divider line (the pai screens' rows). */
    static Map<String, Object> lineModule(int type, Object data) {
        return map("type", type, "line", 0, "data", data);
    }

    /** A module of a title and a line under it (a board's head, the tribe's rows). */
    static Map<String, Object> titled(int type, String title, String desc) {
        return module(type, map("title", title, "desc", desc));
    }

    /** A titled module that opens direct (a link the app's router reads) when tapped: the home columns', boards' and discovery rows. */
    static Map<String, Object> linked(int type, String title, String desc, String direct) {
        return module(type, map("title", title, "desc", desc, "direct", direct));
    }

    /** A column tab: tab_id and tab_name. */
    static Map<String, Object> tab(int id, String name) {
        return map("tab_id", id, "tab_name", name);
    }

    /** An info-flow page: top (empty), head, feed, the cursor of the next page and ext when given. */
    static Map<String, Object> feedPage(List<Object> head, List<Object> feed, String cursors, Map<String, Object> ext) {
        Map<String, Object> data = map("top", new ArrayList<>(), "head", head, "feed", feed, "cursors", cursors);
        if (ext != null) data.put("ext", ext);
        return data;
    }

    /** The first item of all that test accepts, null when none. */
    static <T> T first(List<T> all, Predicate<T> test) {
        for (T t : all) if (test.test(t)) return t;
        return null;
    }

    /** How many items of all test accepts. */
    static <T> int count(List<T> all, Predicate<T> test) {
        int n = 0;
        for (T t : all) if (test.test(t)) n++;
        return n;
    }

    /** Page page (from 1; below 1 counts as 1) of size items of all. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** is_followed of uid as me sees it: 0 (or signed out), 1 followed, -1 me myself. */
    static int followFlag(State st, Integer me, int uid) {
        return me == null ? 0 : me == uid ? -1 : st.followsOf(me).contains(uid) ? 1 : 0;
    }

    /** A w x h picture filled with background, then drawn on by draw, in format ("png", "jpg"). */
    static byte[] picture(int w, int h, Color background, String format, Consumer<Graphics2D> draw) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, w, h);
        draw.accept(g);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A comment row: id, its author (user_id, nickname, avatar; hidden when anonymous), content, time, reply_id. */
    static Map<String, Object> comment(State st, int id, int uid, boolean anonymous, String content, String time, int parent) {
        State.User u = anonymous ? null : st.users.get(uid);
        return map("id", id, "user_id", anonymous ? 0 : uid, "nickname", anonymous ? "匿名用户" : u == null ? "用户" + uid : u.username,
                "avatar", u == null ? "" : u.avatar, "content", content, "time", time, "reply_id", parent);
    }

    /** Puts under row the first shown of the children (as rows) in items, and their count in reply_num. */
    static <C> Map<String, Object> withReplies(Map<String, Object> row, List<C> all, Predicate<C> child, Function<C, Object> rowOf, int shown) {
        List<Object> items = new ArrayList<>();
        int n = 0;
        for (C c : all) {
            if (!child.test(c)) continue;
            if (n++ < shown) items.add(rowOf.apply(c));
        }
        row.put("items", items);
        row.put("reply_num", String.valueOf(n));
        return row;
    }
}
