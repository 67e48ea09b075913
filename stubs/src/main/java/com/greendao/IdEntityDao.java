// Stand-in for the part the maker's greenDAO-generated DAOs share: a table keyed by an autoincrement "_id".
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

/**
 * A DAO of a table whose first column is the "_id" key: the subclass names its columns in its
 * Properties class, gives an entity's values in that order and reads a row back.
 */
public abstract class IdEntityDao<T> extends AbstractDao<T, Long> {

    private final Supplier<T> newEntity;
    private final BiConsumer<T, Long> setId;

    protected IdEntityDao(DaoConfig config, Supplier<T> newEntity, BiConsumer<T, Long> setId) {
        super(config);
        this.newEntity = newEntity;
        this.setId = setId;
    }

    /** Makes the DAO's table (if not there yet) from its Properties: String is TEXT, numbers INTEGER (NOT NULL when primitive). */
    public static void createTable(DaoConfig config) {
        StringBuilder columns = new StringBuilder();
        for (Property p : config.properties) {
            columns.append(columns.length() == 0 ? "\"" : ", \"").append(p.columnName).append("\" ")
                    .append(p.type == String.class ? "TEXT" : "INTEGER")
                    .append(p.primaryKey ? " PRIMARY KEY AUTOINCREMENT" : p.type.isPrimitive() ? " NOT NULL" : "");
        }
        config.db.execSQL("CREATE TABLE IF NOT EXISTS \"" + config.tablename + "\" (" + columns + ");");
    }

    /** The entity's column values in the Properties' order, the id first; null leaves the column NULL. */
    protected abstract Object[] values(T entity);

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        stmt.clearBindings();
        Object[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof String) {
                stmt.bindString(i + 1, (String) values[i]);
            } else if (values[i] != null) {
                stmt.bindLong(i + 1, ((Number) values[i]).longValue());
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    protected static Long longAt(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    protected static Integer intAt(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    protected static String stringAt(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return longAt(cursor, offset);
    }

    @Override
    public T readEntity(Cursor cursor, int offset) {
        T entity = newEntity.get();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        setId.accept(entity, rowId);
        return rowId;
    }

    @Override
    public Long getKey(T entity) {
        return entity == null ? null : (Long) values(entity)[0];
    }

    @Override
    public boolean hasKey(T entity) {
        return values(entity)[0] != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
