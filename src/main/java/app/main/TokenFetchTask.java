/*
 * Registers for GCM push messages off the UI thread and stores the token in the static
 * GBReceiver.TokenId; doInBackground itself returns null. Back on the UI thread, onPostExecute
 * saves a non-empty token under "token" in the tokenid preferences and publishes it as label 1
 * through AppHelper.putLabel. A failed registration is printed and leaves TokenId unchanged, so an
 * earlier token may be saved again.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import core.global.util.GBReceiver;

public final class TokenFetchTask extends AsyncTask {

    private static String fetchToken() {
        try {
            GBReceiver.TokenId = GoogleCloudMessaging.getInstance(MainActivity.instance).register("YOUR_GCM_SENDER_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchToken();
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (GBReceiver.TokenId != null && GBReceiver.TokenId.length() != 0) {
            SharedPreferences sharedPreferences = MainActivity.instance.getSharedPreferences("tokenid", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("token", GBReceiver.TokenId);
            editor.commit();
            super.onPostExecute(result);
            AppHelper.putLabel(1, "" + GBReceiver.TokenId);
        }
    }

}
