// Stand-in for the maker's dbhelper library: the DAOs of the user tables and of the greenDAO tables.
package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.greendao.CityInfoEntityDao;
import com.greendao.IdEntityDao;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.MyDraftEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.greendao.UserLoginEntityDao;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

import userdb.DatabaseManager;

public final class UserDataStore {

    private static final UserDao USER = new UserDao(DatabaseManager.TABLE_USER);
    private static final UserDao OLD_USER = new UserDao(DatabaseManager.TABLE_OLD_USER);
    private static UserDataStore instance;

    private final Context app;
    /** The greenDAO tables ("qf_dao.db"), each made on first use. */
    private final Database dao;
    private CityInfoEntityDao cityDao;
    private MyDraftEntityDao myDraftEntityDao;
    private Pai_PublishEntityDao paiPublishEntityDao;
    private PublishVideoEntityDao publishVideoEntityDao;
    private ImagePathEntityDao imagePathEntityDao;
    private ImageEntityDao imageEntityDao;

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
            cityDao = new CityInfoEntityDao(config(CityInfoEntityDao.class));
        }
        return cityDao;
    }

    /** The drafts (forum posts and "pai" posts) kept on the device. */
    public static MyDraftEntityDao getMyDraftEntityDao() {
        return getInstance().drafts();
    }

    /** The saved "pai" post drafts. */
    public static Pai_PublishEntityDao getPaiPublishEntityDao() {
        return getInstance().paiPublish();
    }

    /** The videos of the saved "pai" drafts. */
    public static PublishVideoEntityDao getPublishVideoEntityDao() {
        return getInstance().publishVideo();
    }

    /** The images of the saved "pai" drafts. */
    public static ImagePathEntityDao getImagePathEntityDao() {
        return getInstance().imagePath();
    }

    /** The images attached to drafts. */
    public static ImageEntityDao getImageEntityDao() {
        return getInstance().image();
    }

    private synchronized MyDraftEntityDao drafts() {
        if (myDraftEntityDao == null) {
            myDraftEntityDao = new MyDraftEntityDao(config(MyDraftEntityDao.class));
        }
        return myDraftEntityDao;
    }

    private synchronized Pai_PublishEntityDao paiPublish() {
        if (paiPublishEntityDao == null) {
            paiPublishEntityDao = new Pai_PublishEntityDao(config(Pai_PublishEntityDao.class));
        }
        return paiPublishEntityDao;
    }

    private synchronized PublishVideoEntityDao publishVideo() {
        if (publishVideoEntityDao == null) {
            publishVideoEntityDao = new PublishVideoEntityDao(config(PublishVideoEntityDao.class));
        }
        return publishVideoEntityDao;
    }

    private synchronized ImagePathEntityDao imagePath() {
        if (imagePathEntityDao == null) {
            imagePathEntityDao = new ImagePathEntityDao(config(ImagePathEntityDao.class));
        }
        return imagePathEntityDao;
    }

    private synchronized ImageEntityDao image() {
        if (imageEntityDao == null) {
            imageEntityDao = new ImageEntityDao(config(ImageEntityDao.class));
        }
        return imageEntityDao;
    }

    /** The DAO's config, its table made if not there yet. */
    private DaoConfig config(Class<? extends AbstractDao<?, ?>> daoClass) {
        DaoConfig config = new DaoConfig(dao, daoClass);
        IdEntityDao.createTable(config);
        config.initIdentityScope(IdentityScopeType.None);
        return config;
    }

    private boolean readTablesMade;

    /** The reading tables: where each post was left, and the read history. */
    private synchronized void readTables() {
        if (readTablesMade) return;
        dao.execSQL("CREATE TABLE IF NOT EXISTS forum_view_state (tid INTEGER PRIMARY KEY, scroll_y INTEGER, type INTEGER)");
        dao.execSQL("CREATE TABLE IF NOT EXISTS view_history (uid INTEGER, side_id INTEGER, type INTEGER, content TEXT, "
                + "num_replay INTEGER, num_like INTEGER, time INTEGER, PRIMARY KEY (uid, side_id, type))");
        readTablesMade = true;
    }

    public synchronized ForumViewStateEntity getForumViewState(int tid) {
        readTables();
        try (Cursor c = dao.rawQuery("SELECT scroll_y, type FROM forum_view_state WHERE tid = ?", new String[]{String.valueOf(tid)})) {
            return c.moveToFirst() ? new ForumViewStateEntity(tid, c.getInt(0), c.getInt(1)) : null;
        }
    }

    /** Inserts or replaces the post's row. */
    public synchronized void save(ForumViewStateEntity state) {
        readTables();
        dao.execSQL("INSERT OR REPLACE INTO forum_view_state (tid, scroll_y, type) VALUES (?, ?, ?)",
                new Object[]{state.getTid(), state.getScrollY(), state.getType()});
    }

    /** One entry per user and item: reading it again moves it to the top with the new counts. */
    public synchronized void insertViewHistory(ViewHistoryItemEntity item) {
        readTables();
        dao.execSQL("INSERT OR REPLACE INTO view_history (uid, side_id, type, content, num_replay, num_like, time) VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{item.getUid(), item.getSide_id(), item.getType(), item.getContent(), item.getNum_replay(),
                        item.getNum_like(), System.currentTimeMillis()});
    }

    /** The user's read history, newest first. */
    public synchronized List<ViewHistoryItemEntity> getViewHistory(int uid) {
        readTables();
        List<ViewHistoryItemEntity> list = new ArrayList<>();
        try (Cursor c = dao.rawQuery("SELECT side_id, type, content, num_replay, num_like, time FROM view_history WHERE uid = ? ORDER BY time DESC",
                new String[]{String.valueOf(uid)})) {
            while (c.moveToNext()) {
                ViewHistoryItemEntity e = new ViewHistoryItemEntity();
                e.setUid(uid);
                e.setSide_id(c.getInt(0));
                e.setType(c.getInt(1));
                e.setContent(c.getString(2));
                e.setNum_replay(c.getInt(3));
                e.setNum_like(c.getInt(4));
                e.setTime(c.getLong(5));
                list.add(e);
            }
        }
        return list;
    }
    private UserLoginEntityDao loginDao;

    /** The accounts of the login drop-down (name and password kept for filling in). */
    public synchronized UserLoginEntityDao getUserLoginDao() {
        if (loginDao == null) {
            loginDao = new UserLoginEntityDao(config(UserLoginEntityDao.class));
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

    /** Stores the signed-in user's account row again (after a profile change). */
    public synchronized void update(UserDataEntity entity) {
        if (entity == null) return;
        List<UserDataEntity> rows = new ArrayList<>();
        rows.add(entity);
        getUserDao().deleteByUid(entity.getUid());
        getUserDao().insertAll(rows);
    }
}
