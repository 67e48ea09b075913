// Stand-in for a DAO of the maker's generated greenDAO package.
package com.greendao;

import android.database.Cursor;

import com.wangjing.dbhelper.model.ImageEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO of table "IMAGE". */
public class ImageEntityDao extends IdEntityDao<ImageEntity> {

    public static final String TABLENAME = "IMAGE";

    /** The columns, as properties for queries. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Path = new Property(1, String.class, "path", false, "PATH");
        public static final Property Pid = new Property(2, Long.class, "pid", false, "PID");
    }

    /**
     * Only the DaoConfig constructor is given in this stub; a greenDAO-generated DAO also has a
     * second constructor that takes the DaoSession.
     */
    public ImageEntityDao(DaoConfig config) {
        super(config, ImageEntity::new, ImageEntity::setId);
    }

    @Override
    protected Object[] values(ImageEntity entity) {
        return new Object[]{entity.getId(), entity.getPath(), entity.getPid()};
    }

    @Override
    public void readEntity(Cursor cursor, ImageEntity entity, int offset) {
        entity.setId(longAt(cursor, offset));
        entity.setPath(stringAt(cursor, offset + 1));
        entity.setPid(longAt(cursor, offset + 2));
    }
}
