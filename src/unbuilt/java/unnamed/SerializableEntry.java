/*
 * Holds one key and one value fixed at construction, either of which may be null. getKey and
 * getValue return exactly those references, and setValue throws without changing anything.
 */
package unnamed;

import java.io.Serializable;

/**
 * Immutable, serializable map entry; {@link #setValue(Object)} is unsupported.
 */
public final class SerializableEntry extends MapEntryBase implements Serializable {
    public final Object key;

    public final Object value;

    public SerializableEntry(Object key, Object value) {
        super();
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException();
    }
}
