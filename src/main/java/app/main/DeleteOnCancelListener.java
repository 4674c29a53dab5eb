package app.main;

import android.content.DialogInterface;

final class DeleteOnCancelListener implements DialogInterface.OnCancelListener {
    final MainActivity activity;

    DeleteOnCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        try {
            // Cancelling removes the entry at photoUri. A failure, including a null uri, is only
            // printed.
            activity.getContentResolver().delete(activity.photoUri, null, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
