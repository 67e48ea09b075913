// Stand-in for the app's backend: what the app fetches at start (layout configuration, the logged-in user).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** The layout configuration built from the state's modules, and the user a token stands for. */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register() {
        StandInServer.route("GET", "/v5_0/site/config", (req, st) -> {
            Map<String, Object> layout = new LinkedHashMap<>();
            layout.put("modules", new ArrayList<>(st.modules));
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("layout_setting", layout);
            return config;
        });
        // An unknown token is not an error: login_status 0 tells the app the login is gone.
        StandInServer.route("GET", "/v5_0/user/info", (req, st) -> {
            Integer uid = st.sessions.get(req.require("token"));
            Map<String, Object> info = new LinkedHashMap<>();
            State.User user = uid == null ? null : st.users.get(uid);
            info.put("login_status", user == null ? 0 : 1);
            if (user != null) {
                info.put("uid", uid);
                info.put("username", user.username);
                info.put("avatar", user.avatar);
            }
            return info;
        });
    }
}
