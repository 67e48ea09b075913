// Stand-in for the maker's greenDAO-generated DAO of UserLoginEntity (table USER_LOGIN_ENTITY).
package com.greendao;

import android.database.Cursor;

import com.wangjing.dbhelper.model.UserLoginEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** The accounts of the login drop-down, in the form greenDAO generates; a higher id is a later login. */
public class UserLoginEntityDao extends IdEntityDao<UserLoginEntity> {

    public static final String TABLENAME = "USER_LOGIN_ENTITY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Uid = new Property(1, int.class, "uid", false, "UID");
        public static final Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public static final Property UserPassword = new Property(3, String.class, "userPassword", false, "USER_PASSWORD");
    }

    /**
     * Only the DaoConfig constructor is given in this stub; a greenDAO-generated DAO also has a
     * second constructor that takes the DaoSession.
     */
    public UserLoginEntityDao(DaoConfig config) {
        super(config, UserLoginEntity::new, UserLoginEntity::setId);
    }

    @Override
    protected Object[] values(UserLoginEntity entity) {
        return new Object[]{entity.getId(), entity.getUid(), entity.getUserName(), entity.getUserPassword()};
    }

    @Override
    public void readEntity(Cursor cursor, UserLoginEntity entity, int offset) {
        entity.setId(longAt(cursor, offset));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setUserName(stringAt(cursor, offset + 2));
        entity.setUserPassword(stringAt(cursor, offset + 3));
    }
}
