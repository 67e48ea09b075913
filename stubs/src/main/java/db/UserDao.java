// Stand-in for the maker's dbhelper library: the rows of one user table.
package db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.ArrayList;
import java.util.List;

import userdb.DatabaseManager;

public class UserDao {

    private final String table;

    UserDao(String table) {
        this.table = table;
    }

    /** Every row, by uid. */
    public List<UserDataEntity> loadAll() {
        List<UserDataEntity> list = new ArrayList<>();
        try (Cursor c = DatabaseManager.db().query(table, new String[]{"json"}, null, null, null, null, "uid")) {
            while (c.moveToNext()) list.add(JSON.parseObject(c.getString(0), UserDataEntity.class));
        }
        return list;
    }

    /** Inserts or replaces each user (by uid), all or none. */
    public void insertAll(List<UserDataEntity> users) {
        SQLiteDatabase db = DatabaseManager.db();
        db.beginTransaction();
        try {
            for (UserDataEntity u : users) {
                ContentValues v = new ContentValues();
                v.put("uid", u.getUid());
                v.put("json", JSON.toJSONString(u));
                db.insertWithOnConflict(table, null, v, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteByUid(int uid) {
        DatabaseManager.db().delete(table, "uid = ?", new String[]{String.valueOf(uid)});
    }

    public void deleteAll() {
        DatabaseManager.db().delete(table, null, null);
    }
}
