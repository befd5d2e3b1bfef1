/*
 * Set base for map entry views. contains and remove return false for null or non-Map.Entry
 * arguments and pass only non-null entries to the two abstract hooks that subclasses implement.
 */
package unnamed;

import java.util.Map;

public abstract class EntrySetBase extends MutableSetBase {
    /**
     * Receives only non-null entries; the lookup and removal rules are left to the subclass.
     */
    public abstract boolean matchesEntry(Map.Entry entry);

    public abstract boolean removeMatchingEntry(Map.Entry entry);

    @Override
    public final boolean contains(Object obj) {
        return (obj instanceof Map.Entry) && containsEntry((Map.Entry) obj);
    }

    public final boolean containsEntry(Map.Entry entry) {
        if (entry == null) {
            entry = null;
        }
        if (entry == null) {
            return false;
        }
        return matchesEntry(entry);
    }

    @Override
    public final boolean remove(Object obj) {
        return (obj instanceof Map.Entry) && removeEntry((Map.Entry) obj);
    }

    public final boolean removeEntry(Map.Entry entry) {
        if (entry == null) {
            entry = null;
        }
        if (entry == null) {
            return false;
        }
        return removeMatchingEntry(entry);
    }
}
