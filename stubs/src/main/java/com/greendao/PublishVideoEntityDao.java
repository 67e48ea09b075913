// Stand-in for a DAO of the maker's generated greenDAO package.
package com.greendao;

import android.database.Cursor;

import com.wangjing.dbhelper.model.PublishVideoEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO of table "PUBLISH_VIDEO". */
public class PublishVideoEntityDao extends IdEntityDao<PublishVideoEntity> {

    public static final String TABLENAME = "PUBLISH_VIDEO";

    /** The columns, as properties for queries. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Path = new Property(1, String.class, "path", false, "PATH");
    }

    /**
     * Only the DaoConfig constructor is given in this stub; a greenDAO-generated DAO also has a
     * second constructor that takes the DaoSession.
     */
    public PublishVideoEntityDao(DaoConfig config) {
        super(config, PublishVideoEntity::new, PublishVideoEntity::setId);
    }

    @Override
    protected Object[] values(PublishVideoEntity entity) {
        return new Object[]{entity.getId(), entity.getPath()};
    }

    @Override
    public void readEntity(Cursor cursor, PublishVideoEntity entity, int offset) {
        entity.setId(longAt(cursor, offset));
        entity.setPath(stringAt(cursor, offset + 1));
    }
}
