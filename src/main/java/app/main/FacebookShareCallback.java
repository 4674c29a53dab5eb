package app.main;

import android.text.TextUtils;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.GameRequestDialog;

final class FacebookShareCallback implements FacebookCallback {
   final BaseActivity session;
    FacebookShareCallback(BaseActivity session) {
        this.session = session;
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
        // A null request id means no request was made. Recipient ids are joined as "1,2".
        if(result.getRequestId() != null) {
            this.session.onGameRequestSent(TextUtils.join(",", result.getRequestRecipients()));
        }
    }
}
