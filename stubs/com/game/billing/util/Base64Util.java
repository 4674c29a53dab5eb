// Stand-in for the billing helper's Base64 encoder: hands on to android.util.Base64.
package com.game.billing.util;

import android.util.Base64;

public final class Base64Util {
	public static String encode(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}
}
