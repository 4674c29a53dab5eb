// Stand-in for the Facebook SDK (sign-in is not rebuilt here): app events are not sent anywhere.
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {
	/**
	 * Empty here; the SDK logs an app activation event.
	 */
	public static void activateApp(Context context, String applicationId) {
	}
}
