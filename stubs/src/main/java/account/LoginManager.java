// Stand-in for the maker's account library holder of the signed-in user.
package account;

import com.wangjing.dbhelper.model.UserDataEntity;

/** Who is signed in on this phone: the user's data and the session token the server gave. */
public final class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private UserDataEntity user;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Signed in: a user with a session token is kept. */
    public synchronized boolean isLogin() {
        return user != null && user.getToken() != null && !user.getToken().isEmpty();
    }

    public synchronized int getUid() {
        return isLogin() ? user.getUid() : 0;
    }

    public synchronized String getToken() {
        return isLogin() ? user.getToken() : null;
    }

    /** Keeps the signed-in user's data (after a login or a profile change). */
    public synchronized void updateUserInfo(UserDataEntity entity) {
        user = entity;
    }

    public synchronized void clearLogin() {
        user = null;
    }
}
