// Stand-in for the maker's dbhelper library: the DAOs of the user tables.
package db;

import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.Collections;
import java.util.List;

import userdb.DatabaseManager;

public final class UserDataStore {

    private static final UserDao USER = new UserDao(DatabaseManager.TABLE_USER);
    private static final UserDao OLD_USER = new UserDao(DatabaseManager.TABLE_OLD_USER);
    private static final UserDataStore INSTANCE = new UserDataStore();

    private UserDataStore() {
    }

    public static UserDataStore getInstance() {
        return INSTANCE;
    }

    /** The accounts signed in on this device. */
    public static UserDao getUserDao() {
        return USER;
    }

    /** The table older versions kept accounts in; moved to {@link #getUserDao} at start. */
    public static UserDao getOldUserDao() {
        return OLD_USER;
    }

    /** The accounts signed in on this device, by uid. */
    public List<UserDataEntity> getUsers() {
        return USER.loadAll();
    }

    /** Keeps (or updates) the user among the device's accounts. */
    public void saveUserData(UserDataEntity user) {
        USER.insertAll(Collections.singletonList(user));
    }
}
