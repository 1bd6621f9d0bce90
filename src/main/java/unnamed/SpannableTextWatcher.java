/*
 * TextWatcher that runs emoji processing on text typed into an EditText. In load state 1 it
 * processes only the changed range. In states 0 and 3 it registers a single reused init callback
 * with the helper instead, and other states do nothing. reformatPreservingSelection reprocesses
 * the whole text and then restores the selection.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class SpannableTextWatcher implements TextWatcher {
    public final EditText editText;
    public EmojiInitCallback initCallback;
    public boolean enabled;

    public SpannableTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    public static void reformatPreservingSelection(EditText editText, int i) {
        // Acts only when i is 1 and the view is attached to a window.
        if (i == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editableText = editText.getEditableText();
            // The selection bounds are read before processing and written back afterwards. A
            // negative bound is left out, so start 3 with end -1 restores a cursor at 3.
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            EmojiHelper emojiHelper = EmojiHelper.get();
            // A null editable is processed with length 0.
            emojiHelper.process(editableText, 0, editableText == null ? 0 : editableText.length());
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editableText, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionEnd);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        EditText editText = this.editText;
        // Requiring before <= count skips changes that shrink the text. For example, deleting two
        // characters gives before 2 and count 0, so nothing happens.
        if (!editText.isInEditMode() && enabled && EmojiHelper.instance != null && before <= count && (sequence instanceof Spannable)) {
            int loadState = EmojiHelper.get().getLoadState();
            if (loadState != 0) {
                if (loadState == 1) {
                    Spannable spannable = (Spannable) sequence;
                    EmojiHelper emojiHelper = EmojiHelper.get();
                    // Processes only the inserted span, so start 5 with count 2 covers offsets 5
                    // to 7.
                    emojiHelper.process(spannable, start, count + start);
                    return;
                } else if (loadState != 3) {
                    return;
                }
            }
            EmojiHelper emojiHelper = EmojiHelper.get();
            // Created once and reused, so repeated registrations pass the same callback object.
            if (initCallback == null) {
                initCallback = new EmojiInitCallback(editText);
            }
            emojiHelper.registerInitCallback(initCallback);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
