/*
 * Computes a popup position from the anchor bounds and the popup size according to the anchor
 * mode. The x and y values are packed into a long by IntOffset.of, and yOffset is added to y at
 * the end.
 */
package unnamed;

public final class AnchoredPositionProvider implements TimeProvider {
    public final Anchor anchor;
    public final int gap;
    public final int popupWidth;
    public final int yOffset;

    public AnchoredPositionProvider(Anchor anchor, int gap, int popupWidth, int yOffset) {
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        this.anchor = anchor;
        this.gap = gap;
        this.popupWidth = popupWidth;
        this.yOffset = yOffset;
    }

    @Override
    public long resolveTime(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupSize) {
        Intrinsics.checkNotNullParameter(anchorBounds, "anchorBounds");
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        Anchor anchor = this.anchor;
        long anchorTopLeft;
        switch (anchor) {
            case START: {
                long topLeft = anchorBounds.getTopLeft();
                // Example: anchor top-left (100,200), width 40, gap 8, popupWidth 60, popup height
                // 30 gives offset (-8-30+20, -30) = (-18, -30), so the position is (82, 170), just
                // above the anchor. The halving uses integer division, so an odd width drops its
                // remainder.
                long right = IntOffset.of(-this.gap - this.popupWidth / 2 + anchorBounds.getWidth() / 2, -TooltipOffset.getHeight(popupSize));
                anchorTopLeft = IntOffset.of(Offset.getX(topLeft) + Offset.getX(right), Offset.getY(topLeft) + Offset.getY(right));
                break;
            }
            case CENTER: {
                long center = anchorBounds.getCenter();
                // The popup's bottom-middle lands on the anchor center: a center of (120,215) with
                // a 60×30 popup gives (90,185).
                long right = IntOffset.of(TooltipOffset.getWidth(popupSize) / 2, TooltipOffset.getHeight(popupSize));
                anchorTopLeft = IntOffset.of(Offset.getX(center) - Offset.getX(right), Offset.getY(center) - Offset.getY(right));
                break;
            }
            default:
                // Any Anchor value other than START or CENTER ends in
                // NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }
        long right3 = IntOffset.of(0, this.yOffset);
        return IntOffset.of(Offset.getX(anchorTopLeft) + Offset.getX(right3), Offset.getY(anchorTopLeft) + Offset.getY(right3));
    }
}
