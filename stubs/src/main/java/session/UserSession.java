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

    /** The signed-in user's id as text ("0" when signed out). */
    public String getUserId() {
        return String.valueOf(account.LoginManager.getInstance().getUid());
    }

    /** Deletes the message from this device's conversations (the other side keeps its copy). */
    public void deleteMessage(com.qianfan.qfim.db.dbhelper.model.im.QfMessage message) {
        com.qianfan.qfim.core.ConversationManager.INSTANCE.deleteMessage(message);
    }
}
