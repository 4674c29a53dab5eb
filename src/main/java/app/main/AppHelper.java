/*
 * Static helpers that open full-screen WebView dialogs, check connectivity, decode scaled-down
 * bitmaps, copy text to the clipboard and keep an integer-keyed label table. postNativeAction and
 * postMainAction pass an action code and its arguments to IntentActionRunnable or
 * NativeActionRunnable through runOnUiThread. Those runnables then call back into showWebPage,
 * showContentPage, copyToClipboard and decodeSampledBitmap. The negative integer fields are
 * distinct keys, and confirmKey and textKey are the ones this code passes to NativeHelper.putData.
 * Most methods read MainActivity.instance, so it must be set before they are called.
 */
package app.main;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.vnpro.baivuilam.R;

import java.util.Hashtable;

public final class AppHelper {
	/**
	 * Each key holds a distinct negative value from -1011 to -1033. The fields are not final, so
	 * any class can reassign them.
	 */
	public static int imageKey = -1011;
	public static int loginFailedKey = -1012;
	public static int loginKey = -1013;
	public static int friendsKey = -1014;
	public static int friendsFailedKey = -1015;
	public static int gameRequestKey = -1016;
	public static int errorCodeG = -1017;
	public static int dataKey1018 = -1018;
	public static int dataKey1019 = -1019;
	public static int dataKey1020 = -1020;
	public static int dataKey1021 = -1021;
	public static int dataKey1022 = -1022;
	public static int dataKey1023 = -1023;
	public static int dataKey1024 = -1024;
	public static int dataKey1025 = -1025;
	public static int dataKey1026 = -1026;
	public static int dataKey1027 = -1027;
	public static int errorCodeR = -1028;
	public static int textKey = -1029;
	public static int dataKey1030 = -1030;
	public static int dataKey1031 = -1031;
	public static int dataKey1032 = -1032;
	public static int confirmKey = -1033;
	/**
	 * Backs getLabel and putLabel. Hashtable synchronizes each call and rejects null keys and
	 * values, so putLabel with a null text throws NullPointerException.
	 */
	private static Hashtable<Integer, String> labelMap = new Hashtable<Integer, String>();

