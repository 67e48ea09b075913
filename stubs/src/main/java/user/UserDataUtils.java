// Stand-in for the maker's account library: the signed-in user's data, read from the account store.
package user;

import account.LoginManager;

public class UserDataUtils {

    private static final UserDataUtils INSTANCE = new UserDataUtils();

    public static UserDataUtils getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return LoginManager.getInstance().isLogin();
    }

    /** The signed-in user's avatar URL ("" when none). */
    public String getFaceurl() {
        return LoginManager.getInstance().getFaceurl();
    }
}
