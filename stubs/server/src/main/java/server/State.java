// Stand-in for the app's backend: everything the server knows, in memory.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The server's data. Routes read and change it under the server's lock; a restart starts fresh. */
public final class State {
    /** Site settings the app reads at start (name -> value). */
    public final Map<String, Object> settings = new LinkedHashMap<>();
    /**
     * Signed-in sessions: each login token handed out -> the user's id. The app sends it as the
     * "authorization" header (user/login-status) or as the "token" parameter (user/info).
     */
    public final Map<String, Integer> sessions = new LinkedHashMap<>();

    /** The bottom tabs of the app's layout configuration, in order: type and tab_name. */
    public final List<Map<String, Object>> modules = new ArrayList<>();

    /** Accounts by uid: username, avatar. */
    public final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();

    State() {
        settings.put("site_name", "本地站点");
        settings.put("login_mode", 1);
        settings.put("open_register", 1);
        addModule("dynamic", "首页");
        addModule("forum", "论坛");
        addModule("message", "消息");
        addModule("my", "我的");
    }

    /** Appends a bottom tab. */
    public void addModule(String type, String tabName) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("tab_name", tabName);
        modules.add(m);
    }
}
