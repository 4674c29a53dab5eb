/*
 * Keeps link navigation inside the WebView: each requested URL loads in the same view, and
 * returning true stops the system from opening another app.
 */
package app.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewLinkClient extends WebViewClient {
    WebViewLinkClient() {}

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        return;
    }
}
