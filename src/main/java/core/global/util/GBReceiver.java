/*
 * Forwards every received broadcast to ReferrerTracker, and keeps the push token in a static field
 * loaded from the tokenid preferences.
 */
package core.global.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.main.MainActivity;
import app.main.ReferrerTracker;
import app.main.TokenFetchTask;

/**
 * Receives the install referrer and keeps the push token.
 */
public class GBReceiver extends BroadcastReceiver {
	public static String TokenId;

	@Override
	public void onReceive(Context context, Intent intent) {
		ReferrerTracker.onNewIntent(intent);
	}

	/** Reads the token that TokenFetchTask saved, and fetches one when there is none. */
	public static void loadToken() {
		// MainActivity.instance must already be set.
		TokenId = MainActivity.instance.getSharedPreferences("tokenid", Context.MODE_PRIVATE).getString("token", null);
		// An empty stored token counts as missing and also starts a fetch.
		if (TokenId == null || TokenId.length() == 0) {
			new TokenFetchTask().execute();
		}
	}
}
