// Stand-in for the Facebook SDK (sign-in is not rebuilt here): a graph request's answer.
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {
	private final JSONObject object;
	private final FacebookRequestError error;

	GraphResponse(JSONObject object, FacebookRequestError error) {
		this.object = object;
		this.error = error;
	}

	public JSONObject getJSONObject() {
		return object;
	}

	public FacebookRequestError getError() {
		return error;
	}
}
