/*
 * Exposes a LayoutNode as LayoutCoordinates. Most queries go to the node's lookahead delegate,
 * corrected by positionInRoot. localToRoot, rootToLocal and windowToLocal add that offset.
 * localPositionOf converts between two wrappers through their common ancestor, or through their
 * outermost nodes when they have none.
 */
package unnamed;

public final class LayoutCoordinatesWrapper implements LayoutCoordinates {
    public final LayoutNode node;

    public LayoutCoordinatesWrapper(LayoutNode layoutNode) {
        this.node = layoutNode;
    }

    @Override
    public boolean isAttached() {
        return getLookaheadDelegate().isAttached();
    }

    @Override
    public long localToRoot(long relativeToLocal) {
        return DragDelta.plus(getLookaheadDelegate().localToRoot(relativeToLocal), positionInRoot());
    }

    @Override
    public LayoutCoordinates getParent() {
        // Valid only while attached. The parent comes from the delegate of the owner node's outer
        // coordinator, and null is returned when that delegate or its layout node is missing.
        if (!isAttached()) {
            Assertions.fail("LayoutCoordinate operations are only valid when isAttached is true");
        }
        Reader2 parentCoordinator =
                getLookaheadDelegate().getOwnerNode().getOuterCoordinator().getLookaheadDelegate();
        if (parentCoordinator == null) {
            return null;
        }
        LayoutNode parentLayoutNode = parentCoordinator.getLayoutNode();
        if (parentLayoutNode != null) {
            return parentLayoutNode.getCoordinator();
        }
        return null;
    }

    @Override
    public long localPositionOf(LayoutCoordinates sourceCoordinates, long relativeToSource) {
        return localPositionOf(sourceCoordinates, relativeToSource, true);
    }

    @Override
    public long getSize() {
        LayoutNode layoutNode = this.node;
        // Size is the node's own width and height, packed by IntSize.of.
        return IntSize.of(layoutNode.getWidth(), layoutNode.getHeight());
    }

    public final Reader2 getLookaheadDelegate() {
        return this.node.getLookaheadDelegate();
    }

    public final long positionInRoot() {
        LayoutNode outerNode = NodeUtils.getOuterNode(this.node);
        LayoutCoordinates coordinator = outerNode.getCoordinator();
        DragDelta.Companion companion = DragDelta.ZERO;
        // Both terms use a zero origin: this wrapper's origin in the outer node's coordinator,
        // minus the delegate's origin relative to the outer node's delegate.
        return DragDelta.minus(localPositionOf(coordinator, companion.zero()), getLookaheadDelegate().localPositionOf(outerNode.getLookaheadDelegate(), companion.zero()));
    }

    @Override
    public Rect localBoundingBoxOf(LayoutCoordinates sourceCoordinates, boolean clipBounds) {
        return getLookaheadDelegate().localBoundingBoxOf(sourceCoordinates, clipBounds);
    }

    @Override
    public long rootToLocal(long relativeToRoot) {
        return getLookaheadDelegate().rootToLocal(DragDelta.plus(relativeToRoot, positionInRoot()));
    }

    @Override
    public long localPositionOf(LayoutCoordinates sourceCoordinates, long relativeToSource, boolean clipBounds) {
        if (sourceCoordinates instanceof LayoutCoordinatesWrapper) {
            LayoutNode layoutNode = ((LayoutCoordinatesWrapper) sourceCoordinates).node;
            layoutNode.getLookaheadDelegate().markDirty();
            Reader2 commonAncestor = getLookaheadDelegate().findCommonAncestor(layoutNode.getLookaheadDelegate());
            LayoutNode ancestor = commonAncestor.getLayoutNode();
            long rawOffset;
            // With a shared ancestor, the result is the source position plus the point minus this
            // node's position, all in the ancestor. For example, a source at (10, 20), this node
            // at (4, 5) and point (1, 1) give (7, 16). clipBounds is passed inverted to
            // positionIn.
            if (ancestor != null) {
                long offset = layoutNode.positionIn(ancestor, !clipBounds);
                long offset1 = this.node.positionIn(ancestor, !clipBounds);
                long minus = Offset.minus(Offset.plus(offset, IntOffset.toOffset(relativeToSource)), offset1);
                rawOffset = FloatPairPacker.pack(Offset.getX(minus), Offset.getY(minus));
            } else {
                // With no shared layout node, each side is measured to its outermost node,
                // including that node's placement offset. The difference is then mapped between
                // the two outer nodes' nested delegates, which must be non-null.
                LayoutNode outerNode2 = NodeUtils.getOuterNode(layoutNode);
                long plus = Offset.plus(Offset.plus(layoutNode.positionIn(outerNode2, !clipBounds), outerNode2.getPlacementOffset()), IntOffset.toOffset(relativeToSource));
                LayoutNode outerNode1 = NodeUtils.getOuterNode(this.node);
                long minus2 = Offset.minus(plus, Offset.plus(this.node.positionIn(outerNode1, !clipBounds), outerNode1.getPlacementOffset()));
                long offset2 = FloatPairPacker.pack(Offset.getX(minus2), Offset.getY(minus2));
                Reader2 layoutDelegate1 = outerNode1.getLookaheadDelegate().getLookaheadDelegate();
                Intrinsics.checkNotNull(layoutDelegate1);
                Reader2 layoutDelegate2 = outerNode2.getLookaheadDelegate().getLookaheadDelegate();
                Intrinsics.checkNotNull(layoutDelegate2);
                rawOffset = layoutDelegate1.localPositionOf(layoutDelegate2, offset2, clipBounds);
            }
            return rawOffset;
        }
        // Other coordinates: the point is mapped from the outer node's outer coordinator into this
        // wrapper, and then the source's origin, as seen from the outer delegate's coordinator, is
        // added.
        LayoutNode outerNode = NodeUtils.getOuterNode(this.node);
        long offset3 = localPositionOf(outerNode.getOuterCoordinator(), relativeToSource, clipBounds);
        DragDelta.Companion companion = DragDelta.ZERO;
        return DragDelta.plus(offset3, outerNode.getLookaheadDelegate().getCoordinator().localPositionOf(sourceCoordinates, companion.zero(), clipBounds));
    }

    @Override
    public long windowToLocal(long relativeToWindow) {
        return getLookaheadDelegate().windowToLocal(DragDelta.plus(relativeToWindow, positionInRoot()));
    }
}
