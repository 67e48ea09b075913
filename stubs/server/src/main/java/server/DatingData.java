// Stand-in for the app's backend: the dating data (profiles, likes, greetings, blacklist, gifts, visits, reports).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.LongSupplier;

/** What the dating routes know, in memory. Times are ms of {@link #clock}. */
public final class DatingData {

    /** A user's dating profile; a user without one has not joined dating. */
    public static final class Profile {
        /** 1 male, 2 female, 0 not told. */
        public int gender;
        /** Years ("26"), height ("170cm"), education and job as their option names ("本科"); "" unknown. */
        public String age = "";
        public String height = "";
        public String education = "";
        public String job = "";
        public String constellation = "";
        /** 2 when the avatar is a video. */
        public int avatarType;
        public int vip;
        /** Null until the app uploads a position. */
        public Double longitude;
        public Double latitude;
        /**
         * The rest the profile editor keeps, as it saves it: photos, tags, declaration (and
         * declaration_status), privacy_status, nickname, meet_avatar, sync_avatar, audio,
         * birthday_text, weight, income, house, car, marital_status, habitation, remark, want_*.
         */
        public final JSONObject details = new JSONObject();

        public Profile() {
            details.put("photos", new JSONArray());
            details.put("tags", new JSONArray());
            details.put("declaration", "");
            details.put("declaration_status", 1);
            details.put("privacy_status", 0);
        }

        /** Complete enough to be shown to others in full. */
        public boolean isFull() {
            return !age.isEmpty() && !height.isEmpty() && !education.isEmpty();
        }
    }

    /** One user's choice about another: choice 1 likes, 0 skips. */
    public static final class Choice {
        public final int id;
        public final int from;
        public final int to;
        public int choice;
        public long time;

        Choice(int id, int from, int to) {
            this.id = id;
            this.from = from;
            this.to = to;
        }
    }

    public static final class Greeting {
        public final int from;
        public final int to;
        public final String text;
        public final long time;

        Greeting(int from, int to, String text, long time) {
            this.from = from;
            this.to = to;
            this.text = text;
            this.time = time;
        }
    }

    public static final class Gift {
        public final int id;
        public final int from;
        public final int to;
        public final String name;
        public final int num;
        public final long time;

        Gift(int id, int from, int to, String name, int num, long time) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.name = name;
            this.num = num;
            this.time = time;
        }
    }

    /** Looks of one user at another's dating page. */
    public static final class Visit {
        public final int id;
        public final int from;
        public final int to;
        public int times;
        public long last;

        Visit(int id, int from, int to) {
            this.id = id;
            this.from = from;
            this.to = to;
        }
    }

    public static final class Block {
        public final int from;
        public final int to;
        public final long time;

        Block(int from, int to, long time) {
            this.from = from;
            this.to = to;
            this.time = time;
        }
    }

    public static final class Report {
        public final int from;
        public final int to;
        public final String reason;

        Report(int from, int to, String reason) {
            this.from = from;
            this.to = to;
            this.reason = reason;
        }
    }

    public LongSupplier clock = System::currentTimeMillis;
    public final Map<Integer, Profile> profiles = new LinkedHashMap<>();
    public final List<Choice> choices = new ArrayList<>();
    public final List<Greeting> greetings = new ArrayList<>();
    public final List<Gift> gifts = new ArrayList<>();
    public final List<Visit> visits = new ArrayList<>();
    public final List<Block> blocks = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    /** The greetings the site offers, id -> text. */
    public final Map<Integer, String> hiTexts = new LinkedHashMap<>();
    private int nextId = 1;

    DatingData() {
        hiTexts.put(1, "你好，很高兴认识你");
        hiTexts.put(2, "看了你的资料，很想和你聊聊");
        hiTexts.put(3, "周末有空一起喝杯咖啡吗？");
    }

    public long now() {
        return clock.getAsLong();
    }

    /** The profile of uid, made (empty) when missing. */
    public Profile profileOf(int uid) {
        return profiles.computeIfAbsent(uid, k -> new Profile());
    }

    public Choice choice(int from, int to) {
        return Rows.first(choices, c -> c.from == from && c.to == to);
    }

    public boolean likes(int from, int to) {
        Choice c = choice(from, to);
        return c != null && c.choice == 1;
    }

    /** Records (or changes) from's choice about to. */
    public Choice choose(int from, int to, int choice) {
        Choice c = choice(from, to);
        if (c == null) {
            c = new Choice(nextId++, from, to);
            choices.add(c);
        }
        c.choice = choice;
        c.time = now();
        return c;
    }

    /** How many users like uid. */
    public int likesOf(int uid) {
        return Rows.count(choices, c -> c.to == uid && c.choice == 1);
    }

    public boolean blocked(int a, int b) {
        return Rows.first(blocks, x -> (x.from == a && x.to == b) || (x.from == b && x.to == a)) != null;
    }

    public Gift addGift(int from, int to, String name, int num) {
        Gift g = new Gift(nextId++, from, to, name, num, now());
        gifts.add(g);
        return g;
    }

    public Visit visit(int from, int to) {
        for (Visit v : visits) {
            if (v.from == from && v.to == to) {
                v.times++;
                v.last = now();
                return v;
            }
        }
        Visit v = new Visit(nextId++, from, to);
        v.times = 1;
        v.last = now();
        visits.add(v);
        return v;
    }
}
