// Stand-in for the maker's account library: the signed-in user.
package account;

/** The signed-in user's id (0 when nobody is signed in). */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private int userId;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public int getUserId() {
        return userId;
    }
}
