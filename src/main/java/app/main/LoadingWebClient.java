/*
 * When a page finishes loading, posts HideLoadingRunnable to the content view's queue so that the
 * hiding runs on the UI thread.
 */
package app.main;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LoadingWebClient extends WebViewClient {
    final View contentView;

    LoadingWebClient(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        contentView.post(new HideLoadingRunnable(this));
    }
}
