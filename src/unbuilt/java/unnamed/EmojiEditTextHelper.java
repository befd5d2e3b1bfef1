/*
 * Adds emoji support to an EditText by delegating to an EmojiKeyHandler built with false. Key
 * listeners are wrapped unless they are numeric, input connections are passed through the handler,
 * and the enabled flag is read from styled attributes.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class EmojiEditTextHelper {
    public final EmojiKeyHandler helper;
    public final EditText editText;

    public EmojiEditTextHelper(EditText editText) {
        this.editText = editText;
        this.helper = new EmojiKeyHandler(editText, false);
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return this.shouldWrapKeyListener(keyListener) ? this.helper.wrapKeyListener(keyListener) : keyListener;
    }

    public boolean shouldWrapKeyListener(KeyListener keyListener) {
        // NumberKeyListener instances, including subclasses, are returned unwrapped.
        return !(keyListener instanceof NumberKeyListener);
    }

    public void loadFromAttributes(AttributeSet attributeSet, int keyboardSizeDefStyle) {
        Context context = this.editText.getContext();
        // The style attribute is passed as defStyleAttr with no default style resource.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, Styleables.EMOJI_ATTRS, keyboardSizeDefStyle, 0);

        boolean enabled;
        try {
            // When the attribute is absent, emoji support defaults to enabled.
            enabled = attributes.hasValue(Styleables.EMOJI_ENABLED) ? attributes.getBoolean(Styleables.EMOJI_ENABLED, true) : true;
        } finally {
            // Recycling in finally returns the TypedArray even if reading throws, and it happens
            // before setEnabled runs.
            attributes.recycle();
        }
        this.setEnabled(enabled);
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
        return this.helper.onCreateInputConnection(inputConnection, outAttrs);
    }

    public void setEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }
}
