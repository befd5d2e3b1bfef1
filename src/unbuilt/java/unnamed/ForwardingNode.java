/*
 * Read-only snapshot that shares its parent's id and invalid set, forwards reads to its transform
 * and reports no write observer. Any attempt to attach or detach children, or to record a modified
 * state, reports an error and throws, so it stays a leaf. Nesting creates a sibling bound to the
 * same target, with the new observer combined into the transform.
 */
package unnamed;

// Nested snapshot that registers with its parent and unregisters on dispose.
public final class ForwardingNode extends StateSnapshot {

    public final Func1 transform;
    public final StateSnapshot target;

    public ForwardingNode(int i, InvalidIdSet invalid, Func1 transform, StateSnapshot snapshot) {
        super(i, invalid, null);
        this.transform = transform;
        this.target = snapshot;
        // Registration happens in the constructor, so every instance, including those from
        // createNested, is announced to the target, and dispose later withdraws it.
        snapshot.onChildActivated(this);
    }

    public Func1 getTransform() {
        return this.transform;
    }

    @Override
    public void onChildActivated(StateSnapshot snapshot) {
        onAddNode(snapshot);
    }

    public Void onAddNode(StateSnapshot snapshot) {
        SnapshotLock.reportUnsupported();
        throw new NothingValueException();
    }

    @Override
    public void onChildDeactivated(StateSnapshot snapshot) {
        onRemoveNode(snapshot);
    }

    public Void onRemoveNode(StateSnapshot snapshot) {
        SnapshotLock.reportUnsupported();
        throw new NothingValueException();
    }

    @Override
    public void recordModified(TrackedState state) {
        onVisit(state);
    }

    public Void onVisit(TrackedState state) {
        SnapshotSupport.reportReadOnly();
        throw new NothingValueException();
    }

    @Override
    public ForwardingNode createNested(Func1 observer) {
        return new ForwardingNode(getId(), getInvalid(), SnapshotSupport.mergeObservers(observer, getTransform(), false, 4, null), this.target);
    }

    @Override
    public void dispose() {
        if (!isDisposed()) {
            // The id is released only when it differs from the target's, so an id shared with the
            // target is left to the target.
            if (getId() != this.target.getId()) {
                releaseId();
            }
            this.target.onChildDeactivated(this);
            super.dispose();
        }
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public Func1 getReadObserver() {
        return getTransform();
    }

    @Override
    public Func1 getWriteObserver() {
        return null;
    }

    @Override
    public void onObjectsInitialized() {
    }
}
