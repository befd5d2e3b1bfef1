/*
 * Keeps an ordered list of RegistryListener objects and calls onNotify on each of them in reverse
 * registration order.
 */
package unnamed;

import java.util.ArrayList;

public final class ListenerRegistry2 {
    /**
     * Insertion order is kept and duplicates are allowed, so a listener added twice is notified
     * twice.
     */
    public final ArrayList listeners;

    public ListenerRegistry2() {
        super();
        this.listeners = new ArrayList();
    }

    public final void addListener(RegistryListener listener) {
        Ps0.h(listener, "listener");
        this.listeners.add(listener);
    }

    // Notifies from the last registered listener to the first
    public final void notifyListeners() {
        // The index starts at CB.m(listeners) and counts down, and the loop stops once it reaches
        // -1, so index 0 is the last one notified.
        int index = CB.m(this.listeners);
        while(true) {
            if(-1 >= index) {
                return;
            }

            ((RegistryListener)this.listeners.get(index)).onNotify();
            --index;
        }
    }

    /**
     * ArrayList.remove(Object) drops only the first equal entry, so a duplicate registration stays
     * in the list.
     */
    public final void removeListener(RegistryListener listener) {
        Ps0.h(listener, "listener");
        this.listeners.remove(listener);
    }
}
