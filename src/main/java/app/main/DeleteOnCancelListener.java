package app.main;

import android.content.DialogInterface;

import java.io.File;

final class DeleteOnCancelListener implements DialogInterface.OnCancelListener {
    final MainActivity activity;

    DeleteOnCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        try {
            // Cancelling removes the file at photoUri (a file:// uri, which no content provider
            // serves). A failure, including a null uri, is only printed.
            new File(activity.photoUri.getPath()).delete();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
