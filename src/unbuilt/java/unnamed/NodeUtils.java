/*
 * Helpers for a LayoutNode's modifier chain and for depth-based ordering keys. createNode and
 * findModifierNode run the same depth-first search over the chain and over the delegates of its
 * nodes, looking for a MeasureModifierNode among nodes whose E1() shares a bit with
 * NodeKind.mask(8). createNode then wraps that node's head, the flag z and the layout node's
 * measure pass delegate into a NodeMeasurement. The sort-key methods shift a node's depth into one
 * of two bands, and getMeasurePolicy reads a MeasurePolicy through a modifier-local lookup.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class NodeUtils {
    public static final NodeMeasurement createNode(LayoutNode layoutNode, boolean z) {
        NodeChain nodes = layoutNode.getNodes();
        int mask = NodeKind.mask(8);
        // A zero aggregate child mask means the chain has no node of this kind, so the search is
        // skipped entirely.
        int aggregateMask = NodeChain.getAggregateChildMask(nodes) & mask;
        Modifier.Node found = null;
        if (aggregateMask != 0) {
            // Walks the chain and the delegates of each node for the first node of this kind.
            search:
            for (Modifier.Node head = nodes.getHead(); head != null; head = head.A1()) {
                // A head whose E1() misses the mask is not searched, but the walk still moves on
                // to A1() unless the z1() check below ends it.
                if ((head.E1() & mask) != 0) {
                    Modifier.Node node2 = head;
                    NodeStack nodeStack = null;
                    while (node2 != null) {
                        if (node2 instanceof MeasureModifierNode) {
                            found = node2;
                            break search;
                        }
                        // The walk descends only into a DelegatingNode whose own E1() matches.
                        // With one matching delegate it simply moves to it. With two or more, the
                        // pending node and each further match are pushed onto a lazily created
                        // nodeStack of 16 slots. For example, matching delegates a, b and c make a
                        // the current node, then push a and b when b appears, then push c, leaving
                        // three entries with i = 3.
                        if ((node2.E1() & mask) != 0 && node2 instanceof DelegatingNode) {
                            Modifier.Node delegate = ((DelegatingNode) node2).getDelegate();
                            int i = 0;
                            for (; delegate != null; delegate = delegate.A1()) {
                                if ((delegate.E1() & mask) != 0) {
                                    if (++i == 1) {
                                        node2 = delegate;
                                    } else {
                                        if (nodeStack == null) {
                                            nodeStack = new NodeStack(new Modifier.Node[16], 0);
                                        }
                                        if (node2 != null) {
                                            nodeStack.add(node2);
                                            node2 = null;
                                        }
                                        nodeStack.add(delegate);
                                    }
                                }
                            }
                            // i == 1 means node2 now holds the single matching delegate, so it is
                            // examined next without popping; i of 0 or above 1 falls through to
                            // the pop.
                            if (i == 1) {
                                continue;
                            }
                        }
                        node2 = StackUtils.pop(nodeStack);
                    }
                }
                // The walk ends once z1() of the current head shares no bit with the mask, even if
                // more heads follow.
                if ((head.z1() & mask) == 0) {
                    break;
                }
            }
        }
        // Fails when no MeasureModifierNode was reached, including when the search was skipped.
        Intrinsics.checkNotNull(found);
        Modifier.Node nodeHead = ((MeasureModifierNode) found).getNodeHead();
        MeasurePassDelegate measurePassDelegate = layoutNode.getMeasurePassDelegate();
        // The layout node must already have a measure pass delegate.
        Intrinsics.checkNotNull(measurePassDelegate);
        return new NodeMeasurement(nodeHead, z, layoutNode, measurePassDelegate);
    }

    /**
     * sortKey uses the high band and sortKeyAlt the low band.
     */
    public static final int sortKey(NodeMeasurement nodeMeasurement) {
        return sortKeyHigh(nodeMeasurement);
    }

    /**
     * Returns exactly what getMeasurePolicy returns for the same measurement.
     */
    public static final MeasurePolicy getAlignmentLines(NodeMeasurement nodeMeasurement) {
        return getMeasurePolicy(nodeMeasurement);
    }

    public static final int sortKeyAlt(NodeMeasurement nodeMeasurement) {
        return sortKeyLow(nodeMeasurement);
    }

    public static final int sortKeyHigh(NodeMeasurement nodeMeasurement) {
        // Depth 3 gives 2000000003 here against 1000000003 from sortKeyLow, so high keys sort
        // after low ones for depths 0 to 147483647; a larger depth overflows int and wraps
        // negative.
        return nodeMeasurement.getDepth() + 2000000000;
    }

    /**
     * Starts at the parent rather than layoutNode itself and returns the nearest ancestor for
     * which function1 yields true, or null past the root; function1 must return a Boolean.
     */
    public static final LayoutNode findAncestor(LayoutNode layoutNode, Function1 function1) {
        for (LayoutNode parent = layoutNode.getParent(); parent != null; parent = parent.getParent()) {
            if (((Boolean) function1.invoke(parent)).booleanValue()) {
                return parent;
            }
        }
        return null;
    }

    public static final MeasureModifierNode findModifierNode(LayoutNode layoutNode) {
        NodeChain nodes = layoutNode.getNodes();
        int mask = NodeKind.mask(8);
        int aggregateMask = NodeChain.getAggregateChildMask(nodes) & mask;
        Modifier.Node node = null;
        // Unlike createNode, a missed search returns null instead of failing.
        if (aggregateMask != 0) {
            // Same walk as in createNode, but only accepts nodes with measuring enabled.
            search:
            for (Modifier.Node head = nodes.getHead(); head != null; head = head.A1()) {
                if ((head.E1() & mask) != 0) {
                    Modifier.Node node2 = head;
                    NodeStack nodeStack = null;
                    while (node2 != null) {
                        // A MeasureModifierNode with measuring disabled is neither returned nor
                        // descended into; the walk pops the next stacked node instead.
                        if (node2 instanceof MeasureModifierNode) {
                            if (((MeasureModifierNode) node2).isMeasureEnabled()) {
                                node = node2;
                                break search;
                            }
                        } else if ((node2.E1() & mask) != 0 && node2 instanceof DelegatingNode) {
                            Modifier.Node delegate = ((DelegatingNode) node2).getDelegate();
                            int i = 0;
                            for (; delegate != null; delegate = delegate.A1()) {
                                if ((delegate.E1() & mask) != 0) {
                                    if (++i == 1) {
                                        node2 = delegate;
                                    } else {
                                        if (nodeStack == null) {
                                            nodeStack = new NodeStack(new Modifier.Node[16], 0);
                                        }
                                        if (node2 != null) {
                                            nodeStack.add(node2);
                                            node2 = null;
                                        }
                                        nodeStack.add(delegate);
                                    }
                                }
                            }
                            if (i == 1) {
                                continue;
                            }
                        }
                        node2 = StackUtils.pop(nodeStack);
                    }
                }
                if ((head.z1() & mask) == 0) {
                    break;
                }
            }
        }
        return (MeasureModifierNode) node;
    }

    public static final MeasurePolicy getMeasurePolicy(NodeMeasurement nodeMeasurement) {
        // Whatever the lookup yields for the MeasureKeys key is cast to MeasurePolicy.
        return (MeasurePolicy) ModifierLocalLookup.find(nodeMeasurement.getLookupSource(), MeasureKeys.Companion.getKey());
    }

    public static final int sortKeyLow(NodeMeasurement nodeMeasurement) {
        return nodeMeasurement.getDepth() + 1000000000;
    }
}
