package app.main;

import android.view.View;

import com.vnpro.baivuilam.R;

final class HideLoadingRunnable implements Runnable {
    final LoadingWebClient activity;

    HideLoadingRunnable(LoadingWebClient activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Touches views, so it must run on the UI thread.
        this.activity.contentView.findViewById(R.id.loading_bg).setVisibility(View.GONE);
    }
}
