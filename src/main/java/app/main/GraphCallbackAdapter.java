package app.main;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

final class GraphCallbackAdapter implements GraphRequest.Callback {
    final BaseActivity session;
    final FriendsCallback callback;
    GraphCallbackAdapter(BaseActivity session, FriendsCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        try {
            // An error response goes to onFailure. Exceptions from either callback are printed,
            // not rethrown.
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
