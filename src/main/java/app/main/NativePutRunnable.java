/*
 * Hands its text to NativeHelper under textKey when run, so the call happens on whichever thread
 * runs the runnable.
 */
package app.main;

import core.global.util.NativeHelper;

final class NativePutRunnable implements Runnable {
    final MainActivity activity;
    final String text;

    NativePutRunnable(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        NativeHelper.putData(AppHelper.textKey, text);
    }
}
