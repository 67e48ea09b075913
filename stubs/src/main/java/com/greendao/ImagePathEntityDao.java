// Stand-in for a DAO of the maker's generated greenDAO package.
package com.greendao;

import android.database.Cursor;

import com.wangjing.dbhelper.model.ImagePathEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO of table "IMAGE_PATH". */
public class ImagePathEntityDao extends IdEntityDao<ImagePathEntity> {

    public static final String TABLENAME = "IMAGE_PATH";

    /** The columns, as properties for queries. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Path = new Property(1, String.class, "path", false, "PATH");
        public static final Property PaiPublish = new Property(2, Long.class, "paiPublish", false, "PAI_PUBLISH");
    }

    /**
     * Only the DaoConfig constructor is given in this stub; a greenDAO-generated DAO also has a
     * second constructor that takes the DaoSession.
     */
    public ImagePathEntityDao(DaoConfig config) {
        super(config, ImagePathEntity::new, ImagePathEntity::setId);
    }

    @Override
    protected Object[] values(ImagePathEntity entity) {
        return new Object[]{entity.getId(), entity.getPath(), entity.getPaiPublish()};
    }

    @Override
    public void readEntity(Cursor cursor, ImagePathEntity entity, int offset) {
        entity.setId(longAt(cursor, offset));
        entity.setPath(stringAt(cursor, offset + 1));
        entity.setPaiPublish(longAt(cursor, offset + 2));
    }
}
