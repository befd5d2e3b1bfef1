/*
 * Holds one node's focus state and reacts to changes in the node tree. C re-checks focus
 * properties gathered by e0, which runs inside observeReads through the FocusTargetModifierNode$a
 * lambda, and refreshes focus event nodes when the state changed. T acts according to the state,
 * either calling the focus owner or walking the ancestors with j0. Both e0 and j0 require an
 * attached node and climb from its parent node, first through this layout node's chain and then
 * through each ancestor layout node's chain from its tail. The nested element creates a fresh node
 * in a() and leaves an existing node unchanged in g.
 */
package androidx.compose.ui.focus;

import unnamed.BeyondBoundsHandler;
import unnamed.BeyondBoundsLocals;
import unnamed.DelegatableNodes;
import unnamed.FocusEventNode;
import unnamed.FocusEventNodes;
import unnamed.FocusPropertiesNode;
import unnamed.FocusStatus;
import unnamed.FocusStatusType;
import unnamed.KotlinIntrinsics;
import unnamed.LayoutTreeNode;
import unnamed.ModifierLocalReaderNode;
import unnamed.ModifierNodeChain;
import unnamed.NodeElement;
import unnamed.NodeKinds;
import unnamed.ObserverNodes;
import unnamed.ReadsObserverNode;
import unnamed.UiModifier;
import unnamed.ValueHolder;

public final class FocusTargetModifierNode extends UiModifier.Node implements ModifierLocalReaderNode, ReadsObserverNode {
    /**
     * Starts as Inactive and is read by both g0 and h0. It is written by k0, which rejects null,
     * and is reset by T.
     */
    public FocusStatusType w = FocusStatusType.Inactive;

    /**
     * Returns the current value of the beyond-bounds modifier local as seen from this node.
     */
    public final BeyondBoundsHandler f0() {
        return getCurrent(BeyondBoundsLocals.getModifierLocal());
    }

    public final FocusStatusType h0() {
        return w;
    }

    public final void k0(FocusStatusType w) {
        KotlinIntrinsics.checkNotNullParameter(w, "<set-?>");
        this.w = w;
    }

