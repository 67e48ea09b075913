// Stand-in for the maker's dbhelper library: the DAOs of the user tables and of the greenDAO tables.
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.greendao.CityInfoEntityDao;
import com.greendao.UserLoginEntityDao;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.ActivityUtils;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Collections;
import java.util.List;

import userdb.DatabaseManager;

public final class UserDataStore {

    private static final UserDao USER = new UserDao(DatabaseManager.TABLE_USER);
    private static final UserDao OLD_USER = new UserDao(DatabaseManager.TABLE_OLD_USER);
    private static UserDataStore instance;

    private final Context app;
    /** The greenDAO tables ("qf_dao.db"), each made on first use. */
    private final Database dao;
    private CityInfoEntityDao cityDao;
    private UserLoginEntityDao loginDao;

    private UserDataStore(Context app) {
        this.app = app;
        SQLiteOpenHelper helper = new SQLiteOpenHelper(app, "qf_dao.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        };
        dao = new StandardDatabase(helper.getWritableDatabase());
    }

    /** The accounts signed in on this device. */
    public static UserDao getUserDao() {
        return USER;
    }

    /** The table older versions kept accounts in; moved to {@link #getUserDao} at start. */
    public static UserDao getOldUserDao() {
        return OLD_USER;
    }

    public static synchronized UserDataStore getInstance() {
        Context app = ActivityUtils.getContext();
        // A new Application (a restarted process) opens its own database.
        if (instance == null || instance.app != app) instance = new UserDataStore(app);
        return instance;
    }

    /** The accounts signed in on this device, by uid. */
    public List<UserDataEntity> getUsers() {
        return USER.loadAll();
    }

    /** Keeps (or updates) the user among the device's accounts. */
    public void saveUserData(UserDataEntity user) {
        USER.insertAll(Collections.singletonList(user));
    }

    /** The saved weather cities. */
    public synchronized CityInfoEntityDao getCityDao() {
        if (cityDao == null) {
            CityInfoEntityDao.createTable(dao, true);
            DaoConfig config = new DaoConfig(dao, CityInfoEntityDao.class);
            config.initIdentityScope(IdentityScopeType.None);
            cityDao = new CityInfoEntityDao(config);
        }
        return cityDao;
    }

    /** The accounts of the login drop-down (name and password kept for filling in). */
    public synchronized UserLoginEntityDao getUserLoginDao() {
        if (loginDao == null) {
            UserLoginEntityDao.createTable(dao, true);
            DaoConfig config = new DaoConfig(dao, UserLoginEntityDao.class);
            config.initIdentityScope(IdentityScopeType.None);
            loginDao = new UserLoginEntityDao(config);
        }
        return loginDao;
    }

    /** A query over the login drop-down's accounts. */
    public QueryBuilder<UserLoginEntity> queryBuilder() {
        return getUserLoginDao().queryBuilder();
    }

    /** Saves a changed account of the login drop-down. */
    public void update(UserLoginEntity entity) {
        getUserLoginDao().update(entity);
    }
}
