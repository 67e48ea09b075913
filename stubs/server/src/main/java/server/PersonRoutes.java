// Stand-in for the app's backend: user home pages (header, tabs, relation), removing a fan, the blacklist, the gifts offered, and the dating profile the editor shows and saves.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PersonRoutes {
    static final int RET_NO_SUCH_USER = 4;
    static final int RET_PRIVATE_PAGE = 10006;
    static final int RET_BAD_NICKNAME = 7;
    static final int RET_NOT_YOUR_FAN = 8;
    static final int RET_PHOTO_NOT_UPLOADED = 9;

    private PersonRoutes() {
    }

    static void register() {
        StandInServer.route("GET", "/v5_0/user/home", (req, st) -> home(st, DatingRoutes.optionalCaller(req, st), req.requireInt("uid")));
        StandInServer.route("POST", "/v5_0/user/remove-fans", (req, st) -> {
            int me = st.caller(req);
            int fan = req.requireInt("fan_uid");
            if (!st.followsOf(fan).remove(me)) throw new ApiException(RET_NOT_YOUR_FAN, "对方不是你的粉丝");
            return "ok";
        });
        StandInServer.route("POST", "/v5_0/user/blacklist", (req, st) -> {
            int me = st.caller(req);
            int uid = req.requireInt("uid");
            if (!st.users.containsKey(uid)) throw new ApiException(RET_NO_SUCH_USER, "用户不存在");
            if ("0".equals(req.require("action"))) {
                st.person.blacklistOf(me).add(uid);
                st.followsOf(me).remove(uid);
                st.followsOf(uid).remove(me);
            } else {
                st.person.blacklistOf(me).remove(uid);
            }
            return null;
        });
        StandInServer.route("GET", "/v5_0/meet/choose-list", (req, st) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", new ArrayList<>());
            data.put("count", 0);
            return data;
        });
        StandInServer.route("GET", "/v5_0/gift/list", (req, st) -> {
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (String name : st.person.giftNames) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("name", name);
                gifts.add(g);
            }
            return gifts;
        });
        StandInServer.route("GET", "/v5_0/meet/profile", (req, st) -> profile(st, DatingRoutes.optionalCaller(req, st), req.requireInt("uid")));
        StandInServer.route("POST", "/v5_0/meet/profile/save", (req, st) -> save(st, st.caller(req), req));
        StandInServer.route("POST", "/v5_0/meet/nickname", (req, st) -> {
            int me = st.caller(req);
            String name = req.require("nickname").trim();
            if (name.length() < 2 || name.length() > 12) throw new ApiException(RET_BAD_NICKNAME, "昵称需2-12个字");
            st.dating.profileOf(me).details.put("nickname", name);
            return null;
        });
        StandInServer.route("POST", "/v5_0/user/avatar", (req, st) -> {
            int me = st.caller(req);
            String avatar = req.require("avatar");
            State.User u = st.users.get(me);
            State.User changed = new State.User(me, u.username, avatar);
            changed.password = u.password;
            changed.phone = u.phone;
            changed.gender = u.gender;
            changed.nickname = u.nickname;
            st.users.put(me, changed);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("avatar", avatar);
            data.put("is_avatar_verify", 0);
            return data;
        });
    }

    static Object home(State st, int me, int uid) throws ApiException {
        State.User u = st.users.get(uid);
        if (u == null) throw new ApiException(RET_NO_SUCH_USER, "用户不存在");
        int isFollow = me != 0 && st.followsOf(me).contains(uid) ? 1 : 0;
        if (me != uid && isFollow == 0 && st.person.privatePages.contains(uid)) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("is_follow", 0);
            throw new ApiException(RET_PRIVATE_PAGE, "该用户设置了主页隐私", d);
        }
        int fans = 0;
        for (Map.Entry<Integer, java.util.Set<Integer>> e : st.follows.entrySet()) {
            if (e.getValue().contains(uid)) fans++;
        }
        boolean inHerBlacklist = me != 0 && st.person.blacklistOf(uid).contains(me);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", uid);
        user.put("username", u.username);
        user.put("avatar", u.avatar);
        user.put("gender", u.gender);
        user.put("is_vip", st.screens.vips.contains(uid) ? 1 : 0);
        user.put("is_followed", isFollow);
        user.put("sign", st.person.sign.getOrDefault(uid, ""));
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("fans", String.valueOf(fans));
        head.put("follows", String.valueOf(st.followsOf(uid).size()));
        head.put("user", user);
        List<Object> top = new ArrayList<>();
        top.add(Rows.module(1, head));
        List<Object> headModules = new ArrayList<>();
        List<Object> tabs = new ArrayList<>();
        if (inHerBlacklist) {
            Map<String, Object> noData = new LinkedHashMap<>();
            noData.put("type", 1);
            noData.put("text", "你已被对方拉黑，无法查看TA的主页");
            headModules.add(Rows.module(140, noData));
        } else {
            tabs.add(Rows.map("type", 1, "name", "动态"));
            if (st.dating.profiles.containsKey(uid)) tabs.add(Rows.map("type", 3, "name", "交友资料"));
        }
        Map<String, Object> extUser = new LinkedHashMap<>();
        extUser.put("user_id", uid);
        extUser.put("username", u.username);
        extUser.put("avatar", u.avatar);
        extUser.put("hx_id", "demo_" + uid);
        Map<String, Object> privacy = new LinkedHashMap<>();
        privacy.put("user_list_who", 0);
        privacy.put("user_list_how_long", 0);
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("title", "");
        share.put("content", "");
        share.put("url", StandInServer.baseUrl() + "user/page?uid=" + uid);
        share.put("pic", u.avatar);
        share.put("direct", "");
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("user", extUser);
        ext.put("tabs", tabs);
        ext.put("is_user", 1);
        ext.put("is_follow", isFollow);
        ext.put("is_be_followed", st.followsOf(uid).contains(me) ? 1 : 0);
        ext.put("in_blacklist", me != 0 && st.person.blacklistOf(me).contains(uid) ? 1 : 0);
        ext.put("in_her_blacklist", inHerBlacklist ? 1 : 0);
        ext.put("is_join_meet", st.dating.profiles.containsKey(uid) ? 1 : 0);
        ext.put("is_logoff", 0);
        ext.put("home_page_privacy", privacy);
        ext.put("share", share);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("top", top);
        data.put("head", headModules);
        data.put("ext", ext);
        data.put("is_follow", isFollow);
        return data;
    }

    /** The dating profile of uid as viewer me may see it; join states decide what the page shows. */
    static Object profile(State st, int me, int uid) throws ApiException {
        State.User u = st.users.get(uid);
        if (u == null) throw new ApiException(RET_NO_SUCH_USER, "用户不存在");
        DatingData.Profile p = st.dating.profiles.get(uid);
        DatingData.Profile mine = me == 0 ? null : st.dating.profiles.get(me);
        JSONObject d = new JSONObject();
        d.put("uid", uid);
        d.put("open_meet_app", st.person.meetAppOpen ? 1 : 0);
        d.put("join_status", p == null ? 0 : 1);
        d.put("join_status_me", mine == null ? 0 : 1);
        boolean friends = me != 0 && st.followsOf(me).contains(uid) && st.followsOf(uid).contains(me);
        d.put("is_friend", friends ? 1 : 0);
        JSONObject src = p == null ? new JSONObject() : p.details;
        d.put("privacy_status", src.getIntValue("privacy_status"));
        d.put("review_status_me", mine == null ? -1 : 1);
        d.put("admin_need_vip", 0);
        d.put("is_meet_vip", st.screens.vips.contains(me) ? 1 : 0);
        JSONArray photos = src.getJSONArray("photos") == null ? new JSONArray() : src.getJSONArray("photos");
        d.put("photos_num", photos.size());
        d.put("photos", photos);
        d.put("nickname", src.getString("nickname") == null ? u.username : src.getString("nickname"));
        d.put("meet_avatar", src.getString("meet_avatar"));
        d.put("sync_avatar", src.getIntValue("sync_avatar"));
        d.put("declaration", src.getString("declaration"));
        d.put("declaration_status", src.containsKey("declaration_status") ? src.getIntValue("declaration_status") : 1);
        JSONObject audio = src.getJSONObject("audio");
        if (audio == null || audio.isEmpty()) {
            audio = new JSONObject();
            audio.put("url", "");
            audio.put("attach_time", 0);
        }
        d.put("audio", audio);
        d.put("tags", src.getJSONArray("tags") == null ? new JSONArray() : src.getJSONArray("tags"));
        JSONObject list = new JSONObject();
        list.put("gender", PersonData.optionName("gender", p == null ? 0 : p.gender));
        String birthday = src.getString("birthday_text");
        list.put("birthday", birthday == null ? "" : birthday);
        list.put("age", p == null || p.age.isEmpty() ? "0岁" : p.age + "岁");
        list.put("constellation", p == null ? "" : p.constellation);
        list.put("height", p == null ? "" : p.height.toUpperCase(java.util.Locale.ROOT));
        list.put("weight", src.getIntValue("weight") == 0 ? "" : src.getIntValue("weight") + "KG");
        list.put("education", p == null ? "" : p.education);
        list.put("job", p == null ? "" : p.job);
        list.put("income", PersonData.optionName("income", src.getIntValue("income")));
        list.put("house", PersonData.optionName("house", src.getIntValue("house")));
        list.put("car", PersonData.optionName("car", src.getIntValue("car")));
        list.put("marital_status", PersonData.optionName("marital_status", src.getIntValue("marital_status")));
        list.put("habitation", src.getString("habitation") == null ? "" : src.getString("habitation"));
        list.put("remark", src.getString("remark") == null ? "" : src.getString("remark"));
        d.put("list", list);
        JSONObject visible = new JSONObject();
        for (String k : new String[]{"constellation", "weight", "education", "job", "income", "house", "car", "marital_status"}) visible.put(k, 1);
        d.put("list_visible", visible);
        d.put("list_options", PersonData.listOptions());
        JSONObject percent = new JSONObject();
        percent.put("percent_int", p == null ? 0 : Math.min(100, 20 + photos.size() * 10 + (src.getString("declaration") == null || src.getString("declaration").isEmpty() ? 0 : 20)));
        d.put("profile_percent", percent);
        List<String> names = new ArrayList<>();
        names.add(u.username + "的小号");
        names.add("快乐的" + u.username);
        d.put("nickname_recommend", names);
        d.put("distance", "");
        return d;
    }

    /** Saves the signed-in user's dating profile from the editor; photos get server ids. */
    static Object save(State st, int me, ApiRequest req) throws ApiException {
        JSONObject in = JSON.parseObject(req.require("profile"));
        DatingData.Profile profile = st.dating.profileOf(me);
        JSONObject p = profile.details;
        if (in.containsKey("gender")) profile.gender = in.getIntValue("gender");
        if (in.containsKey("height")) profile.height = in.getIntValue("height") == 0 ? "" : in.getIntValue("height") + "cm";
        if (in.containsKey("education")) profile.education = PersonData.optionName("education", in.getIntValue("education"));
        if (in.containsKey("job")) profile.job = PersonData.optionName("job", in.getIntValue("job"));
        for (String k : new String[]{"weight", "income", "house", "car", "marital_status",
                "want_age", "want_gender", "want_height", "want_income", "sync_avatar", "privacy_status"}) {
            if (in.containsKey(k)) p.put(k, in.getIntValue(k));
        }
        for (String k : new String[]{"habitation", "remark", "meet_avatar"}) {
            if (in.containsKey(k)) p.put(k, in.getString(k));
        }
        if (in.containsKey("declaration")) {
            p.put("declaration", in.getString("declaration"));
            if ("1".equals(req.param("declaration_change"))) p.put("declaration_status", 1);
        }
        if (in.containsKey("birthday")) {
            long seconds = in.getLongValue("birthday");
            if (seconds != 0) {
                java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
                c.setTimeInMillis(seconds * 1000);
                p.put("birthday_text", String.format(java.util.Locale.ROOT, "%04d/%02d/%02d", c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH)));
                int age = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - c.get(java.util.Calendar.YEAR);
                profile.age = String.valueOf(age);
            }
        }
        if (in.getJSONObject("audio") != null) {
            JSONObject a = in.getJSONObject("audio");
            p.put("audio", a.getIntValue("is_delete") == 1 ? new JSONObject() : a);
        }
        if (in.containsKey("tags")) p.put("tags", in.getJSONArray("tags"));
        JSONArray photos = new JSONArray();
        JSONArray given = in.getJSONArray("photos");
        if (given != null) {
            for (Object o : given) {
                JSONObject ph = (JSONObject) o;
                JSONObject saved = new JSONObject();
                int id = ph.getIntValue("id");
                // a new photo must be a file the caller stored through the upload route
                if (id == 0 && (ph.getString("key") == null || !st.uploads.files.containsKey(ph.getString("key")))) {
                    throw new ApiException(RET_PHOTO_NOT_UPLOADED, "照片还没有上传");
                }
                saved.put("id", id == 0 ? ++st.person.lastPhotoId : id);
                saved.put("url", ph.getString("url"));
                saved.put("big_url", ph.getString("big_url") == null ? ph.getString("url") : ph.getString("big_url"));
                saved.put("key", ph.getString("key"));
                saved.put("width", ph.getIntValue("width"));
                saved.put("height", ph.getIntValue("height"));
                saved.put("video_url", ph.getString("video_url"));
                saved.put("status", 1);
                photos.add(saved);
            }
        } else if (p.getJSONArray("photos") != null) {
            photos = p.getJSONArray("photos");
        }
        p.put("photos", photos);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("all_photos", photos);
        data.put("share_txt", "我更新了交友资料");
        return data;
    }
}
