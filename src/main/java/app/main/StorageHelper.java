/*
 * SQLite helper for a version-1 database in which the file, the table and its single TEXT column
 * all use ConfigUtil.STORE_NAME. An upgrade drops the table and recreates it empty, so stored rows
 * are lost on any version change.
 */
package app.main;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class StorageHelper extends SQLiteOpenHelper {

        public StorageHelper(Context context) {
                super(context, ConfigUtil.STORE_NAME, null, 1);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + ConfigUtil.STORE_NAME + " (" + ConfigUtil.STORE_NAME + " TEXT)");

        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                db.execSQL("DROP TABLE IF EXISTS " + ConfigUtil.STORE_NAME);
                onCreate(db);
        }
}
