/*
 * Singleton that exposes dispatchTouch, which takes a view, pointer data and touch event data and
 * returns a boolean.
 */
package unnamed;

import android.view.View;

public final class TouchDispatcher {

    public static final TouchDispatcher INSTANCE = new TouchDispatcher();

    public final boolean dispatchTouch(View view, PointerData pointer, TouchEventData event) {
        throw null;
    }
}
