// Stand-in for a DAO of the maker's generated greenDAO package.
package com.greendao;

import android.database.Cursor;

import com.wangjing.dbhelper.model.Pai_PublishEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO of table "PAI_PUBLISH". */
public class Pai_PublishEntityDao extends IdEntityDao<Pai_PublishEntity> {

    public static final String TABLENAME = "PAI_PUBLISH";

    /** The columns, as properties for queries. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public static final Property Video = new Property(2, Long.class, "video", false, "VIDEO");
    }

    /**
     * Only the DaoConfig constructor is given in this stub; a greenDAO-generated DAO also has a
     * second constructor that takes the DaoSession.
     */
    public Pai_PublishEntityDao(DaoConfig config) {
        super(config, Pai_PublishEntity::new, Pai_PublishEntity::setId);
    }

    @Override
    protected Object[] values(Pai_PublishEntity entity) {
        return new Object[]{entity.getId(), entity.getContent(), entity.getVideo()};
    }

    @Override
    public void readEntity(Cursor cursor, Pai_PublishEntity entity, int offset) {
        entity.setId(longAt(cursor, offset));
        entity.setContent(stringAt(cursor, offset + 1));
        entity.setVideo(longAt(cursor, offset + 2));
    }
}
