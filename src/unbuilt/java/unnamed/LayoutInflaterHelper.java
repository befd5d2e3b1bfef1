/*
 * Installs a LayoutInflater.Factory2 on the given inflater through setFactory2, in one static
 * call.
 */
package unnamed;

import android.view.LayoutInflater;

public abstract class LayoutInflaterHelper {
    public static void installFactory(LayoutInflater layoutInflater, LayoutInflater.Factory2 factory) {
        layoutInflater.setFactory2(factory);
    }
}
