// Stand-in for the maker's dbhelper library: the app's SQLite database (the user tables).
package userdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Two tables of users, one JSON row per uid: "user_data" (now) and "user_entity" (left by older versions). */
public final class DatabaseManager {

    public static final String TABLE_USER = "user_data";
    public static final String TABLE_OLD_USER = "user_entity";

    private static SQLiteOpenHelper helper;

    private DatabaseManager() {
    }

    public static synchronized void init(Context context) {
        if (helper != null) helper.close();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "qianfan.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE_USER + " (uid INTEGER PRIMARY KEY, json TEXT NOT NULL)");
                db.execSQL("CREATE TABLE " + TABLE_OLD_USER + " (uid INTEGER PRIMARY KEY, json TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized SQLiteDatabase db() {
        if (helper == null) init(com.wangjing.utilslibrary.ActivityUtils.getContext());
        return helper.getWritableDatabase();
    }
}
