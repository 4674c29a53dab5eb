/*
 * Plain holder for a menu entry's launch intent, icon and title.
 */
package app.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public final class MenuItemInfo {
    public Intent intent;
    public Drawable icon;
    public CharSequence title;
}
