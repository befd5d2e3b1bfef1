package unnamed

import android.view.View

/**
 * Returns the [View] of the owner that this node's layout node is attached to.
 */
fun ModifierNodeHost.requireView(): View {
    // Fails before any lookup when the node is detached from its owner.
    if (!node.isAttached) {
        CheckFailures.fail("Cannot get View because the Modifier node is not currently attached.")
    }
    return OwnerLookup.requireOwner(LayoutNodeLookup.requireLayoutNode(this)) as View
}
