/*
 * Drives MainActivity under Robolectric with the main looper paused. Tests post engine actions
 * through AppHelper and call idle to run what was posted. They then check what came back in
 * NativeHelper's shared map, the started intents, the dialogs and the stored values. The setup
 * builds a fresh activity and clears the map, and the teardown signs out the Facebook account so
 * that tests stay independent; waitFor covers work done off the main thread.
 */
package app.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.game.billing.util.PaymentClient;
import com.sun.net.httpserver.HttpServer;
import com.vnpro.baivuilam.R;

import core.global.util.NativeHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxEditBoxDialog;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each job as the engine starts it: through AppHelper and MainActivity, read back from NativeHelper,
 * started intents, dialogs, preferences and files.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void start() {
		// The map is static and outlives a test, so it is emptied before each new activity starts
		// putting into it.
		NativeHelper.data.clear();
		// setup runs create, start and resume; the params extra p=1 is what later appears under
		// textKey.
		controller = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).putExtra("params", "p=1")).setup();
		activity = controller.get();
		// Runs whatever the activity posted while starting, so each test begins from a settled
		// state.
		idle();
	}

	@After
	public void signOut() {
		// Sign-in state is static, so it is reset to keep a signed-in account from reaching the
		// next test.
		FacebookSdk.accountToken = null;
		AccessToken.setCurrentAccessToken(null);
	}

	static void idle() {
		// Runs the tasks queued on the main looper that are due at the current clock time; delayed
		// tasks keep waiting.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitFor(Runnable check) throws InterruptedException {
		// Retries up to 101 times, 50 ms apart, about five seconds in all, and then rethrows the
		// last failure; only an AssertionError counts as not yet done.
		for (int i = 0;; i++) {
			idle();
			try {
				check.run();
				return;
			} catch (AssertionError e) {
				if (i == 100) throw e;
			}
			Thread.sleep(50);
		}
	}

	ShadowActivity.IntentForResult nextStarted() {
		// Removes and returns the next activity started for a result, with its request code, or
		// null when none is left.
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void startsWithGameViewLabelsAndBilling() {
		// loadView added the game view first, so it sits at index 0; the text field later sits at
		// index 1.
		assertTrue(activity.frameLayout.getChildAt(0) instanceof GameGLSurfaceView);
		int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
		// The mask keeps only the sticky immersive bit, whatever other flags are set.
		assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		assertEquals(activity.getPackageName(), AppHelper.getLabel(2));
		assertEquals("1.0", AppHelper.getLabel(3));
		assertEquals("1", AppHelper.getLabel(40));
		// With no referrer yet, adata1 reads 1 and adata2 reads 0.
		assertEquals("1", Cocos2dxHelper.getStringForKey("adata1", null));
		assertEquals("0", Cocos2dxHelper.getStringForKey("adata2", null));
		assertTrue(activity.billingReady);
		// textKey is put on a delay: it is absent now and present once the clock has moved one
		// second.
		assertFalse(NativeHelper.data.containsKey(AppHelper.textKey));
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertEquals("p=1", NativeHelper.data.get(AppHelper.textKey));
	}

	@Test
	public void deviceKeyStaysAcrossRestartAndReinstall() {
		String key = AppHelper.getLabel(0);
		// On a first run the key is the device identifier itself, the last fallback in
		// ConfigUtil.buildKey.
		assertEquals(MainActivity.getDeviceIdentifier(), key);
		controller.pause().stop().destroy();
		// Dropping the database leaves only the external file, so the next activity must take the
		// key from there.
		RuntimeEnvironment.getApplication().deleteDatabase(ConfigUtil.STORE_NAME);
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(key, AppHelper.getLabel(0));
	}

	@Test
	public void pushTokenIsFetchedSavedAndReused() throws Exception {
		// The token comes from a background task, so waitFor polls until it appears with the
		// package-name prefix.
		waitFor(() -> assertTrue(AppHelper.getLabel(1).startsWith(activity.getPackageName() + ":")));
		String token = AppHelper.getLabel(1);
		// The fetched token is also saved in the tokenid preferences under token.
		assertEquals(token, activity.getSharedPreferences("tokenid", Context.MODE_PRIVATE).getString("token", null));
		Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		// The second activity finds the saved token, so label 1 keeps the same value.
		assertEquals(token, AppHelper.getLabel(1));
	}

	@Test
	public void installReferrerIsStoredAndReported() throws Exception {
		BlockingQueue<String> requests = new ArrayBlockingQueue<String>(4);
		// A local server on port 8820 records the query of each /app/launch request, which is
		// where the referrer report is expected.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8820), 0);
		server.createContext("/app/launch", exchange -> {
			// A length of -1 means no response body, and the query is queued after the exchange
			// closes.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
			requests.add(exchange.getRequestURI().getQuery());
		});
		server.start();
		try {
			// Encoded because ActivityTask decodes the extra; the content value 1234biaXYZ is
			// expected to split into adata1 1234 and adata2 XYZ.
			String referrer = URLEncoder.encode("utm_source=ad&utm_content=1234biaXYZ", "UTF-8");
			activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer)
					.setPackage(activity.getPackageName()));
			idle();
			assertEquals("1234", Cocos2dxHelper.getStringForKey("adata1", null));
			assertEquals("XYZ", Cocos2dxHelper.getStringForKey("adata2", null));
			// Waits up to ten seconds for the report to reach the server.
			String query = requests.poll(10, TimeUnit.SECONDS);
			// The query starts with the two referrer parts and then the device identifier.
			assertTrue(query, query.startsWith("dtId=1234&spId=XYZ&deviceId=" + MainActivity.getDeviceIdentifier()));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void badReferrerIsCleared() {
		// Two malformed referrers, one with a short content value and one with no = sign; each one
		// ends up cleared.
		for (String referrer : new String[] { "utm_content=12biaX", "utm_content" }) {
			Cocos2dxHelper.setStringForKey("referrer", referrer);
			ReferrerTracker.trackReferrer();
			assertEquals("", Cocos2dxHelper.getStringForKey("referrer", null));
		}
		// adata1 is left at its starting value of 1.
		assertEquals("1", Cocos2dxHelper.getStringForKey("adata1", null));
	}

	Intent chosen(Intent chooser) {
		// Fails unless the intent is a chooser, then returns the intent it wraps.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void linksCallsMessagesAndSharing() throws Exception {
		// Ten actions are posted, and eight of them start an activity; action 9 with no number and
		// the clipboard copy, action 33, start none.
		AppHelper.postNativeAction(6, "http://example.test/", null, null);
		AppHelper.postNativeAction(7, "123", null, null);
		AppHelper.postNativeAction(9, null, "no number", null);
		AppHelper.postNativeAction(9, "123", "hello", null);
		AppHelper.postNativeAction(17, "a@x.test;b@y.test", "Subject", "Body");
		AppHelper.postNativeAction(37, null, null, null);
		AppHelper.postNativeAction(41, "123", null, null);
		AppHelper.postNativeAction(34, "text", "subject", null);
		// A real 10 by 10 PNG in the cache directory for action 24 to share.
		File image = new File(activity.getCacheDir(), "shot.png");
		Files.write(image.toPath(), png(10, 10));
		AppHelper.postNativeAction(24, image.getPath(), null, null);
		AppHelper.postNativeAction(33, "copied", null, null);
		idle();
		// Started activities come back newest first.
		ShadowActivity shadow = shadowOf(activity);
		assertEquals("image/jpeg", chosen(shadow.getNextStartedActivity()).getType());
		Intent text = chosen(shadow.getNextStartedActivity());
		assertEquals("text", text.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("subject", text.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("com.viber.voip.WelcomeActivity", shadow.getNextStartedActivity().getComponent().getClassName());
		assertEquals("market://details?id=" + activity.getPackageName(), shadow.getNextStartedActivity().getDataString());
		Intent mail = chosen(shadow.getNextStartedActivity());
		assertArrayEquals(new String[] { "a@x.test", "b@y.test" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Body", mail.getStringExtra(Intent.EXTRA_TEXT));
		Intent sms = shadow.getNextStartedActivity();
		assertEquals("smsto:123", sms.getDataString());
		assertEquals("hello", sms.getStringExtra("sms_body"));
		Intent dial = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:123", dial.getDataString());
		assertEquals(Uri.parse("http://example.test/"), shadow.getNextStartedActivity().getData());
		// Null here shows nothing else was started, so the first action 9, which had no number,
		// was dropped.
		assertNull(shadow.getNextStartedActivity());
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("copied", clipboard.getPrimaryClip().getItemAt(0).getText());
	}

	@Test
	public void webPageLoadsHidesItsOverlayAndGoesBack() {
		// Action 11 opens a dialog whose WebView loads the given address under a visible loading
		// overlay.
		AppHelper.postNativeAction(11, "http://example.test/page", null, null);
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		WebView web = dialog.findViewById(R.id.content);
		assertEquals("http://example.test/page", shadowOf(web).getLastLoadedUrl());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.loading_bg).getVisibility());
		// Calling the client by hand triggers the page finish; the hide is posted, so idle must
		// run before the check.
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://example.test/page");
		idle();
		assertEquals(View.GONE, dialog.findViewById(R.id.loading_bg).getVisibility());
		// The back button closes the dialog by dismissing it, not just hiding it.
		dialog.findViewById(R.id.backBtn).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(shadowOf(dialog).hasBeenDismissed());
	}

	@Test
	public void contentPageShowsTitleAndButtonOnlyWhenGiven() {
		// Action 42 takes HTML, a title and a button label, and each part that is given is shown.
		AppHelper.postNativeAction(42, "<b>Hi</b>", "News", "OK");
		idle();
		Dialog page = ShadowDialog.getLatestDialog();
		TextView title = page.findViewById(R.id.content_title);
		assertEquals("News", title.getText().toString());
		assertEquals(View.VISIBLE, title.getVisibility());
		assertEquals("<b>Hi</b>", shadowOf((WebView) page.findViewById(R.id.content)).getLastLoadDataWithBaseURL().data);
		// Pressing the button reports confirmKey to the engine and dismisses the page.
		page.findViewById(R.id.content_btn).performClick();
		assertTrue(NativeHelper.data.containsKey(AppHelper.confirmKey));
		assertFalse(page.isShowing());
		assertTrue(shadowOf(page).hasBeenDismissed());

		// Action 43 with an empty title and button text hides both, and loads the address instead
		// of inline HTML.
		AppHelper.postNativeAction(43, "http://example.test/news", "", "");
		idle();
		page = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, page.findViewById(R.id.content_title).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.content_bottom).getVisibility());
		assertEquals("http://example.test/news", shadowOf((WebView) page.findViewById(R.id.content)).getLastLoadedUrl());
	}

	static byte[] png(int width, int height) {
		// Encodes a blank ARGB bitmap of the given size as PNG, giving real image bytes for the
		// decoder.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
		return bytes.toByteArray();
	}

	@Test
	public void galleryPictureIsScaledAndItsPathPut() {
		// Asks for a 100 by 50 picture; the dialog that follows offers the camera at item 0 and
		// the gallery at item 1.
		AppHelper.postMainAction(10, 100, 50);
		idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowActivity.IntentForResult pick = nextStarted();
		assertEquals(999, pick.requestCode);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		Uri picked = Uri.parse("content://gallery.test/1");
		// Providers may not know the length ahead, so available() says 0.
		shadowOf(activity.getContentResolver()).registerInputStream(picked, new FilterInputStream(new ByteArrayInputStream(png(400, 200))) {
			public int available() { return 0; }
		});
		// Delivering the result makes the activity read the 400 by 200 picture and write a scaled
		// copy to photoUri.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		String path = activity.photoUri.getPath();
		assertEquals(path, NativeHelper.data.get(AppHelper.imageKey));
		BitmapFactory.Options scaled = new BitmapFactory.Options();
		// Only the bounds are decoded, which is enough to check the size.
		scaled.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, scaled);
		// The 400-wide source was scaled down to the requested width of 100.
		assertEquals(100, scaled.outWidth);
	}

	/** The platform's media scanner, which turns the camera's file:// output into a content uri. */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			// Answers any call with a file uri for the given path under EXTRA_STREAM.
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}

		/**
		 * The remaining methods do nothing and return null or 0.
		 */
		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/**
	 * Shared setup: a 300 by 300 camera photo is taken for a 200 by 200 request, with two crop
	 * apps able to handle it, which leaves the crop chooser showing.
	 */
	void cropChooserForCameraPhoto() throws Exception {
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		AppHelper.postMainAction(10, 200, 200);
		idle();
		Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(activity.photoUri, "image/*");
		// Two apps resolve the crop intent, so a choice is offered rather than a direct start.
		for (String app : new String[] { "crop.one", "crop.two" }) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = app;
			info.activityInfo.name = app + ".Crop";
			info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
			info.activityInfo.applicationInfo.packageName = app;
			shadowOf(activity.getPackageManager()).addResolveInfoForIntent(crop, info);
		}
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		ShadowActivity.IntentForResult camera = nextStarted();
		assertEquals(997, camera.requestCode);
		// The camera is told to write into photoUri through the output extra.
		assertEquals(activity.photoUri, camera.intent.getParcelableExtra("output"));
		// Writes the photo where the camera would, then returns success with an empty intent.
		Files.write(new File(activity.photoUri.getPath()).toPath(), png(300, 300));
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		idle();
	}

	@Test
	public void squarePictureIsCroppedByTheChosenApp() throws Exception {
		cropChooserForCameraPhoto();
		// Item 1 is crop.two, the second app registered.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowActivity.IntentForResult crop = nextStarted();
		assertEquals(998, crop.requestCode);
		assertEquals("crop.two", crop.intent.getComponent().getPackageName());
		// A 998 result that carries only an output extra puts no image path.
		activity.onActivityResult(998, Activity.RESULT_OK, new Intent().putExtra("output", activity.photoUri));
		assertNull(NativeHelper.data.get(AppHelper.imageKey));
		// A result carrying a 200 by 200 bitmap under data makes the activity save it and put the
		// file's path.
		Intent result = new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
		shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, result);
		assertTrue(new File(NativeHelper.data.get(AppHelper.imageKey)).length() > 0);
	}

	@Test
	public void cancellingTheCropChooserDeletesThePhoto() throws Exception {
		cropChooserForCameraPhoto();
		File photo = new File(activity.photoUri.getPath());
		assertTrue(photo.exists());
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		// Cancelling the chooser, rather than choosing an app, must remove the camera photo from
		// disk.
		chooser.cancel();
		idle();
		assertFalse(photo.exists());
	}

	@Test
	public void screenModeVibrationAndVolumeKeys() {
		// Action 35 switches to portrait without fullscreen; action 36 vibrates for its first
		// number in milliseconds, here 200.
		AppHelper.postMainAction(35, 0, 0);
		AppHelper.postMainAction(36, 200, 0);
		idle();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertEquals(200, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Volume up from 5 raises the music stream to 6, and the key counts as handled.
		shadowOf(audio).setStreamVolume(5);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Other keys are left unhandled.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, null));
	}

	@Test
	public void textFieldShowsTypesAndHides() {
		// Action 39 shows the text field holding abc, focused and with the soft keyboard up.
		AppHelper.postNativeAction(39, "abc", null, null);
		idle();
		EditBoxView box = (EditBoxView) activity.frameLayout.getChildAt(1);
		assertEquals("abc", box.getText().toString());
		assertTrue(box.hasFocus());
		InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		box.append("d");
		// Appending posts an event, and idle runs it; the record holds the id, the text twice and
		// two positions of 4.
		idle();
		assertEquals(box.id + " abcd abcd 4 4", NativeHelper.lastEditBoxEvent);
		// Action 29 hides the field and its keyboard.
		AppHelper.postNativeAction(29, null, null, null);
		idle();
		assertEquals(View.GONE, box.getVisibility());
		assertFalse(shadowOf(keyboard).isSoftInputVisible());

		Cocos2dxEditBoxDialog dialog = new Cocos2dxEditBoxDialog(activity);
		// A dialog added through addEditDialog is closed by action 8.
		activity.addEditDialog(dialog);
		dialog.show();
		AppHelper.postNativeAction(8, null, null, null);
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void staleTextEventIsDropped() {
		// Action 21 shows the field, and then an event carrying the previous id is run by hand.
		AppHelper.postNativeAction(21, null, null, null);
		idle();
		EditBoxView box = (EditBoxView) activity.frameLayout.getChildAt(1);
		NativeHelper.lastEditBoxEvent = null;
		new EditBoxEventRunnable(box, box.id - 1, "old", 0, 3, 0).run();
		// Nothing is recorded, because the event's id no longer matches the field's.
		assertNull(NativeHelper.lastEditBoxEvent);
	}

	@Test
	public void purchaseIsUnpaidUntilPaidThenRestoredAndConsumed() throws Exception {
		AppHelper.postNativeAction(19, "uid7", "gold", "2");
		idle();
		// Before any payment, action 19 puts neither result key.
		assertFalse(NativeHelper.data.containsKey(AppHelper.errorCodeG));
		assertFalse(NativeHelper.data.containsKey(AppHelper.errorCodeR));

		// After pay, the same action puts the purchase as JSON, with the uid and the money type
		// parsed to the number 2.
		PaymentClient.pay();
		AppHelper.postNativeAction(19, "uid7", "gold", "2");
		idle();
		JSONObject purchase = new JSONObject(NativeHelper.data.get(AppHelper.errorCodeG));
		assertEquals("uid7", purchase.getString("uid"));
		assertEquals(2, purchase.getInt("moneytype"));
		// Action 5 lists the products not yet consumed, here gold.
		AppHelper.postNativeAction(5, null, null, null);
		idle();
		assertEquals("[\"gold\"]", NativeHelper.data.get(AppHelper.errorCodeR));
		// Action 18 consumes by order id and shows a toast.
		AppHelper.postNativeAction(18, purchase.getString("orderid"), null, null);
		idle();
		assertEquals("Consume success", ShadowToast.getTextOfLatestToast());
		NativeHelper.data.clear();
		// After consuming, action 5 finds nothing and puts no key.
		AppHelper.postNativeAction(5, null, null, null);
		idle();
		assertFalse(NativeHelper.data.containsKey(AppHelper.errorCodeR));
	}

	@Test
	public void facebookLoginFriendsAndGameRequestFailWithNobodySignedIn() {
		// The login, friends and game request actions are all run with no account signed in.
		for (int action : new int[] { 12, 13, 38 }) {
			AppHelper.postNativeAction(action, null, null, null);
		}
		idle();
		assertTrue(NativeHelper.data.containsKey(AppHelper.loginFailedKey));
		assertTrue(NativeHelper.data.containsKey(AppHelper.friendsFailedKey));
		// A failed game request puts no key at all.
		assertFalse(NativeHelper.data.containsKey(AppHelper.gameRequestKey));
	}

	@Test
	public void facebookLoginFriendsAndGameRequest() throws Exception {
		JSONObject me = new JSONObject().put("id", "9").put("name", "Lan").put("email", "lan@x.test").put("gender", "female");
		JSONArray friends = new JSONArray().put(new JSONObject().put("id", "5").put("name", "Minh")
				.put("picture", new JSONObject().put("data", new JSONObject().put("url", "http://img.test/5"))));
		// putAccount receives the token, profile, friends and request ids that the checks below
		// expect back.
		FacebookSdk.putAccount("tok", me, friends, Arrays.asList("5", "6"));
		for (int action : new int[] { 12, 13, 38 }) {
			AppHelper.postNativeAction(action, null, null, null);
		}
		idle();
		JSONObject login = new JSONObject(NativeHelper.data.get(AppHelper.loginKey));
		// The profile's name comes back as fullname, and the token as atoken.
		assertEquals("Lan", login.getString("fullname"));
		assertEquals("tok", login.getString("atoken"));
		JSONObject friend = new JSONArray(NativeHelper.data.get(AppHelper.friendsKey)).getJSONObject(0);
		// Each friend's picture.data.url is lifted to image, and picture is dropped.
		assertEquals("http://img.test/5", friend.getString("image"));
		assertFalse(friend.has("picture"));
		// The recipient ids come back joined by a comma.
		assertEquals("5,6", NativeHelper.data.get(AppHelper.gameRequestKey));
	}

	@Test
	public void malformedFriendsListReportsFailure() throws Exception {
		// A friend entry with no fields makes the handler report failure instead of success.
		new FriendsRequestHandler(activity).onSuccess(new JSONObject().put("data", new JSONArray().put(new JSONObject())));
		assertTrue(NativeHelper.data.containsKey(AppHelper.friendsFailedKey));
	}

	@Test
	public void resumeActionRunsOnceAndReadyActionWaitsForTheActivity() {
		int[] runs = new int[2];
		// resumeAction is static and runs on the first resume only; the later resume does not run
		// it again.
		MainActivity.resumeAction = () -> runs[0]++;
		controller.pause().resume().pause().resume();
		assertEquals(1, runs[0]);

		// With no instance, runWhenReady holds the task instead of running it.
		MainActivity.instance = null;
		MainActivity.runWhenReady(() -> runs[1]++);
		assertEquals(0, runs[1]);
		Robolectric.buildActivity(MainActivity.class).setup();
		// The next activity created runs the task once, and a later one does not repeat it.
		assertEquals(1, runs[1]);
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(1, runs[1]);
	}
}
