// Stand-in for a DAO of the maker's generated greenDAO package (written as greenDAO's generator writes them).
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO of table "MY_DRAFT". */
public class MyDraftEntityDao extends AbstractDao<MyDraftEntity, Long> {

    public static final String TABLENAME = "MY_DRAFT";

    /** The columns, as properties for queries. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Uid = new Property(1, String.class, "uid", false, "UID");
        public static final Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public static final Property State = new Property(3, Integer.class, "state", false, "STATE");
        public static final Property Title = new Property(4, String.class, "title", false, "TITLE");
        public static final Property PublishJson = new Property(5, String.class, "publishJson", false, "PUBLISH_JSON");
        public static final Property Reason = new Property(6, String.class, "reason", false, "REASON");
        public static final Property Pid = new Property(7, Long.class, "pid", false, "PID");
        public static final Property Time = new Property(8, Long.class, "time", false, "TIME");
    }

    public MyDraftEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MY_DRAFT\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"UID\" TEXT, \"TYPE\" INTEGER, \"STATE\" INTEGER, \"TITLE\" TEXT, \"PUBLISH_JSON\" TEXT, \"REASON\" TEXT, \"PID\" INTEGER, \"TIME\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_DRAFT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyDraftEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(4, state);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        String publishJson = entity.getPublishJson();
        if (publishJson != null) {
            stmt.bindString(6, publishJson);
        }
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(7, reason);
        }
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(8, pid);
        }
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(9, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyDraftEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(4, state);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        String publishJson = entity.getPublishJson();
        if (publishJson != null) {
            stmt.bindString(6, publishJson);
        }
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(7, reason);
        }
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(8, pid);
        }
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(9, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MyDraftEntity readEntity(Cursor cursor, int offset) {
        MyDraftEntity entity = new NewDraftEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyDraftEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setState(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPublishJson(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReason(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPid(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(MyDraftEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyDraftEntity entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(MyDraftEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
