/*
 * Batches invalidation requests for modifier nodes and runs them together later. The enqueue
 * methods append a node and its ContextHolder key at the same index of two parallel lists and ask
 * for a flush. scheduleFlush hands one FlushAction to owner.i until that flush runs.
 * flushInvalidations walks below each queued node whose J1() check holds, collects every matching
 * InvalidatingNode into one set, empties all four lists, then calls invalidateConsumer on each
 * collected node.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import androidx.compose.ui.Modifier;

public final class PendingNodeUpdates {

    public final Owner owner;
    /**
     * pendingNodes[i] pairs with pendingNodeTokens[i]; the two are appended and cleared together
     * everywhere they are used.
     */
    public final NodeList pendingNodes;
    public final NodeList pendingNodeTokens;
    /**
     * Detached requests keep the NodeChainHolder from NodeUtils.wrapNode, and the flush starts
     * from that chain's head; pendingDetachedTokens[i] is its key.
     */
    public final NodeList pendingDetachedNodes;
    public final NodeList pendingDetachedTokens;
    /**
     * Set by the first enqueue and cleared when the flush starts, so a burst of enqueues produces
     * one FlushAction.
     */
    public boolean invalidationScheduled;

    public PendingNodeUpdates(Owner owner) {
        this.owner = owner;
        this.pendingNodes = new NodeList(new InvalidatingNode[16], 0);
        this.pendingNodeTokens = new NodeList(new ContextHolder[16], 0);
        this.pendingDetachedNodes = new NodeList(new NodeChainHolder[16], 0);
        this.pendingDetachedTokens = new NodeList(new ContextHolder[16], 0);
    }

    /**
     * Depth-first walk using nodeList as a stack. It adds to set each InvalidatingNode whose
     * element is a FilterInput and whose read values contain contextHolder. Only nodes whose z1()
     * or E1() share a bit with mask are examined.
     */
    public final void collectInvalidatedNodes(Modifier.Node node, ContextHolder contextHolder, Set set) {
        int mask = IntIdentity.identity(32);
        if (!node.O0().J1()) {
            NodeChecks.fail("visitSubtreeIf called on an unattached node");
        }
        NodeList nodeList = new NodeList(new Modifier.Node[16], 0);
        // The walk starts at A1() of node.O0() when that is not null; otherwise it starts from
        // what NodeUtils.addToList puts on the stack for node.O0().
        Modifier.Node child = node.O0().A1();
        if (child == null) {
            NodeUtils.addToList(nodeList, node.O0());
        } else {
            nodeList.add(child);
        }
        subtree:
        while (nodeList.isNotEmpty()) {
            Modifier.Node current = (Modifier.Node) nodeList.removeAt(nodeList.size() - 1);
            // z1() screens the whole entry; each node reached from it through A1() is then tested
            // on its own E1().
            if ((current.z1() & mask) != 0) {
                for (Modifier.Node chainNode = current; chainNode != null; chainNode = chainNode.A1()) {
                    if ((chainNode.E1() & mask) != 0) {
                        Modifier.Node candidate = chainNode;
                        NodeList branches = null;
                        while (candidate != null) {
                            if (candidate instanceof LocalProvidingNode) {
                                LocalProvidingNode provider = (LocalProvidingNode) candidate;
                                if (provider instanceof InvalidatingNode) {
                                    InvalidatingNode invalidatingNode = (InvalidatingNode) provider;
                                    if ((invalidatingNode.getElement() instanceof FilterInput) && invalidatingNode.getReadValues().contains(contextHolder)) {
                                        set.add(provider);
                                    }
                                }
                                // a node providing the same key again hides the rest of this subtree
                                if (provider.getProvidedValues().contains(contextHolder)) {
                                    continue subtree;
                                }
                            } else if ((candidate.E1() & mask) != 0 && (candidate instanceof DelegatingNode)) {
                                int count = 0;
                                for (Modifier.Node delegate = ((DelegatingNode) candidate).d2(); delegate != null; delegate = delegate.A1()) {
                                    if ((delegate.E1() & mask) != 0) {
                                        count++;
                                        if (count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new NodeList(new Modifier.Node[16], 0);
                                            }
                                            if (candidate != null) {
                                                branches.add(candidate);
                                                candidate = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Takes the next candidate from branches through NodeUtils.pop; the
                            // loop for this chain node ends when that yields null.
                            candidate = NodeUtils.pop(branches);
                        }
                    }
                }
            }
            // Pushes what NodeUtils.addToList gives for current. The continue subtree above skips
            // this step, so a node that provides the key again cuts off everything beneath it.
            NodeUtils.addToList(nodeList, current);
        }
    }

    /**
     * Queues an attached node with its key and requests a flush; enqueueNodeUpdate does exactly
     * the same.
     */
    public final void enqueueAttachedNode(InvalidatingNode invalidatingNode, ContextHolder contextHolder) {
        this.pendingNodes.add(invalidatingNode);
        this.pendingNodeTokens.add(contextHolder);
        scheduleFlush();
    }

    /**
     * Queues the wrapped chain of a detached node; its head is checked with J1() only at flush
     * time.
     */
    public final void enqueueDetachedNode(InvalidatingNode invalidatingNode, ContextHolder contextHolder) {
        this.pendingDetachedNodes.add(NodeUtils.wrapNode(invalidatingNode));
        this.pendingDetachedTokens.add(contextHolder);
        scheduleFlush();
    }

    public final void enqueueNodeUpdate(InvalidatingNode invalidatingNode, ContextHolder contextHolder) {
        this.pendingNodes.add(invalidatingNode);
        this.pendingNodeTokens.add(contextHolder);
        scheduleFlush();
    }

    /**
     * The flag is cleared first, so an enqueue made while invalidateConsumer runs schedules a new
     * flush and lands in the lists already emptied for it.
     */
    public final void flushInvalidations() {
        this.invalidationScheduled = false;
        // A HashSet, so a node reached from several queued entries is invalidated once.
        HashSet hashSet = new HashSet();
        NodeList nodeList = this.pendingDetachedNodes;
        int size = nodeList.size();
        if (size > 0) {
            Object[] content = nodeList.content();
            int i = 0;
            do {
                NodeChainHolder nodeChainHolder = (NodeChainHolder) content[i];
                ContextHolder contextHolder = (ContextHolder) this.pendingDetachedTokens.content()[i];
                // Entries whose head fails J1() are dropped without a walk.
                if (nodeChainHolder.getNodes().getHead().J1()) {
                    collectInvalidatedNodes(nodeChainHolder.getNodes().getHead(), contextHolder, hashSet);
                }
                i++;
            } while (i < size);
        }
        // Detached entries are walked before attached ones, and every list is cleared before any
        // consumer is invalidated.
        this.pendingDetachedNodes.clear();
        this.pendingDetachedTokens.clear();
        NodeList nodeList2 = this.pendingNodes;
        int size2 = nodeList2.size();
        if (size2 > 0) {
            Object[] content2 = nodeList2.content();
            int j = 0;
            do {
                InvalidatingNode invalidatingNode = (InvalidatingNode) content2[j];
                ContextHolder contextHolder2 = (ContextHolder) this.pendingNodeTokens.content()[j];
                if (invalidatingNode.J1()) {
                    collectInvalidatedNodes(invalidatingNode, contextHolder2, hashSet);
                }
                j++;
            } while (j < size2);
        }
        this.pendingNodes.clear();
        this.pendingNodeTokens.clear();
        // invalidateConsumer calls follow HashSet iteration order, not enqueue order.
        Iterator iterator = hashSet.iterator();
        while (iterator.hasNext()) {
            ((InvalidatingNode) iterator.next()).invalidateConsumer();
        }
    }

    /**
     * Only the first call after a flush creates a FlushAction; its invoke runs flushInvalidations
     * and returns KotlinUnit.INSTANCE.
     */
    public final void scheduleFlush() {
        if (!this.invalidationScheduled) {
            this.invalidationScheduled = true;
            final class FlushAction extends Lambda implements Function0 {
                public FlushAction() {
                    super(0);
                }

                public final void run() {
                    PendingNodeUpdates.this.flushInvalidations();
                }

                @Override
                public Object invoke() {
                    run();
                    return KotlinUnit.INSTANCE;
                }
            }
            this.owner.i(new FlushAction());
        }
    }
}
