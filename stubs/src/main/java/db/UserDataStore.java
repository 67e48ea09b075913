// Stand-in for the maker's dbhelper library: the DAOs of the user tables and of the greenDAO tables.
package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.greendao.CityInfoEntityDao;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import userdb.DatabaseManager;

public final class UserDataStore {

    private static final UserDao USER = new UserDao(DatabaseManager.TABLE_USER);
    private static final UserDao OLD_USER = new UserDao(DatabaseManager.TABLE_OLD_USER);
    private static UserDataStore instance;

    private final Context app;
    /** The greenDAO tables ("qf_dao.db"), each made on first use. */
    private final Database dao;
    private CityInfoEntityDao cityDao;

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
}
