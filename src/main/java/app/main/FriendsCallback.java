/*
 * Receives a Graph request's outcome: the response object on success, or nothing on failure.
 */
package app.main;

import org.json.JSONObject;

interface FriendsCallback {
	void onFailure();

	void onSuccess(JSONObject response);
}
