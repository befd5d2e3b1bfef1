/*
 * Wraps another KeyListener and forwards every key callback to it, except that key-down events go
 * first to an EmojiKeyHandler. The handler can be supplied through the two-argument constructor.
 * Otherwise the one-argument constructor creates a fresh default handler for each listener, whose
 * handleKeyDown calls androidx.emoji2.text.c.i.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * A delegating {@link KeyListener} that allows emoji interactions via keyboard.
 */
public final class EmojiKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final EmojiKeyHandler keyHandler;


    public EmojiKeyListener(final KeyListener delegate) {
        this(delegate, new EmojiKeyHandler());
    }

    public EmojiKeyListener(final KeyListener delegate, final EmojiKeyHandler keyHandler) {
        this.delegate = delegate;
        this.keyHandler = keyHandler;
    }

    @Override
    public void clearMetaKeyState(final View view, final Editable content, final int states) {
        delegate.clearMetaKeyState(view, content, states);
    }

    @Override
    public int getInputType() {
        return delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(final View view, final Editable content, final int keyCode, final KeyEvent event) {
        // The || short-circuits: when the handler returns true, the delegate never sees the
        // key-down and the event counts as handled; only a false result passes it on.
        return keyHandler.handleKeyDown(content, keyCode, event) ||
                delegate.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyOther(final View view, final Editable content, final KeyEvent event) {
        return delegate.onKeyOther(view, content, event);
    }

    @Override
    public boolean onKeyUp(final View view, final Editable content, final int keyCode, final KeyEvent event) {
        // Key-up and other key events bypass the handler, so the handler can only affect key-down.
        return delegate.onKeyUp(view, content, keyCode, event);
    }

    public static class EmojiKeyHandler {

        public boolean handleKeyDown(final Editable content,
                                     final int keyCode,
                                     final KeyEvent event) {
            return androidx.emoji2.text.c.i(content, keyCode, event);
        }
    }
}
