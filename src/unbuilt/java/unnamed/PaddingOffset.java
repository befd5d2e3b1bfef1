package unnamed;

/**
 * Positions a popup against an anchor from a fixed padding value. It combines a horizontal
 * position, based on the anchor coordinate plus a padding-derived offset, the popup and anchor
 * widths and a left-to-right flag, with a vertical position computed the same way from heights.
 */
public final class PaddingOffset implements TimeProvider {
    public final long padding;

    public PaddingOffset(long padding) {
        this.padding = padding;
    }

    public PaddingOffset(long padding, eO marker) {
        this(padding);
    }

    @Override // unnamed.TimeProvider
    public long resolveTime(Ir0 anchorBounds, long anchorSize, RequestOptions layoutDirection, long popupContentSize) {
        // The horizontal call receives true only when layoutDirection is RequestOptions.Ltr; the
        // vertical call always receives false.
        return Er0.a(PopupAlignment.horizontalPosition(anchorBounds.f() + Dr0.h(padding), TooltipOffset.getWidth(popupContentSize), TooltipOffset.getWidth(anchorSize), layoutDirection == RequestOptions.Ltr), PopupAlignment.verticalPosition(anchorBounds.h() + Dr0.i(padding), TooltipOffset.getHeight(popupContentSize), TooltipOffset.getHeight(anchorSize), false, 8, null));
    }
}
