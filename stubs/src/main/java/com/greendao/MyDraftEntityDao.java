// Stand-in for a DAO of the maker's generated greenDAO package.
package com.greendao;

import android.database.Cursor;

import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO of table "MY_DRAFT". */
public class MyDraftEntityDao extends IdEntityDao<MyDraftEntity> {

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
        // Rows are loaded as NewDraftEntity objects in this stub, while a greenDAO-generated DAO
        // builds its own entity class, MyDraftEntity. Only the DaoConfig constructor is given
        // here; a generated DAO also has one that takes the DaoSession.
        super(config, NewDraftEntity::new, MyDraftEntity::setId);
    }

    @Override
    protected Object[] values(MyDraftEntity entity) {
        return new Object[]{entity.getId(), entity.getUid(), entity.getType(), entity.getState(), entity.getTitle(), entity.getPublishJson(), entity.getReason(), entity.getPid(), entity.getTime()};
    }

    @Override
    public void readEntity(Cursor cursor, MyDraftEntity entity, int offset) {
        entity.setId(longAt(cursor, offset));
        entity.setUid(stringAt(cursor, offset + 1));
        entity.setType(intAt(cursor, offset + 2));
        entity.setState(intAt(cursor, offset + 3));
        entity.setTitle(stringAt(cursor, offset + 4));
        entity.setPublishJson(stringAt(cursor, offset + 5));
        entity.setReason(stringAt(cursor, offset + 6));
        entity.setPid(longAt(cursor, offset + 7));
        entity.setTime(longAt(cursor, offset + 8));
    }
}
