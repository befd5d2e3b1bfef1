/*
 * Provides one shared InstanceHolder through INSTANCE; the class holds no state.
 */
package unnamed;

/**
 * Singleton instance holder.
 */
public final class InstanceHolder {

    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
