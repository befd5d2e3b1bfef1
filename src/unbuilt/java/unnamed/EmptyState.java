package unnamed;

/**
 * Empty state flagged as either active or new; it has no session.
 */
public final class EmptyState implements StateHolder {
    public final boolean active;

    /** Creates an empty state flagged as either active or new. */
    public EmptyState(boolean active) {
        super();
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public Completion getSession() {
        // Always null; callers must handle a state with no session.
        return null;
    }

    @Override
    public String toString() {
        // Example: true gives "Empty{Active}" and false gives "Empty{New}".
        return "Empty{" + (isActive() ? "Active" : "New") + '}';
    }
}
