/*
 * Starts the crop app at the tapped index with request code 998, under which crop results come
 * back. items must be in the dialog's row order.
 */
package app.main;

import android.content.DialogInterface;

import java.util.ArrayList;

final class CropAppClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final ArrayList<MenuItemInfo> items;

    CropAppClickListener(MainActivity activity, ArrayList<MenuItemInfo> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivityForResult(items.get(which).intent, 998);
    }
}
