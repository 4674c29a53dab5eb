// Stand-in for the Facebook SDK (sign-in is not rebuilt here): signs in the account in FacebookSdk when there is one,
// else the sign-in is cancelled.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import java.util.Collection;

public final class LoginManager {
	private static final LoginManager instance = new LoginManager();
	private FacebookCallback<LoginResult> callback;

	public static LoginManager getInstance() {
		return instance;
	}

	public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	/**
	 * Answers at once and ignores the permissions; the SDK opens a sign-in screen and answers
	 * through activity results.
	 */
	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		if (FacebookSdk.accountToken == null) {
			callback.onCancel();
			return;
		}
		AccessToken.setCurrentAccessToken(FacebookSdk.accountToken);
		callback.onSuccess(new LoginResult(FacebookSdk.accountToken));
	}
}
