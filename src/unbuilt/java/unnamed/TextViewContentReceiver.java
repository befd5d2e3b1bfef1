/*
 * Inserts received clip content into a TextView's editable text. The first non-null item replaces
 * the current selection, and each later item is appended after a newline. Content whose source is
 * 2 is returned untouched; otherwise all items are handled here and null is returned.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class TextViewContentReceiver implements ContentReceiverListener {

    public static CharSequence coerceItem(Context context, ClipData.Item item, int flags) {
        CharSequence text;
        // Flag bit 1 asks for plain text, so spans are stripped by converting to String; without
        // that bit, styled text is kept.
        if ((flags & 1) != 0) {
            text = item.coerceToText(context);
            if (text instanceof Spanned) {
                text = text.toString();
            }
        } else {
            text = item.coerceToStyledText(context);
        }
        return text;
    }

    public static void insertAtSelection(Editable editable, CharSequence charSequence) {
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Orders and clamps the selection bounds, so a reversed or absent (-1) selection becomes a
        // valid range; for example, start 7 and end 3 replace the range 3 to 7.
        int start = Math.max(0, Math.min(selectionStart, selectionEnd));
        int end = Math.max(0, Math.max(selectionStart, selectionEnd));
        // Collapses the selection to its end before replacing the range, and later items are
        // inserted at the selection end.
        Selection.setSelection(editable, end);
        editable.replace(start, end, charSequence);
    }

    @Override
    public ReceivedContent onReceiveContent(View view, ReceivedContent content) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + content);
        }
        if (content.getSource() == 2) {
            return content;
        }
        ClipData clip = content.getClip();
        int flags = content.getFlags();
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean inserted = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence itemText = coerceItem(context, clip.getItemAt(i), flags);
            if (itemText != null) {
                if (inserted) {
                    // Each later item goes at the current selection end, behind a newline
                    // separator.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), itemText);
                } else {
                    insertAtSelection(editable, itemText);
                    inserted = true;
                }
            }
        }
        return null;
    }
}
