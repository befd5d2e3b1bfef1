/*
 * Exposes System.identityHashCode, which ignores any overridden hashCode and returns 0 for null.
 */
package unnamed;

public abstract class ObjectIdentity {
    public static final int identityHash(Object value) {
        return System.identityHashCode(value);
    }
}
