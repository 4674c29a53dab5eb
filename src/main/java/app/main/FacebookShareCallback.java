/*
 * Facebook callback for a game request dialog. On success with a request id, it joins the
 * recipient ids with commas and passes them to onGameRequestSent. Cancel and error do nothing, and
 * a result of any other type throws ClassCastException.
 */
package app.main;

import android.text.TextUtils;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.GameRequestDialog;

final class FacebookShareCallback implements FacebookCallback {
   final BaseActivity activity;
    FacebookShareCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException exception) {

    }

    @Override
    public void onSuccess(Object resultObject) {
        GameRequestDialog.Result result = (GameRequestDialog.Result) resultObject;
        if(result.getRequestId() != null) {
            this.activity.onGameRequestSent(TextUtils.join(",", result.getRequestRecipients()));
        }
    }
}
