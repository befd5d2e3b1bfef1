/*
 * Store of TrackingEntry values keyed by a long instance id, with add, lookup, update, remove and
 * clear.
 */
package unnamed;

public interface TrackingStore {
    boolean addEntry(long instanceId, TrackingEntry entry);

    boolean containsEntry(long instanceId);

    boolean updateEntry(long instanceId, TrackingEntry entry);

    void clearEntries();

    boolean removeEntry(long instanceId);
}
