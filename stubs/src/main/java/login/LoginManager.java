// Stand-in for the maker's account library: who is signed in.
package login;

import com.wangjing.dbhelper.model.UserDataEntity;

/** The signed-in user's profile; empty values while nobody is signed in. */
public final class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();
    private UserDataEntity user;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public synchronized void updateUserInfo(UserDataEntity user) {
        this.user = user;
    }

    public synchronized UserDataEntity getUserDataEntity() {
        return user;
    }

    public synchronized String getUserName() {
        return user == null ? "" : user.getUsername();
    }

    public synchronized String getPhone() {
        return user == null ? "" : user.getPhone();
    }

    public synchronized String getFaceurl() {
        return user == null ? "" : user.getFaceurl();
    }
}
