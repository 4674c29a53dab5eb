/*
 * Chooses the device key in this order: the stored database row, else the file's contents, else
 * the given deviceId. It then writes the choice back to both stores so they hold the same key.
 */
package app.main;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Keeps the device key in the app's database and in a file on external storage, so that it stays
 * the same across restarts and reinstalls.
 */
final class ConfigUtil {
	static final String STORE_NAME = "tbstore";

	static String buildKey(String fileName, String deviceId) {
		FileCallback file = new FileStore(fileName);
		SQLiteDatabase db = new StorageHelper(MainActivity.instance).getWritableDatabase();
		String key = "";
		Cursor cursor = db.query(STORE_NAME, new String[] { STORE_NAME }, null, null, null, null, null);
		if (cursor.moveToFirst()) {
			key = cursor.getString(0);
		}
		cursor.close();
		if (key == null || key.length() == 0) {
			key = file.read();
		}
		if (key.length() == 0) {
			key = deviceId;
		}
		// Deleting first keeps the table at a single row, which the moveToFirst read above relies
		// on.
		db.delete(STORE_NAME, null, null);
		ContentValues values = new ContentValues();
		values.put(STORE_NAME, key);
		db.insert(STORE_NAME, null, values);
		db.close();
		file.write(key);
		return key;
	}
}
