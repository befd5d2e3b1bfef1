/*
 * Static helpers that classify a pointer from its pressed, cancelled and touching flags and test
 * its raw position against a size. For touch pointers the bounds can be widened by a slop.
 * Position changes are computed as raw position minus previous position.
 */
package unnamed;

public abstract class PointerEvents {
    /**
     * Only touch pointers get the slop. For example, width 100 with slop width 8 accepts x from -8
     * to 108; other pointer types use the plain bounds.
     */
    public static final boolean isOutOfBoundsWithSlop(Pointer pointer, long size, long slop) {
        if (!PointerType.isSameType(pointer.getType(), PointerType.Companion.getTouch())) {
            return isOutOfBounds(pointer, size);
        } else {
            long position = pointer.getRawPosition();
            float x = DragDelta.getX(position);
            float y = DragDelta.getY(position);
            float left = -SizeUtils.widthOf(slop);
            float right = TooltipOffset.getWidth(size) + SizeUtils.widthOf(slop);
            float top = -SizeUtils.heightOf(slop);
            float bottom = TooltipOffset.getHeight(size) + SizeUtils.heightOf(slop);
            return x < left || x > right || y < top || y > bottom;
        }
    }

    public static final boolean isEnded(Pointer pointer) {
        return !pointer.isPressed() && !pointer.isCancelled() && pointer.isTouching();
    }

    public static final boolean isOutside(Pointer pointer) {
        return !pointer.isCancelled() && pointer.isTouching();
    }

    public static final boolean isCancelledDown(Pointer pointer) {
        return !pointer.isPressed() && pointer.isCancelled() && !pointer.isTouching();
    }

    public static final boolean isDraggingOut(Pointer pointer) {
        return pointer.isCancelled() && !pointer.isTouching();
    }

    public static final boolean isOutOfBounds(Pointer pointer, long size) {
        long position = pointer.getRawPosition();
        float x = DragDelta.getX(position);
        float y = DragDelta.getY(position);
        int width = TooltipOffset.getWidth(size);
        int height = TooltipOffset.getHeight(size);
        // The bounds are inclusive: x equal to the width, or y equal to the height, still counts
        // as inside.
        return x < (float) 0 || x > (float) width || y < (float) 0 || y > (float) height;
    }

    public static final long getPosition(Pointer pointer) {
        // Despite its name, this returns the position change, which is zero while the pointer is
        // pressed.
        return getPositionChange(pointer, false);
    }

    public static final long getPositionOnScreen(Pointer pointer) {
        return getPositionChange(pointer, true);
    }

    // the change is reported as zero for a pressed pointer unless onScreen is set
    public static final long getPositionChange(Pointer pointer, boolean onScreen) {
        long previousPosition = pointer.getPreviousPosition();
        long positionChange = DragDelta.minus(pointer.getRawPosition(), previousPosition);
        return (!onScreen && pointer.isPressed()) ? DragDelta.Companion.getZero() : positionChange;
    }

    public static final boolean isOffset(Pointer pointer) {
        // Uses the on-screen variant, so a pressed pointer that has moved still counts as offset.
        return !DragDelta.isEqual(getPositionOnScreen(pointer), DragDelta.Companion.getZero());
    }
}
