// Stand-in for the Facebook SDK (sign-in is not rebuilt here): the app's settings and the one account a test's own call
// may put in it. Nobody is signed in until then.
package com.facebook;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public final class FacebookSdk {
	private static String applicationId, applicationName;
	public static AccessToken accountToken;
	public static JSONObject accountProfile;
	public static JSONArray accountFriends;
	public static List<String> accountRequestPicks;

	public static void setApplicationId(String id) {
		applicationId = id;
	}

	public static void setApplicationName(String name) {
		applicationName = name;
	}

	/**
	 * Only prints the settings here; the SDK's version initializes the library.
	 */
	public static void sdkInitialize(Context context) {
		System.out.println("FacebookSdk " + applicationId + " " + applicationName);
	}

	/** Puts an account in: its token, its me object, its friends, the friends a game request picks. Only tests call this. */
	public static void putAccount(String token, JSONObject profile, JSONArray friends, List<String> requestPicks) {
		accountToken = new AccessToken(token);
		accountProfile = profile;
		accountFriends = friends;
		accountRequestPicks = requestPicks;
	}
}