    // Shows a URL in a dialog with a spinning loading indicator and a back button
    static void showWebPage(String url) {
        // The inflated view is the dialog content and the root for every findViewById below,
        // including the spinner and the back button.
        View view = MainActivity.instance.getLayoutInflater().inflate(R.layout.web_page, null);
        Dialog dialog = new FullscreenDialog(MainActivity.instance, view);
        MainActivity.instance.applyImmersiveToDialog(dialog);
        WebView webView = view.findViewById(R.id.content);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        restrictFileUrlAccess(webView.getSettings());
        webView.getSettings().setDefaultFontSize(18);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Passing true also deletes the disk cache, so the page is fetched again instead of coming
        // from cache.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // The spinner pivots on its centre. With a layout width of 100 px the pivot is (50, 50),
        // and only the width is read.
        int size = view.findViewById(R.id.loading_process).getLayoutParams().width;
        // 3600 degrees over the 20000 ms set below is ten full turns at a steady rate, one every
        // two seconds.
        RotateAnimation anim = new RotateAnimation(0.0f, 3600.0f, size / 2, size / 2);
        view.findViewById(R.id.loading_process).startAnimation(anim);

        anim.setDuration(20000);
        anim.setInterpolator(new LinearInterpolator());
        view.findViewById(R.id.loading_process).startAnimation(anim);
        // LoadingWebClient gets the whole view, so it can reach the loading overlay that
        // HideLoadingRunnable later hides.
        webView.setWebViewClient(new LoadingWebClient(view));
        // The dialog is shown before loadUrl, so the spinner is visible while the page loads.
        dialog.show();
        webView.loadUrl(url);
        // The back button scales with screen height. On a 1080 px tall display it is 98x98 px,
        // with a 48 px left margin and an 18 px bottom margin.
        float height = MainActivity.instance.getWindowManager().getDefaultDisplay().getHeight();
        // This cast only works if the back button's parent gives it MarginLayoutParams.
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) view.findViewById(R.id.backBtn).getLayoutParams();
        margin.width = (int) (height / 11.0f);
        margin.height = (int) (height / 11.0f);
        margin.leftMargin = (int) (height / 22.5);
        margin.bottomMargin = (int) (height / 59.0f);
        view.findViewById(R.id.backBtn).setLayoutParams(margin);
        view.findViewById(R.id.backBtn).setOnClickListener(new DialogCloseListener(dialog));
    }

    /**
     * A network that is still connecting counts as available. With no active network,
     * getActiveNetworkInfo returns null and the result is false.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Can be called from any thread because the work runs on the UI thread. The three strings
     * become IntentActionRunnable's data, extra and body fields.
     */
    public static void postNativeAction(int action, String data1, String data2, String data3) {
        MainActivity.instance.runOnUiThread(new IntentActionRunnable(action, data1, data2, data3));
    }

    // Shows HTML content or a URL in a full screen dialog with an optional title and confirm button
    static void showContentPage(String content, String buttonText, String title, boolean isHtml) {
        View fullWeb = MainActivity.instance.getLayoutInflater().inflate(R.layout.content_page, null);
        Dialog fullWebDialog = new FullscreenDialog(MainActivity.instance, fullWeb);
        MainActivity.instance.applyImmersiveToDialog(fullWebDialog);
        fullWeb.findViewById(R.id.content_back).setOnClickListener(new DialogCloseListener(fullWebDialog));
        ((TextView) fullWeb.findViewById(R.id.content_title)).setText(title);
        // The title text is always set, but the view is made visible only for a non-empty title. A
        // null title throws NullPointerException here.
        if(title.length() > 0) {
            fullWeb.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        }
        // With an empty buttonText, the bottom bar keeps its layout visibility and the confirm
        // button gets no listener.
        if(buttonText.length() > 0) {
            ((Button) fullWeb.findViewById(R.id.content_btn)).setText(buttonText);
            fullWeb.findViewById(R.id.content_bottom).setVisibility(View.VISIBLE);
            // The confirm button reports confirmKey to native code and then closes the dialog.
            fullWeb.findViewById(R.id.content_btn).setOnClickListener(new ConfirmClickListener(fullWebDialog));
        }
        WebView fullWebView = fullWeb.findViewById(R.id.content);
        fullWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        fullWebView.getSettings().setJavaScriptEnabled(true);
        fullWebView.getSettings().setAllowFileAccess(true);
        restrictFileUrlAccess(fullWebView.getSettings());
        fullWebView.setHorizontalScrollBarEnabled(false);
        fullWebView.getSettings().setUseWideViewPort(false);
        fullWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // These calls sit inside a try, so a platform without setLayerType, which throws
        // NoSuchMethodError, still opens the page.
        try {
            fullWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            fullWebView.setBackgroundColor(Color.WHITE);
        } catch(NoSuchMethodError error) {
        }
        // If true, content is rendered as markup with a null base URL. If false, content is loaded
        // as a URL and WebViewLinkClient keeps its links inside this WebView.
        if(isHtml) {
            fullWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
        else {
            fullWebView.setWebViewClient(new WebViewLinkClient());
            fullWebView.loadUrl(content);
        }
        fullWebDialog.show();
    }

    private static void restrictFileUrlAccess(WebSettings settings) {
        // Does nothing below Jelly Bean, where these two settings do not exist.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
    }

    public static String getLabel(int index) {
        // Returns an empty string, never null, for an index that putLabel has not stored.
        return AppHelper.labelMap.containsKey(index) ? labelMap.get(index) : "";
    }

    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // In this pass decodeFile returns no bitmap and only fills outWidth and outHeight. If the
        // file can't be read both are -1, so no sampling is chosen and the second decode returns
        // null.
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        int imgHeight = options.outHeight;
        int imgWidth = options.outWidth;
        // Stays 1, meaning full size, when the image already fits within reqWidth by reqHeight.
        int inSampleSize = 1;

        // Another case: a 1600x960 image against 800x480 gives ratios 2 and 2, and
        // highestOneBit(3) keeps the sample size at 2.
        if(imgHeight > reqHeight || imgWidth > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            int heightRatio = (int) Math.ceil((float) imgHeight / (float) reqHeight);
            // For example, a 2000x900 image against 800x480 gives ratios 3 and 2, so it is sampled
            // by 4.
            int widthRatio = (int) Math.ceil((float) imgWidth / (float) reqWidth);

            // Choose the larger ratio as inSampleSize value, so that both
            // dimensions of the final image fit within the requested size.
            inSampleSize = heightRatio <= widthRatio ? widthRatio : heightRatio;
            // The decoder rounds inSampleSize down to a power of two, so round it up to one.
            inSampleSize = Integer.highestOneBit(inSampleSize * 2 - 1);
        }

        // Decode bitmap with inSampleSize set
        options.inSampleSize = inSampleSize;
        // Clearing the flag makes the second decodeFile allocate pixels and return the bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Replaces any earlier text for the same index. TokenFetchTask stores the push token under
     * index 1.
     */
    public static void putLabel(int index, String text) {
        labelMap.put(index, text);
    }

    public static void copyToClipboard(String text) {
        // Both branches replace the clipboard contents with text as plain text. Old platforms only
        // have the text-based clipboard service.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) MainActivity.instance.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) MainActivity.instance.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Integer counterpart of postNativeAction. NativeActionRunnable runs on the UI thread with
     * data1 as its value and data2 as its flag.
     */
    public static void postMainAction(int action, int data1, int data2) {
        MainActivity.instance.runOnUiThread(new NativeActionRunnable(action, data1, data2));
    }
}
