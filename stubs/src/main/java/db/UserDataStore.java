// Stand-in for the maker's dbhelper library: the DAOs of the user's tables.
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.MyDraftEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.wangjing.utilslibrary.ActivityUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import userdb.DatabaseManager;

/**
 * The account tables (in DatabaseManager's database) and the draft tables, greenDAO DAOs over
 * "user_data.db", opened on first use.
 */
public final class UserDataStore {

    private static final UserDao USER = new UserDao(DatabaseManager.TABLE_USER);
    private static final UserDao OLD_USER = new UserDao(DatabaseManager.TABLE_OLD_USER);

    /** The accounts signed in on this device. */
    public static UserDao getUserDao() {
        return USER;
    }

    /** The table older versions kept accounts in; moved to {@link #getUserDao} at start. */
    public static UserDao getOldUserDao() {
        return OLD_USER;
    }

    private static final String DB_NAME = "user_data.db";
    private static final int DB_VERSION = 1;

    private static Context openedFor;
    private static Database database;
    private static MyDraftEntityDao myDraftEntityDao;
    private static Pai_PublishEntityDao paiPublishEntityDao;
    private static PublishVideoEntityDao publishVideoEntityDao;
    private static ImagePathEntityDao imagePathEntityDao;
    private static ImageEntityDao imageEntityDao;

    private UserDataStore() {
    }

    public static synchronized MyDraftEntityDao getMyDraftEntityDao() {
        open();
        return myDraftEntityDao;
    }

    public static synchronized Pai_PublishEntityDao getPaiPublishEntityDao() {
        open();
        return paiPublishEntityDao;
    }

    public static synchronized PublishVideoEntityDao getPublishVideoEntityDao() {
        open();
        return publishVideoEntityDao;
    }

    public static synchronized ImagePathEntityDao getImagePathEntityDao() {
        open();
        return imagePathEntityDao;
    }

    public static synchronized ImageEntityDao getImageEntityDao() {
        open();
        return imageEntityDao;
    }

    private static void open() {
        Context context = ActivityUtils.getContext();
        if (database != null && openedFor == context) return;
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createAll(new StandardDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                createAll(new StandardDatabase(db));
            }
        };
        database = new StandardDatabase(helper.getWritableDatabase());
        openedFor = context;
        myDraftEntityDao = new MyDraftEntityDao(config(MyDraftEntityDao.class));
        paiPublishEntityDao = new Pai_PublishEntityDao(config(Pai_PublishEntityDao.class));
        publishVideoEntityDao = new PublishVideoEntityDao(config(PublishVideoEntityDao.class));
        imagePathEntityDao = new ImagePathEntityDao(config(ImagePathEntityDao.class));
        imageEntityDao = new ImageEntityDao(config(ImageEntityDao.class));
    }

    private static void createAll(Database db) {
        MyDraftEntityDao.createTable(db, true);
        Pai_PublishEntityDao.createTable(db, true);
        PublishVideoEntityDao.createTable(db, true);
        ImagePathEntityDao.createTable(db, true);
        ImageEntityDao.createTable(db, true);
    }

    private static DaoConfig config(Class<? extends AbstractDao<?, ?>> dao) {
        DaoConfig config = new DaoConfig(database, dao);
        config.initIdentityScope(IdentityScopeType.None);
        return config;
    }
}
