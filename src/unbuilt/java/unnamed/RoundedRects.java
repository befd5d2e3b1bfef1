/*
 * Builds RoundedRect values whose corner radii are packed longs read with CornerSize.getX and
 * getY, converts them back to plain Rectangles, and tests whether all corners share one circular
 * radius.
 */
package unnamed;

public abstract class RoundedRects {
    public static final RoundedRect roundedRectOf(float left, float top, float right, float bottom, float radiusX, float radiusY) {
        // One packed radius is used for all four corners.
        long radius = CornerRadiusFactory.create(radiusX, radiusY);
        return new RoundedRect(left, top, right, bottom, radius, radius, radius, radius, null);
    }

    public static final RoundedRect roundedRectFrom(Rectangle rect, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        return new RoundedRect(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom(), topLeft, topRight, bottomRight, bottomLeft, null);
    }

    public static final RoundedRect roundedRectWith(float left, float top, float right, float bottom, long cornerRadius) {
        // Unpacks the radius into x and y and repacks it through roundedRectOf, so all four
        // corners get it.
        return roundedRectOf(left, top, right, bottom, CornerSize.getX(cornerRadius), CornerSize.getY(cornerRadius));
    }

    public static final Rectangle toRect(RoundedRect roundedRect) {
        // Keeps only the bounds; the corner radii are dropped.
        return new Rectangle(roundedRect.getLeft(), roundedRect.getTop(), roundedRect.getRight(), roundedRect.getBottom());
    }

    public static final boolean isUniform(RoundedRect roundedRect) {
        // True only when all eight radius parts equal the top-left x: corners all (4, 4) give
        // true, while (4, 6) everywhere gives false because x differs from y.
        return CornerSize.getX(roundedRect.getTopLeftRadius()) == CornerSize.getY(roundedRect.getTopLeftRadius()) && CornerSize.getX(roundedRect.getTopLeftRadius()) == CornerSize.getX(roundedRect.getTopRightRadius()) && CornerSize.getX(roundedRect.getTopLeftRadius()) == CornerSize.getY(roundedRect.getTopRightRadius()) && CornerSize.getX(roundedRect.getTopLeftRadius()) == CornerSize.getX(roundedRect.getBottomRightRadius()) && CornerSize.getX(roundedRect.getTopLeftRadius()) == CornerSize.getY(roundedRect.getBottomRightRadius()) && CornerSize.getX(roundedRect.getTopLeftRadius()) == CornerSize.getX(roundedRect.getBottomLeftRadius()) && CornerSize.getX(roundedRect.getTopLeftRadius()) == CornerSize.getY(roundedRect.getBottomLeftRadius());
    }
}
