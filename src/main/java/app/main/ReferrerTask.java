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
			HttpClient httpIt = new DefaultHttpClient();

			List<NameValuePair> qParams = new ArrayList<NameValuePair>();
			qParams.add(new BasicNameValuePair("dtId", dtId));
			qParams.add(new BasicNameValuePair("spId", spId));
			qParams.add(new BasicNameValuePair("deviceId", MainActivity.getDeviceIdentifier()));
			qParams.add(new BasicNameValuePair("appName", "bia"));
			qParams.add(new BasicNameValuePair("platform", "android"));
			qParams.add(new BasicNameValuePair("content", Base64Util.encode(raw.getBytes())));
			String queryString = URLEncodedUtils.format(qParams, "UTF-8");
			String url = "http://affiliate.game.example:8820/app/launch?" + queryString;

			HttpGet httpGet = new HttpGet(url);
			httpIt.execute(httpGet);
			httpIt.getConnectionManager().shutdown();
			Cocos2dxHelper.setStringForKey("referrer", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
