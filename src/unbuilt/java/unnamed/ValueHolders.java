/*
 * Wraps an int in a new LazyKey on every call and returns it as Object.
 */
package unnamed;

public abstract class ValueHolders {
    public static final Object createHolder(int i) {
        return new LazyKey(i);
    }
}
