// Stand-in for the app's backend: users' home pages and dating profiles, in memory.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Home page facts (sign, private pages), blacklists and the dating profile's options; part of
 * {@link State}. The gender is the account's (State.User), the profiles are {@link DatingData#profiles}.
 */
public final class PersonData {
    /** uid -> signature. */
    public final Map<Integer, String> sign = new HashMap<>();
    /** Users whose home page only their followers may see. */
    public final Set<Integer> privatePages = new HashSet<>();
    /** uid -> the uids that uid blacklisted. */
    public final Map<Integer, Set<Integer>> blacklists = new HashMap<>();
    /**
     * Whether the site runs the dating module (profiles keep their own nickname and avatar); when it
     * does not, a profile's first photo may become the account avatar.
     */
    public boolean meetAppOpen = true;
    /** The gifts the site offers (the gift dialog's rows). */
    public final List<String> giftNames = new ArrayList<>(List.of("玫瑰", "爱心", "蛋糕"));
    /** Photo ids handed out. */
    public int lastPhotoId = 100;

    PersonData() {
    }

    public Set<Integer> blacklistOf(int uid) {
        return blacklists.computeIfAbsent(uid, k -> new HashSet<>());
    }

    /** The option lists of a dating profile (name -> options of name and val). */
    public static List<JSONObject> listOptions() {
        List<JSONObject> lists = new ArrayList<>();
        lists.add(options("gender", "男", "1", "女", "2", "保密", "0"));
        lists.add(options("education", "大专", "1", "本科", "2", "硕士", "3"));
        lists.add(options("job", "学生", "1", "IT/互联网", "2", "其他", "3"));
        lists.add(options("income", "5000以下", "1", "5000-10000", "2", "10000以上", "3"));
        lists.add(options("house", "已购房", "1", "租房", "2"));
        lists.add(options("car", "已购车", "1", "暂无", "2"));
        lists.add(options("marital_status", "单身", "1", "离异", "2"));
        lists.add(options("want_age", "18-25岁", "1", "26-35岁", "2"));
        lists.add(options("want_gender", "男", "1", "女", "2"));
        lists.add(options("want_height", "160CM以上", "1", "170CM以上", "2"));
        lists.add(options("want_income", "5000以上", "1", "10000以上", "2"));
        return lists;
    }

    private static JSONObject options(String name, String... pairs) {
        JSONObject o = new JSONObject();
        o.put("name", name);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) {
            JSONObject item = new JSONObject();
            item.put("name", pairs[i]);
            item.put("val", pairs[i + 1]);
            list.add(item);
        }
        o.put("options", list);
        return o;
    }

    /** The option name of value val in list name ("" when none). */
    public static String optionName(String name, int val) {
        for (JSONObject list : listOptions()) {
            if (!name.equals(list.getString("name"))) continue;
            for (Object o : list.getJSONArray("options")) {
                JSONObject item = (JSONObject) o;
                if (String.valueOf(val).equals(item.getString("val"))) return item.getString("name");
            }
        }
        return "";
    }
}
