/*
 * Passes a login callback on to the owning activity, storing the returned profile in the static
 * BaseActivity.loginData before it reports success.
 */
package app.main;

import org.json.JSONObject;

final class LoginResultHandler implements FriendsCallback {
	
	
	final BaseActivity owner;
	
	
	LoginResultHandler(BaseActivity owner) {
		this.owner = owner;
	}


	@Override
	public final void onFailure() {
		owner.onFacebookLogin(false);
	}


	@Override
	public final void onSuccess(JSONObject profile) {
		BaseActivity.loginData = profile;
		owner.onFacebookLogin(true);
	}
}
