// Stand-in for the maker's session store: cached user data of this device.
package session;

public final class UserSession {

    public static final UserSession INSTANCE = new UserSession();

    private final java.util.Map<String, Object> cache = new java.util.HashMap<>();
    private final java.util.Map<String, Object> userInfo = new java.util.HashMap<>();

    public synchronized void clearUserInfo() {
        userInfo.clear();
    }

    public synchronized void clearCache() {
        cache.clear();
    }
}
