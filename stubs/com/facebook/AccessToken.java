// Stand-in for the Facebook SDK (sign-in is not rebuilt here): a sign-in token.
package com.facebook;

public final class AccessToken {
	private static AccessToken current;
	private final String token;

	AccessToken(String token) {
		this.token = token;
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	/**
	 * Only sets a field here; the SDK also persists the token and notifies listeners.
	 */
	public static void setCurrentAccessToken(AccessToken token) {
		current = token;
	}

	public String getToken() {
		return token;
	}
}
