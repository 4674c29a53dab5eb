/*
 * Keeps the last shown instance in a static field, so the static hide can reach it without a
 * reference. show numbers each showing from a shared counter. Every text change then sends an
 * EditBoxEventRunnable carrying that number, the text, the selection bounds and the length.
 */
package app.main;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The game's text field, shown over the game view. Each show gives it a new id, so events from an
 * earlier show are dropped.
 */
final class EditBoxView extends EditText implements TextWatcher {
    private static EditBoxView shown;
    private static int lastId;
    int id;
    int currentCarret;
    int currentLength;

    EditBoxView(Context context) {
        super(context);
        addTextChangedListener(this);
    }

    final void show(String text) {
        // Pre-increment, so the first show gets id 1 and every later show gets a larger one.
        id = ++lastId;
        setText(text);
        setSelection(text.length());
        setVisibility(View.VISIBLE);
        requestFocus();
        keyboard().showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        shown = this;
    }

    static void hide() {
        if (shown != null) {
            // The keyboard is closed through the shown view's own window token before the view is
            // removed from layout.
            shown.keyboard().hideSoftInputFromWindow(shown.getWindowToken(), 0);
            shown.setVisibility(View.GONE);
            shown = null;
        }
    }

    private InputMethodManager keyboard() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Posted, so the event goes out on a later loop pass, but the text, selection and length
        // are captured now.
        post(new EditBoxEventRunnable(this, id, s.toString(), getSelectionStart(), s.length(), getSelectionEnd()));
    }
}
