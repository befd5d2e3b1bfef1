package unnamed;

/**
 * A cell of the touch grid, in screen pixels: the touch hit test finds the cell that holds a
 * touch point (TouchHitTesting, P2CMessageController).
 */
public final class TouchCell {
    public static final Companion Companion = new Companion();

    private final int id;
    private final Point2 topLeft;
    private final Point2 bottomRight;

    public TouchCell(int id, Point2 topLeft, Point2 bottomRight) {
        this.id = id;
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    public int getId() {
        return id;
    }

    public Point2 getTopLeft() {
        return topLeft;
    }

    public Point2 getBottomRight() {
        return bottomRight;
    }

    /** The cell's centre in whole pixels, as the control packet carries the touch; 0 for no cell. */
    public int getX() {
        float x = (topLeft.getX() + bottomRight.getX()) / 2;
        return Float.isNaN(x) ? 0 : Math.round(x);
    }

    public int getY() {
        float y = (topLeft.getY() + bottomRight.getY()) / 2;
        return Float.isNaN(y) ? 0 : Math.round(y);
    }

    @Override
    public String toString() {
        return "TouchCell(id=" + id + ", topLeft=" + topLeft + ", bottomRight=" + bottomRight + ")";
    }

    /** The cell of no touch, as Kotlin callers reach it. */
    public static TouchCell empty() {
        return Companion.getEmpty();
    }

    public static final class Companion {
        /** The cell of no touch: it holds no point. */
        private final TouchCell empty = new TouchCell(0, new Point2(Float.NaN, Float.NaN), new Point2(Float.NaN, Float.NaN));

        public TouchCell getEmpty() {
            return empty;
        }
    }
}
