/*
 * Abstract record of a timestamp, source and details; create builds a PersistedEvent from all
 * three values.
 */
package unnamed;

public abstract class UsageRecord {
    public static UsageRecord create(long timestamp, RecordSource source, Output details) {
        return new PersistedEvent(timestamp, source, details);
    }

    public abstract Output getDetails();

    public abstract long getTimestamp();

    public abstract RecordSource getSource();
}
