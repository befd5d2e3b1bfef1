/*
 * Applies tree edits to UiNode objects: inserts, removals and moves act on the current node,
 * clearing removes every child of the root, and at the end of a batch the root's owner, if there
 * is one, is told the changes were applied. Only top-down insertion adds nodes; bottom-up
 * insertion is routed to an empty replace.
 */
package unnamed;

public final class UiNodeApplier extends NodeApplierBase {
    public UiNodeApplier(UiNode root) {
        super(root);
    }

    @Override
    public void remove(int index, int count) {
        ((UiNode) getCurrent()).removeAt(index, count);
    }

    public void insert(int index, UiNode instance) {
        ((UiNode) getCurrent()).insertAt(index, instance);
    }

    // Nodes are only inserted top-down; bottom-up insertion is ignored.
    public void replace(int index, UiNode instance) {
    }

    @Override
    public void onEndChanges() {
        super.onEndChanges();
        NodeOwner owner = ((UiNode) getRoot()).getOwner();
        // When the root has no owner, the notification is skipped.
        if (owner != null) {
            owner.onEndApplyChanges();
        }
    }

    @Override
    public void onClear() {
        ((UiNode) getRoot()).removeAll();
    }

    @Override
    public void insertTopDown(int index, Object instance) {
        insert(index, (UiNode) instance);
    }

    @Override
    public void insertBottomUp(int index, Object instance) {
        replace(index, (UiNode) instance);
    }

    @Override
    public void move(int from, int to, int count) {
        ((UiNode) getCurrent()).move(from, to, count);
    }
}
