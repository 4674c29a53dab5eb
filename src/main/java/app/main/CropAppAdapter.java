/*
 * Backs a list dialog of crop apps, with each row a TextView that draws the app's icon to the left
 * of its title.
 */
package app.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row for each crop app: its icon, then its title.
 */
final class CropAppAdapter extends ArrayAdapter<MenuItemInfo> {

    CropAppAdapter(Context context, ArrayList<MenuItemInfo> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a TextView is reused as the row; any other recycled view is replaced with a new
        // one.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        MenuItemInfo item = getItem(position);
        row.setText(item.title);
        row.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
        return row;
    }
}
