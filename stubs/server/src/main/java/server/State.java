// Stand-in for the app's backend: everything the server knows, in memory.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/** The server's data. Routes read and change it under the server's lock; a restart starts fresh. */
public final class State {
    /** Site settings the app reads at start (name -> value). */
    public final Map<String, Object> settings = new LinkedHashMap<>();
    /** Signed-in sessions: the token the app sends as "authorization" -> the user's id. */
    public final Map<String, Integer> sessions = new LinkedHashMap<>();
    /** Boards, threads, failed posts, uploads and the users' contacts (PublishRoutes). */
    public final PublishState publish = new PublishState();

    State() {
        settings.put("site_name", "本地站点");
        settings.put("login_mode", 1);
        settings.put("open_register", 1);
    }
}
