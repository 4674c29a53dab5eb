/*
 * Hides the loading overlay inside the web page view held by the given LoadingWebClient. It
 * touches views, so it must run on the UI thread.
 */
package app.main;

import android.view.View;

import com.vnpro.baivuilam.R;

final class HideLoadingRunnable implements Runnable {
    final LoadingWebClient client;

    HideLoadingRunnable(LoadingWebClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        this.client.contentView.findViewById(R.id.loading_bg).setVisibility(View.GONE);
    }
}
