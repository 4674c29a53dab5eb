/*
 * Background task that reports a launch over HTTP. It takes three string arguments (dtId, spId,
 * raw content) and builds a UTF-8 URL-encoded query with the device identifier, fixed app and
 * platform values, and the Base64 of the raw content. It sends one GET and ignores the response.
 * On success it clears the stored "referrer" value; any failure is only logged and leaves that
 * value in place.
 */
package app.main;

import android.os.AsyncTask;

import com.game.billing.util.Base64Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.cocos2dx.lib.Cocos2dxHelper;

final class ReferrerTask extends AsyncTask<String, Void, Void> {

	@Override
	protected Void doInBackground(String... params) {
		String dtId = params[0];
		String spId = params[1];
		String raw = params[2];
		try {
			HttpClient httpClient = new DefaultHttpClient();

			List<NameValuePair> queryParams = new ArrayList<NameValuePair>();
			queryParams.add(new BasicNameValuePair("dtId", dtId));
			queryParams.add(new BasicNameValuePair("spId", spId));
			// Goes through MainActivity.instance, so without an activity the name-based fallback
			// is sent.
			queryParams.add(new BasicNameValuePair("deviceId", MainActivity.getDeviceIdentifier()));
			queryParams.add(new BasicNameValuePair("appName", "bia"));
			queryParams.add(new BasicNameValuePair("platform", "android"));
			// getBytes uses the platform default charset before Base64 encoding.
			queryParams.add(new BasicNameValuePair("content", Base64Util.encode(raw.getBytes())));
			String queryString = URLEncodedUtils.format(queryParams, "UTF-8");
			String url = "http://affiliate.game.example:8820/app/launch?" + queryString;

			HttpGet httpGet = new HttpGet(url);
			httpClient.execute(httpGet);
			httpClient.getConnectionManager().shutdown();
			Cocos2dxHelper.setStringForKey("referrer", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
