/*
 * Runs one numbered two-integer action on the UI thread for AppHelper.postMainAction. Code 10
 * opens the image picker, 35 sets the screen mode from two flags where any non-zero value means
 * true, and 36 vibrates for value milliseconds. Other codes do nothing, and exceptions are
 * printed.
 */
package app.main;

import android.content.Context;
import android.os.Vibrator;

final class NativeActionRunnable implements Runnable {
    final int action;
    final int value;
    final int flag;

    NativeActionRunnable(int action, int value, int flag) {
        this.action = action;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            switch (action) {
                case 10:
                    MainActivity.instance.showImagePicker(value, flag);
                    break;
                case 35:
                    MainActivity.instance.setScreenMode(value != 0, flag != 0);
                    break;
                case 36:
                    Vibrator v = (Vibrator) MainActivity.instance.getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(value);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
