/*
 * Click handler that dismisses the dialog given at construction. AppHelper attaches it to the back
 * button of both page dialogs.
 */
package app.main;

import android.app.Dialog;
import android.view.View;

final class DialogCloseListener implements View.OnClickListener{
    final Dialog dialog;
    DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
