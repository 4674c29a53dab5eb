// Stand-in for the Facebook SDK (sign-in is not rebuilt here): sends the request to the friends that the signed-in
// account in FacebookSdk picks; with nobody signed in or nobody picked, it is cancelled.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.share.model.GameRequestContent;

import java.util.List;
import java.util.UUID;

public final class GameRequestDialog {
	public static final class Result {
		private final String requestId;
		private final List<String> recipients;

		Result(String requestId, List<String> recipients) {
			this.requestId = requestId;
			this.recipients = recipients;
		}

		public String getRequestId() {
			return requestId;
		}

		public List<String> getRequestRecipients() {
			return recipients;
		}
	}

	private FacebookCallback<Result> callback;

	public GameRequestDialog(Activity activity) {
	}

	public void registerCallback(CallbackManager manager, FacebookCallback<Result> callback) {
		this.callback = callback;
	}

	/**
	 * Shows no dialog and ignores the content; the SDK shows one and answers through activity
	 * results.
	 */
	public void show(GameRequestContent content) {
		List<String> picks = FacebookSdk.accountRequestPicks;
		if (AccessToken.getCurrentAccessToken() == null || picks == null || picks.isEmpty()) {
			callback.onCancel();
		} else {
			callback.onSuccess(new Result(UUID.randomUUID().toString(), picks));
		}
	}
}
