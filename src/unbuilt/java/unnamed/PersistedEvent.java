/*
 * Immutable record of an id, a Q52 transport context and an Output event, exposed through
 * UsageRecord getters. getTimestamp returns the id.
 */
package unnamed;

public final class PersistedEvent extends UsageRecord {

    public final long id;

    public final Q52 transportContext;

    public final Output event;

    public PersistedEvent(long id, Q52 transportContext, Output event) {
        this.id = id;
        // Both references are rejected when null, so equals and hashCode can call methods on them
        // directly.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override
    public Output getDetails() {
        return this.event;
    }

    @Override
    public long getTimestamp() {
        return this.id;
    }

    @Override
    public Q52 getSource() {
        return this.transportContext;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any UsageRecord through its getters, so another implementation with
        // equal values is equal.
        if (!(obj instanceof UsageRecord)) {
            return false;
        }
        UsageRecord other = (UsageRecord) obj;
        if (this.id != other.getTimestamp() || !this.transportContext.equals(other.getSource()) || !this.event.equals(other.getDetails())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        long id = this.id;
        // Folds the id's high and low 32 bits together, then alternately multiplies by 1000003 and
        // XORs in each field hash.
        return ((((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    public String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
