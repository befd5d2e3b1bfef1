/*
 * Measures lazy-layout items. getAndMeasure looks up an index's key and content type from the item
 * provider, has the span layout measure that index, and passes all of it to the subclass's
 * layoutItem. The default item constraints are derived once, in the constructor, from the parent
 * constraints.
 */
package unnamed;

import java.util.List;

public abstract class LazyMeasureProvider implements MeasuredItemProvider {
    public final long constraints;
    public final LazyItemProvider itemProvider;
    public final ItemMeasureScope spanLayout;

    public abstract MeasuredItem layoutItem(int i, Object obj, Object obj2, List list, long j);

    public LazyMeasureProvider(long j, boolean isVertical, LazyItemProvider itemProvider, ItemMeasureScope spanLayout, ConstructorMarker marker) {
        this(j, isVertical, itemProvider, spanLayout);
    }

    public LazyMeasureProvider(long j, boolean isVertical, LazyItemProvider itemProvider, ItemMeasureScope spanLayout) {
        this.itemProvider = itemProvider;
        this.spanLayout = spanLayout;
        // Items are unbounded along the scroll axis: vertical keeps the parent's max width and
        // gives Integer.MAX_VALUE max height, horizontal does the reverse, and both minimums are
        // 0.
        this.constraints = ConstraintsFactory.createDefault(0, isVertical ? ConstraintsValues.getMaxWidth(j) : Integer.MAX_VALUE, 0, !isVertical ? ConstraintsValues.getMaxHeight(j) : Integer.MAX_VALUE, 5, null);
    }

    public final long getConstraints() {
        return this.constraints;
    }

    public final androidx.compose.foundation.lazy.layout.b getLazyLayoutInfo() {
        return this.itemProvider.getLayoutInfo();
    }

    public final MeasuredItem getAndMeasure(int i, long j) {
        return layoutItem(i, this.itemProvider.getKey(i), this.itemProvider.getContentType(i), this.spanLayout.measure(i, j), j);
    }

    /**
     * Fills in omitted arguments: when bit value 2 of i2 is set, j is replaced by the stored
     * constraints. A non-null obj throws UnsupportedOperationException.
     */
    public static MeasuredItem getAndMeasure$default(LazyMeasureProvider lazyMeasureProvider, int i, long j, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAndMeasure-0kLqBqw");
        }
        if ((i2 & 2) != 0) {
            j = lazyMeasureProvider.constraints;
        }
        return lazyMeasureProvider.getAndMeasure(i, j);
    }

    @Override
    public MeasuredItem measureAt(int i, int i2, int i3, long j) {
        // Ignores i2 and i3 and measures index i with the constraints it is given.
        return getAndMeasure(i, j);
    }
}
