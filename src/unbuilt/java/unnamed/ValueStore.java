/*
 * Store offering a default value, updates from a ValueSource, and continuation-based reads.
 */
package unnamed;

public interface ValueStore {
    Object getDefault();

    Object update(ValueSource source);

    Object get(ValueSource source, Resumable continuation);
}
