/*
 * Caches the result of a Provider. The first get calls the delegate under a lock and stores the
 * result. Later gets return the stored value through a volatile read, without taking the lock.
 */
package unnamed;

public final class DoubleCheckProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    /**
     * The UNINITIALIZED marker is used instead of null for the empty state, so a delegate that
     * returns null is still cached.
     */
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider delegate;

    public DoubleCheckProvider(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider provider(Provider delegate) {
        // fails fast on a null delegate
        delegate.getClass();
        // A provider that is already a DoubleCheckProvider is returned as is, not wrapped a second
        // time.
        return (Provider)(delegate instanceof DoubleCheckProvider ? delegate : new DoubleCheckProvider(delegate));
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized(this) {
                // The field is read again under the lock, because another thread may have stored a
                // value after the first check.
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    Object currentInstance = this.instance;
                    // Java locks are reentrant, so if delegate.get re-entered this get, the inner
                    // call has already stored a value. A different outer result throws; an equal
                    // one is accepted.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        String currentText = String.valueOf(currentInstance);
                        String resultText = String.valueOf(result);
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentText + " & " + resultText + ". This is likely due to a circular dependency.");
                    }

                    this.instance = result;
                    // The delegate is dropped once the value is cached, because no later get
                    // reaches it.
                    this.delegate = null;
                }
            }
        }

        return result;
    }
}
