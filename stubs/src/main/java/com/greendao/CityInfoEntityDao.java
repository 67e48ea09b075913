// Stand-in for the maker's greenDAO-generated DAO of CityInfoEntity (table CITY_INFO_ENTITY).
package com.greendao;

import android.database.Cursor;

import com.wangjing.dbhelper.model.CityInfoEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** Saved weather cities, in the form greenDAO generates. */
public class CityInfoEntityDao extends IdEntityDao<CityInfoEntity> {

    public static final String TABLENAME = "CITY_INFO_ENTITY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property City_id = new Property(1, String.class, "city_id", false, "CITY_ID");
        public static final Property City_name = new Property(2, String.class, "city_name", false, "CITY_NAME");
        public static final Property Area_code = new Property(3, String.class, "area_code", false, "AREA_CODE");
    }

    /**
     * Only the DaoConfig constructor is given in this stub; a greenDAO-generated DAO also has a
     * second constructor that takes the DaoSession.
     */
    public CityInfoEntityDao(DaoConfig config) {
        super(config, CityInfoEntity::new, CityInfoEntity::setId);
    }

    @Override
    protected Object[] values(CityInfoEntity entity) {
        return new Object[]{entity.getId(), entity.getCity_id(), entity.getCity_name(), entity.getArea_code()};
    }

    @Override
    public void readEntity(Cursor cursor, CityInfoEntity entity, int offset) {
        entity.setId(longAt(cursor, offset));
        entity.setCity_id(stringAt(cursor, offset + 1));
        entity.setCity_name(stringAt(cursor, offset + 2));
        entity.setArea_code(stringAt(cursor, offset + 3));
    }
}
