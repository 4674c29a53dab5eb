package app.main;

import org.json.JSONObject;

final class LoginResultHandler implements FriendsCallback {
	
	
	final BaseActivity owner;
	
	
	LoginResultHandler(BaseActivity owner) {
		super();
		this.owner = owner;
	}


	@Override
	public final void onLoginFailed() {
		owner.onFacebookLogin(false);
	}


	@Override
	public final void onLoginSuccess(JSONObject profile) {
		BaseActivity.loginData = profile;
		owner.onFacebookLogin(true);
	}
}
