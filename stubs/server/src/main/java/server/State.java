// Stand-in for the app's backend: everything the server knows, in memory.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/** The server's data. Routes read and change it under the server's lock; a restart starts fresh. */
public final class State {
    /** Site settings the app reads at start (name -> value). */
    public final Map<String, Object> settings = new LinkedHashMap<>();
    /** The wallet, red packets, coupons and gift of the signed-in account. */
    public final WalletState wallet = new WalletState();
    /** Signed-in sessions: the token the app sends as "authorization" -> the user's id. */
    public final Map<String, Integer> sessions = new LinkedHashMap<>();

    State() {
        settings.put("site_name", "本地站点");
        settings.put("login_mode", 1);
        settings.put("open_register", 1);
    }
}
