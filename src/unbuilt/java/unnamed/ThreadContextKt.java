/*
 * Builds a MainThreadContext bound to whichever thread calls it.
 */
package unnamed;

public abstract class ThreadContextKt {
    public static final ThreadContext mainThreadContext() {
        return new MainThreadContext(Thread.currentThread());
    }
}
