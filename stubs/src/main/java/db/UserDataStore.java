// Stand-in for the maker's dbhelper library: the DAOs of the user tables.
package db;

import userdb.DatabaseManager;

public final class UserDataStore {

    private static final UserDao USER = new UserDao(DatabaseManager.TABLE_USER);
    private static final UserDao OLD_USER = new UserDao(DatabaseManager.TABLE_OLD_USER);

    private UserDataStore() {
    }

    /** The accounts signed in on this device. */
    public static UserDao getUserDao() {
        return USER;
    }

    /** The table older versions kept accounts in; moved to {@link #getUserDao} at start. */
    public static UserDao getOldUserDao() {
        return OLD_USER;
    }
}
