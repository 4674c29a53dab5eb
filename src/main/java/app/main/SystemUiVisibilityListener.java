/*
 * Whenever the system UI visibility changes, it reapplies the activity's current uiVisibilityFlags
 * to the view, replacing the change the system made.
 */
package app.main;

import android.view.View;

final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final MainActivity activity;
    final View view;
    SystemUiVisibilityListener(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        view.setSystemUiVisibility(activity.uiVisibilityFlags);
    }
}
