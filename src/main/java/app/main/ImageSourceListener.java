/*
 * Handles the picture-source dialog by starting either the camera or the gallery for a result,
 * each under its own request code.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

final class ImageSourceListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ImageSourceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Item 0 takes a photo into photoUri, item 1 picks one from the gallery.
        if (which == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the full photo into photoUri instead of returning a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri);
            activity.startActivityForResult(intent, 997);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Any image type may be picked, and 999 marks the gallery result.
            intent.setType("image/*");
            activity.startActivityForResult(intent, 999);
        }
    }
}
