/*
 * Turns a friends-list response into the array the activity consumes. It reshapes each entry in
 * place, then passes the whole array on. A failure callback or any JSONException, such as an entry
 * without picture.data.url, ends the request through the no-argument finishFriendsRequest.
 */
package app.main;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FriendsRequestHandler implements FriendsCallback {
    final BaseActivity activity;

    FriendsRequestHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        this.activity.finishFriendsRequest();
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); ++i) {
                JSONObject item = data.getJSONObject(i);
                // For example, {"picture":{"data":{"url":U}}} becomes {"image":U}.
                item.put("image", item.getJSONObject("picture").getJSONObject("data").getString("url"));
                item.remove("picture");
            }
            activity.finishFriendsRequest(data);
        } catch (JSONException error) {
            this.activity.finishFriendsRequest();
        }
    }
}
