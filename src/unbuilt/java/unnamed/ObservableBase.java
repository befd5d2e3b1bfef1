/*
 * Keeps a lazily created listener registry and notifies it of changes. The registry is built on
 * the first addListener, and remove and both fire methods return early while none exists. The lock
 * guards only reading or creating the field; the registry calls run outside it.
 */
package unnamed;

public abstract class ObservableBase implements Observable2 {

    /**
     * Transient, so it is left out of Java serialization; it stays null until the first listener
     * is added.
     */
    public transient ListenerRegistry listeners;

    @Override
    public void addListener(Observable2.Listener listener) {
        synchronized (this) {
            if (listeners == null) {
                listeners = new ListenerRegistry();
            }
        }
        listeners.add(listener);
    }

    @Override
    public void removeListener(Observable2.Listener listener) {
        CallbackRegistry registry;
        synchronized (this) {
            registry = listeners;
            if (registry == null) {
                return;
            }
        }
        registry.remove(listener);
    }

    public void fireChange() {
        CallbackRegistry registry;
        synchronized (this) {
            registry = listeners;
            if (registry == null) {
                return;
            }
        }
        registry.notifyCallbacks(this, 0, null);
    }

    public void firePropertyChange(int propertyId) {
        CallbackRegistry registry;
        synchronized (this) {
            registry = listeners;
            if (registry == null) {
                return;
            }
        }
        registry.notifyCallbacks(this, propertyId, null);
    }
}
