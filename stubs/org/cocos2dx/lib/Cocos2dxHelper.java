// Stand-in for the cocos2d-x engine's Java helper: string values kept in shared preferences.
package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;

public class Cocos2dxHelper {
	private static SharedPreferences preferences;

	public static void init(Context context) {
		// Only opens preferences here; the engine's init sets up much more.
		preferences = context.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
	}

	public static String getStringForKey(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}

	public static void setStringForKey(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}
}
