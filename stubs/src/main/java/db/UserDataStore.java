// Stand-in for the maker's local database holder (greenDAO over the app's SQLite file).
package db;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.greendao.CityInfoEntityDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** The app's local database ("qf_user.db") and its DAOs; tables are made on first use. */
public final class UserDataStore {

    private static UserDataStore instance;
    private final Application app;
    private final Database db;
    private CityInfoEntityDao cityDao;

    private UserDataStore(Application app) {
        this.app = app;
        SQLiteOpenHelper helper = new SQLiteOpenHelper(app, "qf_user.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        };
        db = new StandardDatabase(helper.getWritableDatabase());
    }

    public static synchronized UserDataStore getInstance() {
        Application app = application();
        // A new Application (a restarted process) opens its own database.
        if (instance == null || instance.app != app) instance = new UserDataStore(app);
        return instance;
    }

    public synchronized CityInfoEntityDao getCityDao() {
        if (cityDao == null) {
            CityInfoEntityDao.createTable(db, true);
            DaoConfig config = new DaoConfig(db, CityInfoEntityDao.class);
            config.initIdentityScope(IdentityScopeType.None);
            cityDao = new CityInfoEntityDao(config);
        }
        return cityDao;
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