    // Schedules invalidation of every focus event node among the ancestors, skipping focus targets.
    public final void j0() {
        // Nodes matching either kind bit are inspected. Those without the 1024 bit must be
        // FocusEventNode instances, and any other match throws.
        int mask = NodeKinds.mask(4096) | NodeKinds.mask(1024);
        if (!getNode().isAttached()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        UiModifier.Node node = getNode().getParent();
        LayoutTreeNode layoutNode = DelegatableNodes.requireLayoutNode(this);
        while (layoutNode != null) {
            // Skips a layout node's whole chain when its head's aggregate kind set has no matching
            // bit, so an unrelated chain costs a single check.
            if ((layoutNode.getNodes().getHead().getAggregateChildKindSet() & mask) != 0) {
                while (node != null) {
                    if ((node.getKindSet() & mask) != 0 && (NodeKinds.mask(1024) & node.getKindSet()) == 0) {
                        if (node instanceof FocusEventNode) {
                            DelegatableNodes.requireOwner(this).getFocusOwner().f((FocusEventNode) node);
                        } else {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                    }
                    node = node.getParent();
                }
            }
            // Moves to the parent layout node and restarts at its tail. At the root, the node
            // becomes null and both loops end.
            layoutNode = layoutNode.getParentLayoutNode();
            ModifierNodeChain nodes = layoutNode != null ? layoutNode.getNodes() : null;
            node = nodes != null ? nodes.getTail() : null;
        }
    }

    @Override
    public void C() {
        // Takes a snapshot of the state before i0 runs, so event nodes are refreshed only when the
        // state after i0 differs. An unchanged state causes no refresh.
        FocusStatus focusState = g0();
        i0();
        if (!KotlinIntrinsics.areEqual(focusState, g0())) {
            FocusEventNodes.refreshFocusEventNodes(this);
        }
    }

    // Clears focus when this node is focused but its properties no longer allow focusing.
    public final void i0() {
        FocusStatus focusState = g0();
        if (focusState == FocusStatusType.Active || focusState == FocusStatusType.Captured) {
            // The properties are computed inside observeReads through the lambda, which can hand
            // its result back only through this holder. The holder is read as soon as the call
            // returns.
            ValueHolder<e> holder = new ValueHolder<>();
            ObserverNodes.observeReads(this, new FocusTargetModifierNode$a(holder, this));
            Object captured = holder.value;
            e properties;
            // If the holder was never set, this raises the uninitialized-property exception for
            // focusProperties instead of continuing with null.
            if (captured == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("focusProperties");
                properties = null;
            } else {
                properties = (e) captured;
            }
            // Only a node in Active or Captured reaches this check. When b() is false, the focus
            // owner's m is called with true.
            if (!properties.b()) {
                DelegatableNodes.requireOwner(this).getFocusOwner().m(true);
            }
        } else if (focusState != FocusStatusType.ActiveParent) {
            FocusStatusType active = FocusStatusType.Active;
        }
    }

    // Collects the focus properties of the ancestors up to the nearest focus target.
    public final e e0() {
        // Ancestor properties are applied to this new object in walk order, nearest first.
        // Example: climbing from the parent meets properties node A, then a node with the 1024
        // bit, then properties node C. A is applied, the walk returns at the second node, and C is
        // never applied.
        f properties = new f();
        int mask = NodeKinds.mask(2048) | NodeKinds.mask(1024);
        if (!getNode().isAttached()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        UiModifier.Node node = getNode().getParent();
        LayoutTreeNode layoutNode = DelegatableNodes.requireLayoutNode(this);
        while (layoutNode != null) {
            if ((layoutNode.getNodes().getHead().getAggregateChildKindSet() & mask) != 0) {
                while (node != null) {
                    if ((node.getKindSet() & mask) != 0) {
                        if ((NodeKinds.mask(1024) & node.getKindSet()) == 0) {
                            if (node instanceof FocusPropertiesNode) {
                                ((FocusPropertiesNode) node).modifyFocusProperties(properties);
                            } else {
                                throw new IllegalStateException("Check failed.".toString());
                            }
                        } else {
                            return properties;
                        }
                    }
                    node = node.getParent();
                }
            }
            layoutNode = layoutNode.getParentLayoutNode();
            ModifierNodeChain nodes = layoutNode != null ? layoutNode.getNodes() : null;
            node = nodes != null ? nodes.getTail() : null;
        }
        // Reached only when no ancestor carries the 1024 bit, so every matching properties node up
        // to the root was applied.
        return properties;
    }

    @Override
    public void T() {
        FocusStatus focusState = g0();
        // Active or Captured calls the focus owner's m with true. ActiveParent walks the ancestors
        // with j0 and then resets to Inactive. Inactive only walks, and any other state does
        // nothing.
        if (focusState == FocusStatusType.Active || focusState == FocusStatusType.Captured) {
            DelegatableNodes.requireOwner(this).getFocusOwner().m(true);
        } else if (focusState == FocusStatusType.ActiveParent) {
            j0();
            w = FocusStatusType.Inactive;
        } else if (focusState == FocusStatusType.Inactive) {
            j0();
        }
    }

    public final FocusStatus g0() {
        return w;
    }

    public static final class FocusTargetModifierElement extends NodeElement<FocusTargetModifierNode> {
        /**
         * A single shared instance. equals uses identity and hashCode returns a fixed constant, so
         * every use compares equal.
         */
        public static final FocusTargetModifierElement a = new FocusTargetModifierElement();

        private FocusTargetModifierElement() {
        }

        @Override
        public FocusTargetModifierNode a() {
            return new FocusTargetModifierNode();
        }

        @Override
        public FocusTargetModifierNode g(FocusTargetModifierNode focusTargetModifierNode) {
            KotlinIntrinsics.checkNotNullParameter(focusTargetModifierNode, "node");
            return focusTargetModifierNode;
        }

        @Override
        public boolean equals(Object obj) {
            return obj == this;
        }

        @Override
        public int hashCode() {
            return 1739042953;
        }
    }
}
