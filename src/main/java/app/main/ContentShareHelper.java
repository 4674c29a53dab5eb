/*
 * Opens the system chooser for a plain-text share with a subject and body; MainActivity.instance
 * must already be set.
 */
package app.main;

import android.content.Intent;

final class ContentShareHelper {

    static void share(String text, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        MainActivity.instance.startActivity(Intent.createChooser(intent, "Share"));
    }
}
