package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The context an error carries: its message, its cause and where it arose, under ContextKey keys.
 * ContextUtilsKt builds and reads it; a Factory names the scope a context is made in.
 */
public final class ErrorContext {
    public static final Factory AUTHORIZATION = new Factory("authorization");

    private final Map<ContextKey, Object> entries = new LinkedHashMap<>();

    public ErrorContext(Pair<ContextKey, ?> entry) {
        if (entry != null) {
            entries.put(entry.getFirst(), entry.getSecond());
        }
    }

    public ErrorContext(Pair<ContextKey, ?> entry, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? null : entry);
    }

    public Object get(ContextKey key) {
        return entries.get(key);
    }

    public void set(ContextKey key, Object value) {
        entries.put(key, value);
    }

    public Set<ContextKey> getKeys() {
        return entries.keySet();
    }

    public Map<ContextKey, Object> toMap() {
        return new LinkedHashMap<>(entries);
    }

    @Override
    public String toString() {
        return entries.toString();
    }

    /** The scope that a new context is made in. */
    public static final class Factory {
        public final String scope;

        public Factory(String scope) {
            this.scope = scope;
        }
    }
}
