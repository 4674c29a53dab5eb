/*
 * Forwards a text change in an edit box to native code after recording the caret and selection
 * length on the edit box. It acts only while the edit box's id still equals the id captured at
 * creation, so an event that arrives after the id has changed is dropped.
 */
package app.main;

import core.global.util.NativeHelper;

final class EditBoxEventRunnable implements Runnable {
    final EditBoxView editBox;
    final int editBoxId;
    final String text;
    final int start;
    final int length;
    final int cursor;

    EditBoxEventRunnable(EditBoxView editBox, int editBoxId, String text, int start, int length, int cursor) {
        this.editBox = editBox;
        this.editBoxId = editBoxId;
        this.text = text;
        this.start = start;
        this.length = length;
        this.cursor = cursor;
    }

    @Override
    public void run() {
        if (editBox.id == editBoxId) {
            String substring = text;
            try {
                // substring is the text before start, so start 3 on "hello" gives "hel". If start
                // is past the end, substring throws, substring stays the whole text, and the caret
                // and length fall back to the text length, 5 for "hello".
                if (start > 0) {
                    substring = text.substring(0, start);
                } else {
                    substring = "";
                }
                editBox.currentCarret = start;
                editBox.currentLength = length;
            } catch (Exception exception) {
                editBox.currentCarret = text.length();
                editBox.currentLength = editBox.currentCarret;
            }
            NativeHelper.onEditBoxEvent(editBoxId, text, substring, start, cursor);
        }
    }
}
