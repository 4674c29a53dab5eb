/*
 * Dialog that shows a caller-supplied view over the whole screen with a translucent, title-less
 * fullscreen theme.
 */
package app.main;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

final class FullscreenDialog extends Dialog {
	
	final View content;
	
	FullscreenDialog(Context context, View content) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.content = content;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(content);
		// Stretches the window to full width and height after the content is attached.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
	
	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Needs MainActivity.instance to be set; it copies the activity's current immersive flags
		// onto this window.
		if (hasFocus) MainActivity.instance.applyImmersiveToDialog(this);
	}
}
