// Stand-in for the app's backend: whether the device's session is still signed in.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/** The session is the "authorization" header; a token the server does not know is signed out. */
final class SessionRoutes {

    private SessionRoutes() {
    }

    static void register() {
        StandInServer.route("GET", "/v5_0/user/login-status", (req, st) -> {
            String token = req.header("authorization");
            Integer uid = token == null ? null : st.sessions.get(token);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", uid == null ? 0 : uid);
            m.put("login_status", uid == null ? 0 : 1);
            State.User user = uid == null ? null : st.users.get(uid);
            if (user != null && user.username != null) m.put("username", user.username);
            return m;
        });
    }
}
