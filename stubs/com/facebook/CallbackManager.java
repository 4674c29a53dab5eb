// Stand-in for the Facebook SDK (sign-in is not rebuilt here): sign-in answers here come at once, not through activity results.
package com.facebook;

import android.content.Intent;

public final class CallbackManager {
	public static final class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	/**
	 * Always false here; the SDK routes results to its registered callbacks.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
