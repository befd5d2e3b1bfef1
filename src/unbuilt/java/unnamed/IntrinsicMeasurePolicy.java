/*
 * Gives subclasses fixed intrinsic-size behaviour. Each of the four queries forwards the given
 * size straight to the measurable's matching method and ignores the scope. Because the methods are
 * final, subclasses cannot change this forwarding and can only add the rest of the sizing policy.
 */
package unnamed;

public abstract class IntrinsicMeasurePolicy implements SizingPolicy {
    @Override
    public final int minIntrinsicWidth(SizingScope measureScope, SizedMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.minIntrinsicWidth(i);
    }

    @Override
    public final int minIntrinsicHeight(SizingScope measureScope, SizedMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.minIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicWidth(SizingScope measureScope, SizedMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.maxIntrinsicWidth(i);
    }

    @Override
    public final int maxIntrinsicHeight(SizingScope measureScope, SizedMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.maxIntrinsicHeight(i);
    }
}
