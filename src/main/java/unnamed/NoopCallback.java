/*
 * A single shared Callbacks.Callback instance that declares no members of its own.
 */
package unnamed;

public final class NoopCallback implements Callbacks.Callback {
    public static final NoopCallback INSTANCE = new NoopCallback();
}
