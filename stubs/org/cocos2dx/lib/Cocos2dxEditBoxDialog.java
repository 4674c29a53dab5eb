// Stand-in for the cocos2d-x engine's text input dialog.
package org.cocos2dx.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class Cocos2dxEditBoxDialog extends Dialog {
	/**
	 * Builds no edit box, unlike the engine's dialog.
	 */
	public Cocos2dxEditBoxDialog(Context context) {
		super(context);
	}

	public void closeKeyboard() {
		InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}
}
