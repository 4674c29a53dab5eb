/*
 * Takes the intent's referrer extra, decodes it as UTF-8 and saves it under the key referrer, then
 * calls ReferrerTracker, which reads that saved value, so saving has to come first.
 */
package app.main;

import android.content.Intent;

import java.net.URLDecoder;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Stores the install referrer that a broadcast carries and tracks it.
 */
final class ActivityTask implements Runnable {
    final Intent intent;

    ActivityTask(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            String referrer = intent.getStringExtra("referrer");
            if (referrer != null) {
                Cocos2dxHelper.setStringForKey("referrer", URLDecoder.decode(referrer, "UTF-8"));
                ReferrerTracker.trackReferrer();
            }
        } catch (Exception e) {
            // A decoding or storage error is printed and dropped, and the tracker is then not
            // called.
            e.printStackTrace();
        }
    }
}
