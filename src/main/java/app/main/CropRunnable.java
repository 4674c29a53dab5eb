/*
 * Starts the first resolved crop app directly, without a chooser, using a copy of the crop intent.
 */
package app.main;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

final class CropRunnable implements Runnable {
    final MainActivity activity;
    final Intent intent;
    final List<ResolveInfo> list;

    CropRunnable(MainActivity activity, Intent intent, List<ResolveInfo> list) {
        this.activity = activity;
        this.intent = intent;
        this.list = list;
    }

    @Override
    public void run() {
        // Starts the only crop app there is.
        ResolveInfo res = list.get(0);
        // The copy leaves the given intent unchanged while this one is pinned to a single
        // component.
        Intent crop = new Intent(intent);
        crop.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
        // 998 is the crop request code, the same one CropAppClickListener uses.
        activity.startActivityForResult(crop, 998);
    }
}
