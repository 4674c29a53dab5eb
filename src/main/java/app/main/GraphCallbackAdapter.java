/*
 * Adapts a Graph API response to FriendsCallback: a response with an error calls onFailure, and
 * any other response passes its JSON to onSuccess. An exception from either callback is printed
 * and not passed on.
 */
package app.main;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

final class GraphCallbackAdapter implements GraphRequest.Callback {
    final BaseActivity activity;
    final FriendsCallback callback;
    GraphCallbackAdapter(BaseActivity activity, FriendsCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        try {
            if(response.getError() != null) {
                this.callback.onFailure();
            }
            else {
                this.callback.onSuccess(response.getJSONObject());
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }
}
