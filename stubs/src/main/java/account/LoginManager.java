// Stand-in for the maker's account library: who is logged in (uid, token, name, avatar).
package account;

/** The logged-in user; {@link #isLogin} is true while a token is held. */
public final class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private int uid;
    private String token;
    private String userName;
    private String avatar;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isLogin() {
        return token != null && !token.isEmpty();
    }

    public synchronized int getUid() {
        return uid;
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized String getUserName() {
        return userName;
    }

    public synchronized String getAvatar() {
        return avatar;
    }

    /** A login the server granted. */
    public synchronized void login(int uid, String token, String userName, String avatar) {
        this.uid = uid;
        this.token = token;
        this.userName = userName;
        this.avatar = avatar;
    }

    /** The server's current name and avatar for the logged-in user. */
    public synchronized void updateUserInfo(String userName, String avatar) {
        this.userName = userName;
        this.avatar = avatar;
    }

    public synchronized void clearLogin() {
        uid = 0;
        token = null;
        userName = null;
        avatar = null;
    }
}
