// Stand-in for the native engine's JNI entry points: keeps and prints what the Java side hands it.
package core.global.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NativeHelper {
	/** The last data put under each key; null for a key put with no data. */
	public static final Map<Integer, String> data = Collections.synchronizedMap(new LinkedHashMap<Integer, String>());
	public static String lastEditBoxEvent;

	public static void putData(int key, String value) {
		System.out.println("NativeHelper.putData " + key + " " + value);
		data.put(key, value);
	}

	public static void putData(int key) {
		putData(key, null);
	}

	public static void onEditBoxEvent(int id, String text, String beforeCaret, int caret, int selectionEnd) {
		lastEditBoxEvent = id + " " + text + " " + beforeCaret + " " + caret + " " + selectionEnd;
		System.out.println("NativeHelper.onEditBoxEvent " + lastEditBoxEvent);
	}
}
