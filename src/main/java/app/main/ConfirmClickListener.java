/*
 * Handles the confirm button of a content page dialog: it sends confirmKey to NativeHelper and
 * then closes the dialog it was built with.
 */
package app.main;

import android.app.Dialog;
import android.view.View;

import core.global.util.NativeHelper;

final class ConfirmClickListener implements android.view.View.OnClickListener{
    final Dialog dialog;

    ConfirmClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Reports the confirmation to native before dismissing.
        NativeHelper.putData(AppHelper.confirmKey);
        this.dialog.dismiss();
    }
}
