/*
 * Main game activity. It loads the native library, builds the Cocos2d-x view, publishes device,
 * version, language and token labels through AppHelper, and keeps immersive mode applied to itself
 * and its dialogs. It also runs in-app billing: loaded purchases are cached by order id and
 * forwarded as JSON to native code, and consumes that throw are queued for retry. An image flow
 * routes through onActivityResult request codes and ends by passing a file path to native code.
 * The static instance is set in onCreate, and runWhenReady, FullscreenDialog and
 * getDeviceIdentifier rely on it.
 */
package app.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.game.billing.util.ActivityCallbacks;
import com.game.billing.util.BillingResult;
import com.game.billing.util.ConsumeListener;
import com.game.billing.util.PaymentClient;
import com.game.billing.util.PaymentListener;
import com.game.billing.util.Purchase;
import com.game.billing.util.PurchaseList;
import com.game.billing.util.PurchaseListener;
import com.facebook.AccessToken;
import com.facebook.appevents.AppEventsLogger;

import core.global.util.GBReceiver;
import core.global.util.NativeHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.cocos2dx.lib.Cocos2dxEditBoxDialog;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements
		PaymentListener, PurchaseListener, ConsumeListener, ActivityCallbacks {

	// globals
	public static MainActivity instance;
	/**
	 * Public hook that onResume runs once and then clears.
	 */
	public static Runnable resumeAction;
	public static float screenWidth;
	public static float screenHeight;

	// billings
	PaymentClient paymentClient;
	/**
	 * Purchases from the last load, keyed by order id, so consumeOrder can find them; the first
	 * Purchase seen for an id is kept.
	 */
	private Hashtable<String, Purchase> ordersById = new Hashtable<String, Purchase>();
	boolean billingReady = false;
	/**
	 * Purchases whose consume call threw; onConsumeFinished retries one of them after each
	 * successful consume.
	 */
	ArrayList<Purchase> failedPurchases = new ArrayList<Purchase>();

	// edit dialogs
	ArrayList<Cocos2dxEditBoxDialog> editDialogs = new ArrayList<Cocos2dxEditBoxDialog>();

	// screen mode
	private boolean fullscreen = true;

	// other
	private Uri cropUri;
	/**
	 * -1 means not yet captured; applyImmersiveMode records the decor view's original flags once,
	 * so leaving fullscreen can restore them.
	 */
	private int defaultUiVisibility = -1;
	static {
		// Runs when the class is first initialised, before any instance or native call exists.
		System.loadLibrary("tbcpp");
	}

	/**
	 * Builds a readable device label. A model that already starts with the manufacturer is used
	 * alone; otherwise both are joined, e.g. manufacturer "acme" and model "X1" give "Acme X1". If
	 * the build fields throw, for instance a null model, the label stays "Android".
	 */
	private static String getDeviceName() {
		String devName = "Android";
		try {
			String manuf = Build.MANUFACTURER;
			String model = Build.MODEL;
			devName = model.startsWith(manuf) ? capitalize(model) : capitalize(manuf) + " " + model;
		} catch (Exception e) {
		}
		return devName;
	}

	/**
	 * Upper-cases only the first character and leaves the rest as is, e.g. "acme" gives "Acme";
	 * null or empty input gives "".
	 */
	private static String capitalize(String s) {
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}

	/**
	 * Last flags chosen by applyImmersiveMode, which dialogs copy. The value is 0 until the
	 * activity has applied flags at least once.
	 */
	int uiVisibilityFlags;

	private void applyImmersiveMode() {
		// Only devices missing a hardware back or home key get these flags.
		if (lacksHardwareKeys()) {
			if (defaultUiVisibility == -1) {
				defaultUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
			}
			// In fullscreen, the layout extends under the hidden status and navigation bars, and
			// sticky immersive lets the bars show briefly on a swipe. Otherwise the captured
			// default flags are restored.
			uiVisibilityFlags = fullscreen ? (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) : defaultUiVisibility;
			final View decorView = getWindow().getDecorView();
			decorView.setSystemUiVisibility(uiVisibilityFlags);
			// A fresh listener is attached on each call and replaces the previous one.
			decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, decorView));
		}
	}

	/**
	 * Handles only the volume keys, mapping them to the music stream with the system volume UI
	 * shown. Every other key returns false without calling super, so the superclass's own key-down
	 * handling never runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean down = false;
		AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI);
			down = true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI);
			down = true;
		}
		return down;
	}

	/**
	 * Returns the hash of the first source that works, in this order: ANDROID_ID, then the Wi-Fi
	 * MAC address, then the device name. If instance is null, both lookups throw, the errors are
	 * logged and the name-based hash is returned.
	 */
	public static String getDeviceIdentifier() {
		String id = HashUtil.hash(getDeviceName());
		try {
			String androidId = Settings.Secure.getString(instance.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			if (androidId != null) {
				id = HashUtil.hash(androidId);
				return id;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			WifiManager manager = (WifiManager)instance.getSystemService(Context.WIFI_SERVICE);
			String mac = manager.getConnectionInfo().getMacAddress();
			if (mac != null) {
				id = HashUtil.hash(mac);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * True when either the back key or the home key is missing; this is the trigger for applying
	 * immersive flags.
	 */
	private static boolean lacksHardwareKeys() {
		return !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK) || !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
	}

	/**
	 * A dialog has its own window and decor view, so the activity's current flags and listener are
	 * applied to it separately.
	 */
	public final void applyImmersiveToDialog(Dialog dialog) {
		if (lacksHardwareKeys()) {
			View decorView = dialog.getWindow().getDecorView();
			decorView.setSystemUiVisibility(uiVisibilityFlags);
			decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, decorView));
		}
	}

	// access activity

	public static void noOp() {
	}

	private static Runnable pendingAction;

	/**
	 * Runs the action at once when the activity exists; otherwise onCreate runs it after billing
	 * setup. Only one action is held, so a second call before onCreate replaces the first.
	 */
	public static void runWhenReady(Runnable action) {
		if (instance != null) {
			action.run();
		} else {
			pendingAction = action;
		}
	}

	@Override
	public final void onNoneAvailable() {
	}

	@Override
	public final void onBillingStatus(BillingResult result) {
		// billingReady gates restorePurchases, and a failed status turns it back off.
		if (result.isSuccess()) {
			billingReady = true;
		} else {
			billingReady = false;
		}
	}

	/**
	 * Only order ids cached by onPurchasesLoaded can be consumed; unknown ids are ignored. A
	 * consume call that throws queues the purchase for retry.
	 */
	final void consumeOrder(String orderId) {
		Purchase purchase = ordersById.get(orderId);
		if (purchase != null) {
			try {
				paymentClient.consume(purchase, this);
			} catch (Exception e) {
				failedPurchases.add(purchase);
			}
		}
	}

	@Override
	public final void onPurchasesLoaded(BillingResult result, PurchaseList purchases) {
		// paymentClient is null after onDestroy or if construction failed, and results are then
		// dropped.
		if (result.isSuccess() && paymentClient != null) {
			for (Purchase purchase : purchases.getPurchases()) {
				if (purchase == null) {
					continue;
				}
				if (!ordersById.containsKey(purchase.getOrderId())) {
					ordersById.put(purchase.getOrderId(), purchase);
				}
				try {
					JSONObject object = new JSONObject();
					object.put("signature", purchase.getSignature());
					object.put("data", purchase.getData());
					// The payload must be "uid,moneytype" with an integer second field, e.g.
					// "42,3" gives uid "42" and moneytype 3.
					String[] strings = purchase.getPayload().split(",");
					object.put("uid", strings[0]);
					object.put("moneytype", Integer.parseInt(strings[1]));
					object.put("orderid", purchase.getOrderId());
					// Each purchase is sent to native code on its own under errorCodeG.
					NativeHelper.putData(AppHelper.errorCodeG, object.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public final void reportList(String items) {
		// Splits a comma-separated list into a JSON array of strings, e.g. "a,b" gives ["a","b"],
		// and passes it to native code under errorCodeR.
		JSONArray array = new JSONArray();
		String[] strings = items.split(",");
		if (strings != null) {
			for (String str : strings) {
				array.put(str);
			}
		}
		NativeHelper.putData(AppHelper.errorCodeR, array.toString());
	}

	@Override
	public final void onConsumeFinished(BillingResult result) {
		if (result.isSuccess()) {
			Toast.makeText(getApplicationContext(), "Consume success", Toast.LENGTH_SHORT).show();
			// Retries at most one queued purchase per successful consume, oldest first; if it
			// throws again, it goes to the end of the queue.
			if (failedPurchases.size() > 0) {
				Purchase purchase = failedPurchases.remove(0);
				if (purchase != null) {
					try {
						paymentClient.consume(purchase, this);
					} catch (Exception e) {
						failedPurchases.add(purchase);
					}
				}
			}
		} else {
			Toast.makeText(getApplicationContext(), "Consume failure", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Walks backwards so that removing by index does not shift entries not yet visited. Every
	 * dialog is dropped from the list, but only the ones showing have their keyboard closed and
	 * are dismissed.
	 */
	final void dismissEditDialogs() {
		for (int i = editDialogs.size() - 1; i >= 0; i--) {
			Cocos2dxEditBoxDialog dialog = editDialogs.get(i);
			if (dialog.isShowing()) {
				dialog.closeKeyboard();
				dialog.dismiss();
			}
			editDialogs.remove(i);
		}
	}

	private EditBoxView editBox;

	/**
	 * The edit box is created lazily and added to frameLayout once, at full width; later calls
	 * only show the new text.
	 */
	final void handleTextAction(String text) {
		if (editBox == null) {
			editBox = new EditBoxView(this);
			frameLayout.addView(editBox, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT));
		}
		editBox.show(text);
	}

	public final void addEditDialog(Cocos2dxEditBoxDialog dialog) {
		applyImmersiveToDialog(dialog);
		editDialogs.add(dialog);
	}

	/**
	 * Requested output size for the current image, set by showImagePicker and read by startCrop.
	 */
	int targetWidth, targetHeight;
	/**
	 * Target file shared by showImagePicker, startCrop and the result handling.
	 */
	Uri photoUri;

	public final void showImagePicker(int width, int height) {
		targetWidth = width;
		targetHeight = height;
		// The timestamp gives each pick its own file in the external storage root.
		photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory()
				+ "/img" + System.currentTimeMillis() + ".jpg"));
		String[] items = new String[] { "Take from camera", "Select from gallery" };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_item, items);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Select Image");
		builder.setAdapter(adapter, new ImageSourceListener(this));
		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Holds the crop launch prepared when exactly one crop activity matches; startCrop only stores
	 * it and does not run it.
	 */
	Runnable pendingCropAction;

	/**
	 * A non-square target is scaled in place: photoUri's file is decoded at the target size,
	 * overwritten as JPEG at quality 80, and its path is sent to native code. A square target goes
	 * to an external crop activity instead, asking for a 200x200, 1:1 result that is returned as
	 * data.
	 */
	private void startCrop() {
		if (targetWidth != targetHeight) {
			try {
				Bitmap bitmap = AppHelper.decodeSampledBitmap(photoUri.getPath(), targetWidth, targetHeight);
				try {
					OutputStream outStream = instance.getContentResolver().openOutputStream(photoUri);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
					outStream.close();
				} catch (Exception e) {
					System.err.println(e.toString());
				}
				bitmap.recycle();
				NativeHelper.putData(AppHelper.imageKey, photoUri.getPath());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Runtime.getRuntime().gc();
			ArrayList<MenuItemInfo> cropApps = new ArrayList<MenuItemInfo>();
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(photoUri, "image/*");
			List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
			int size = list.size();
			if (size == 0) {
				Toast.makeText(this, "Can not find image crop app", Toast.LENGTH_SHORT).show();
			} else {
				intent.putExtra("outputX", 200);
				intent.putExtra("outputY", 200);
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				intent.putExtra("scale", true);
				intent.putExtra("return-data", true);

				// With one matching activity, no chooser is built. With several, each gets its own
				// explicit intent in a custom chooser, and cancelling the chooser goes to
				// DeleteOnCancelListener.
				if (size == 1) {
					pendingCropAction = new CropRunnable(this, intent, list);
				} else {
					for (ResolveInfo res : list) {
						MenuItemInfo info = new MenuItemInfo();
						info.title = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
						info.icon = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
						info.intent = new Intent(intent);
						info.intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
						cropApps.add(info);
					}
					CropAppAdapter adapter = new CropAppAdapter(getApplicationContext(), cropApps);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Choose Crop App");
					builder.setAdapter(adapter, new CropAppClickListener(this, cropApps));
					builder.setOnCancelListener(new DeleteOnCancelListener(this));
					builder.create().show();
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The payment client gets the first chance at this code. If it does not claim the result,
		// handling falls through to the image cases.
		if (requestCode == 1100) {
			if (paymentClient.handleActivityResult(requestCode, resultCode, data)) {
				return;
			}
		}
		// The image steps run only on RESULT_OK; other results are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Copies the returned content stream into photoUri's file in 100 KB chunks (102400
			// bytes), then crops.
			case 999: {
				InputStream inStream = null;
				FileOutputStream outStream = null;
				boolean copied = false;
				try {
					inStream = getContentResolver().openInputStream(data.getData());
					outStream = new FileOutputStream(photoUri.getPath());
					byte[] bytes = new byte[100 * 1024];
					while (true) {
						int len = inStream.read(bytes);
						if (len > 0) {
							outStream.write(bytes, 0, len);
						} else {
							break;
						}
					}
					// A zero-length file means nothing was copied. The return still runs the
					// finally block, which closes the streams.
					if (new File(photoUri.getPath()).length() <= 0) {
						Toast.makeText(instance, "Cannot download image", Toast.LENGTH_SHORT).show();
						return;
					}
					copied = true;
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						inStream.close();
						outStream.close();
					} catch (Exception e) {
					}
				}
				// crop only once the copy is complete and both streams are closed
				if (copied) {
					startCrop();
				}
			}
				break;

			// The image is already in photoUri's file, so cropping starts directly.
			case 997:
				startCrop();
				break;

			// Crop result: the bitmap in the "data" extra is saved as JPEG at quality 90 to a new
			// timestamped file, and that path goes to native code.
			case 998:
				Runtime.getRuntime().gc();
				cropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory()
						+ "/" + System.currentTimeMillis() + ".jpg"));
				Bundle extras = data.getExtras();
				if (extras != null) {
					Bitmap bitmap = extras.getParcelable("data");
					// A result without a bitmap leaves nothing to save.
					if (bitmap == null) break;
					FileOutputStream outStream = null;
					try {
						outStream = new FileOutputStream(cropUri.getPath());
						bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						try {
							outStream.close();
						} catch (Exception e) {
						}
					}
					bitmap.recycle();
					NativeHelper.putData(AppHelper.imageKey, cropUri.getPath());
				}
				break;
			}
		}
	}

	/**
	 * Popups that take over key handling; only the first element receives events.
	 */
	ArrayList<PopupWindow> popupStack = new ArrayList<PopupWindow>();

	/**
	 * While any popup is tracked, keys go only to the first popup's content view and the activity
	 * never sees them. A Back release that the view does not handle dismisses the popup, and the
	 * event is always reported as handled.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean dispatched = true;
		if (popupStack.size() > 0) {
			PopupWindow popup = popupStack.get(0);
			if (!popup.getContentView().dispatchKeyEvent(event)
					&& event.getKeyCode() == KeyEvent.KEYCODE_BACK
					&& event.getAction() == KeyEvent.ACTION_UP) {
				popup.dismiss();
			}
		} else {
			dispatched = super.dispatchKeyEvent(event);
		}
		return dispatched;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Immersive flags are applied before the view is loaded.
		applyImmersiveMode();
		this.loadView();

		// ++ globals
		instance = this;
		// instance, set just before this call, is needed by getDeviceIdentifier and the package
		// lookup below, which both go through it.
		initActivity();

		// obtain screen size
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		// -- globals

		// ++ extract strings
		String dtid = Cocos2dxHelper.getStringForKey("adata1", null);
		String spid = Cocos2dxHelper.getStringForKey("adata2", null);
		// Only a missing adata2 triggers the reload. Both values then come from
		// /META-INF/app.properties on the classpath (defaults "1" and "0") and are saved, so later
		// launches skip this step.
		if (spid == null) {
			try {
				// read data from properties
				dtid = "1";
				spid = "0";
				InputStream stream = MainActivity.class.getResourceAsStream("/META-INF/app.properties");
				if (stream != null) {
					Properties prop = new Properties();
					try {
						prop.load(stream);
					} finally {
						stream.close();
					}
					dtid = prop.getProperty("dtid", "1");
					spid = prop.getProperty("spid", "0");
				}
				Cocos2dxHelper.setStringForKey("adata1", dtid);
				Cocos2dxHelper.setStringForKey("adata2", spid);
			} catch (Exception e) {
			}
		}
		// version name
		String vnum = "1.0";
		// Keeps "1.0" if the package lookup fails.
		try {
			PackageInfo pInfo = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
			vnum = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		AppHelper.putLabel(3, vnum);
		AppHelper.putLabel(0, ConfigUtil.buildKey("tbconfig", getDeviceIdentifier()));
		String language = Locale.getDefault().getLanguage().toLowerCase();
		// The language label is "0" when the language code contains "vi", and "1" otherwise.
		AppHelper.putLabel(4, language.indexOf("vi") >= 0 ? "0" : "1");

		// -- extract strings

		// load token cache
		GBReceiver.loadToken();
		// The token cache is loaded just before this, so TokenId reflects the stored value when it
		// is published.
		AppHelper.putLabel(2, getPackageName());
		AppHelper.putLabel(1, GBReceiver.TokenId + "");
		AppHelper.putLabel(20, getDeviceName());
		AppHelper.putLabel(40, "1");

		// ++ init billing
		try {
			// A failure here is only logged and may leave paymentClient null. billingReady then
			// stays false, so restorePurchases does nothing.
			paymentClient = new PaymentClient(this, "");
			paymentClient.init(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A deferred runWhenReady action runs only now, after instance and billing are set up.
		if (pendingAction != null) {
			pendingAction.run();
			pendingAction = null;
		}
		// -- init billing

		ReferrerTracker.trackReferrer();
		// ++ track params
		String extra = getIntent().getStringExtra("params");
		// A "params" launch extra is handed to NativePutRunnable after a 1000 ms delay.
		if (extra != null) {
			handler.postDelayed(new NativePutRunnable(this, extra), 1000);
		}

		// -- track params
	}

	/**
	 * Bound to the looper of the thread that constructs the activity, which is the main thread.
	 */
	Handler handler = new Handler();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Disposed once and set to null, so later onPurchasesLoaded results are ignored.
		if (paymentClient != null) {
			try {
				paymentClient.dispose();
			} catch (Exception e) {
			}
			paymentClient = null;
		}
	}

	// -- activity events

	public final void restorePurchases() {
		// Does nothing until a successful billing status has arrived.
		if (billingReady) {
			paymentClient.restore(this);
		}
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		return new GameGLSurfaceView(this, this);
	}

	// -- facebook

	@Override
	public final String getFacebookKey() {
		return AppStrings.get("facebook");
	}

	@Override
	public final String getFacebookName() {
		return AppStrings.get("facebook-name");
	}

	@Override
	public final void onPurchaseChecked(BillingResult result) {
		// An invalid check leads to a restore, which itself runs only when billing is ready.
		if (!result.isValid()) {
			restorePurchases();
		}
	}

	@Override
	public final void onBillingNone() {
	}

	/**
	 * @param val
	 *            true to hide the status bar
	 * @param orientation
	 *            false: portrait, true: landscape
	 */
	public final void setScreenMode(boolean val, boolean orientation) {
		// The window fullscreen flag and the immersive flags are updated together so they follow
		// val. Orientation is requested only when it differs from the current request.
		final int oldOrientation = getRequestedOrientation();
		int newOrientation = orientation ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		fullscreen = val;
		if (val) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		applyImmersiveMode();
		if (newOrientation != oldOrientation) {
			setRequestedOrientation(newOrientation);
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Re-applies immersive flags each time the window regains focus.
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			applyImmersiveMode();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared after running, so the action fires on a single resume only.
		if (resumeAction != null) {
			resumeAction.run();
			resumeAction = null;
		}
		AppEventsLogger.activateApp(this, AppStrings.get("facebook"));
	}

	/**
	 * On success, builds the login JSON from the profile plus the current access token. Fields are
	 * added in order, so a missing one makes getString throw, and the later fields are skipped.
	 */
	@Override
	public final void onFacebookLogin(boolean success) {
		if (success) {
			JSONObject data = this.getFacebookProfile();
			JSONObject login = new JSONObject();
			try {
				login.put("fullname", data.getString("name"));
				login.put("id", data.getString("id"));
				login.put("atoken", AccessToken.getCurrentAccessToken().getToken());
				login.put("email", data.getString("email"));
				login.put("gender", data.getString("gender"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String string = login.toString();
			if (string.length() > 0) {
				NativeHelper.putData(AppHelper.loginKey, string);
			} else {
				NativeHelper.putData(AppHelper.loginFailedKey);
			}
		} else {
			NativeHelper.putData(AppHelper.loginFailedKey);
		}
	}
}
