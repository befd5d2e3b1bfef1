/*
 * Implements the helper's compare-and-set and get-and-set operations on a future's waiters, value
 * and listener head by locking the future's monitor. The compare-and-set methods compare by
 * reference and write only on a match. The waiter thread and next setters write plain fields
 * without locking.
 */
package unnamed;

/**
 * An AtomicHelper that guards the future's fields with synchronized blocks.
 */
public final class UnsafeAtomicUpdater extends AtomicHelper {
    public UnsafeAtomicUpdater(HelperAccessMarker marker) {
        super(null);
    }

    @Override
    public final boolean compareAndSetWaiter(FutureState future, Waiter expect, Waiter update) {
        // Reading and writing under one lock makes the check and the update indivisible for any
        // code that locks the same future.
        synchronized (future) {
            if (FutureState.getWaiters(future) != expect) {
                return false;
            }
            FutureState.setWaiters(future, update);
            return true;
        }
    }

    @Override
    public final boolean compareAndSetValue(FutureState future, Object expect, Object update) {
        synchronized (future) {
            if (FutureState.getValue(future) != expect) {
                return false;
            }
            FutureState.setValue(future, update);
            return true;
        }
    }

    /**
     * Here the first parameter is the future that gets locked, and futureState is the expected
     * listener head.
     */
    @Override
    public final boolean compareAndSetHeadNode(
            FutureState listener, Listener futureState, Listener update) {
        synchronized (listener) {
            if (FutureState.getListeners(listener) != futureState) {
                return false;
            }
            FutureState.setListeners(listener, update);
            return true;
        }
    }

    @Override
    public final Waiter getAndSetWaiter(FutureState future, Waiter waiter) {
        Waiter obj;
        synchronized (future) {
            obj = FutureState.getWaiters(future);
            // The write is skipped when the given waiter is already the current one; the old value
            // is returned either way.
            if (obj != waiter) {
                FutureState.setWaiters(future, waiter);
            }
        }
        return obj;
    }

    @Override
    public final Listener getAndSetHeadNode(FutureState future, Listener state) {
        Listener obj;
        synchronized (future) {
            obj = FutureState.getListeners(future);
            if (obj != state) {
                FutureState.setListeners(future, state);
            }
        }
        return obj;
    }

    @Override
    public final void setWaiterThread(Waiter waiter, Thread value) {
        waiter.thread = value;
    }

    @Override
    public final void setWaiterNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }
}
