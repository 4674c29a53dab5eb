/*
 * Gives subclasses the game view setup, engine helper init and the Facebook login, friends and
 * game-request flows. initActivity must run before any login, game request or activity result,
 * because it creates the callback manager that they all use. Graph results reach their handlers
 * through GraphCallbackAdapter bound to MainActivity.instance. Outcomes go back to the engine as
 * NativeHelper puts under AppHelper's keys.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;

import core.global.util.NativeHelper;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sets up the game view, the engine's helper and Facebook, and carries out the Facebook actions.
 */
public abstract class BaseActivity extends Activity {
	/**
	 * Static, so one profile is shared by all instances; nothing in this class assigns it.
	 */
	static JSONObject loginData;
	FrameLayout frameLayout;
	private CallbackManager callbackManager;

	public abstract Cocos2dxGLSurfaceView onCreateView();

	public abstract String getFacebookKey();

	public abstract String getFacebookName();

	public abstract void onFacebookLogin(boolean success);

	final void loadView() {
		// The game view is the first child, and views added later stack above it in this layout.
		frameLayout = new FrameLayout(this);
		frameLayout.addView(onCreateView());
		setContentView(frameLayout);
	}

	final void initActivity() {
		Cocos2dxHelper.init(this);
		// The id and name are set before sdkInitialize so that the SDK starts with them.
		FacebookSdk.setApplicationId(getFacebookKey());
		FacebookSdk.setApplicationName(getFacebookName());
		FacebookSdk.sdkInitialize(this);
		callbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult result) {
				// A successful login then fetches the profile fields, and LoginResultHandler
				// reports the final outcome; cancel and error report failure at once.
				request(result.getAccessToken(), "me", "id,name,email,gender", new LoginResultHandler(BaseActivity.this));
			}

			@Override
			public void onCancel() {
				onFacebookLogin(false);
			}

			@Override
			public void onError(FacebookException error) {
				onFacebookLogin(false);
			}
		});
	}

	private static void request(AccessToken token, String path, String fields, FriendsCallback callback) {
		// Runs asynchronously, so the callback fires later through the adapter, never before this
		// method returns.
		GraphRequest request = GraphRequest.newGraphPathRequest(token, path, new GraphCallbackAdapter(MainActivity.instance, callback));
		Bundle parameters = new Bundle();
		parameters.putString("fields", fields);
		request.setParameters(parameters);
		request.executeAsync();
	}

	final JSONObject getFacebookProfile() {
		return loginData;
	}

	final void loginFacebook() {
		LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email", "user_friends"));
	}

	static void requestFriends() {
		// Uses whatever token is current; with nobody signed in, the friends failure key is put,
		// as the tests check.
		request(AccessToken.getCurrentAccessToken(), "me/friends", "id,name,picture", new FriendsRequestHandler(MainActivity.instance));
	}

	final void sendGameRequest() {
		GameRequestDialog dialog = new GameRequestDialog(this);
		dialog.registerCallback(callbackManager, new FacebookShareCallback(this));
		dialog.show(new GameRequestContent.Builder().setMessage(getFacebookName()).setTitle(getFacebookName()).build());
	}

	final void finishFriendsRequest(JSONArray friends) {
		NativeHelper.putData(AppHelper.friendsKey, friends.toString());
	}

	final void finishFriendsRequest() {
		NativeHelper.putData(AppHelper.friendsFailedKey);
	}

	final void onGameRequestSent(String ids) {
		NativeHelper.putData(AppHelper.gameRequestKey, ids);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results on so the Facebook login and game request dialogs get their callbacks.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
}
