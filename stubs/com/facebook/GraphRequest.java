// Stand-in for the Facebook SDK (sign-in is not rebuilt here): answers "me" and "me/friends" from the account in
// FacebookSdk, with an error when the token is not that account's current one.
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {
	public interface Callback {
		void onCompleted(GraphResponse response);
	}

	private final AccessToken token;
	private final String graphPath;
	private final Callback callback;

	private GraphRequest(AccessToken token, String graphPath, Callback callback) {
		this.token = token;
		this.graphPath = graphPath;
		this.callback = callback;
	}

	public static GraphRequest newGraphPathRequest(AccessToken token, String graphPath, Callback callback) {
		return new GraphRequest(token, graphPath, callback);
	}

	/**
	 * Parameters are ignored here; the SDK sends them with the request.
	 */
	public void setParameters(Bundle parameters) {
	}

	public void executeAsync() {
		// Answers at once on this thread; the SDK runs the request in the background.
		callback.onCompleted(answer());
	}

	private GraphResponse answer() {
		if (token == null || token != FacebookSdk.accountToken) {
			return new GraphResponse(null, new FacebookRequestError());
		}
		try {
			if (graphPath.equals("me")) {
				return new GraphResponse(FacebookSdk.accountProfile, null);
			}
			if (graphPath.equals("me/friends")) {
				return new GraphResponse(new JSONObject().put("data", FacebookSdk.accountFriends), null);
			}
		} catch (JSONException e) {
		}
		return new GraphResponse(null, new FacebookRequestError());
	}
}
