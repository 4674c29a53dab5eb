/*
 * Reads the install referrer stored in Cocos2dx preferences and checks the first content or
 * utm_content pair among its &-separated key=value pairs. It splits that value into a code and a
 * data part. A positive four-digit code with non-empty data is saved under adata1 and adata2, then
 * sent with the full referrer to ReferrerTask, and the stored referrer is kept. After a
 * non-matching value or any parse exception, the stored referrer is set to empty, so later calls
 * return at once. onNewIntent defers an intent through MainActivity.runWhenReady.
 */
package app.main;

import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxHelper;

public final class ReferrerTracker {

    public static void trackReferrer() {

        try {

            String referrer = Cocos2dxHelper.getStringForKey("referrer", "");
            if (referrer.length() == 0)
                return;
            String[] params = referrer.split("&");
            int i = 0;
            do {
                if (i >= params.length)
                    break;
                String param = params[i];
                // A pair without "=" gives separator -1, so substring(0, -1) throws and the catch
                // ends the scan.
                int separator = param.indexOf("=");
                String key = param.substring(0, separator);
                String value = param.substring(separator + 1);
                if (!key.equals("content") && !key.equals("utm_content")) {
                    ++i;
                    continue;
                }
                // A value without the separator leaves parts with one element, and reading
                // parts[1] throws.
                String[] parts = value.split("bia");
                String code = parts[0].trim();
                String data = parts[1].trim();
                // " 0123 " trims to "0123", which passes with parseInt 123 and four characters.
                // "0000" fails the > 0 test, and a non-numeric code throws NumberFormatException.
                if (Integer.parseInt(code) > 0 && code.length() == 4 && data.length() > 0) {
                    Cocos2dxHelper.setStringForKey("adata1", code);
                    Cocos2dxHelper.setStringForKey("adata2", data);
                    (new ReferrerTask()).execute(new String[]{code, data, referrer});
                    return;
                }
                break;
            } while (true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.setStringForKey("referrer", "");
    }

    public static void onNewIntent(Intent intent) {
        MainActivity.runWhenReady(new ActivityTask(intent));
    }

}
