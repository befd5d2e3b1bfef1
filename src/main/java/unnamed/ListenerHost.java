/*
 * Keeps registered listeners in a LinkedHashSet, so each one is stored once and kept in insertion
 * order.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerHost extends AppFragment {
    public final LinkedHashSet listeners = new LinkedHashSet<>();

    public boolean addListener(Listener listener) {
        return this.listeners.add(listener);
    }

    public void clearListeners() {
        this.listeners.clear();
    }
}
