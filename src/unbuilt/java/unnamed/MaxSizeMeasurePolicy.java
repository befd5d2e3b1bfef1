/*
 * Sizes a layout to the largest N0 and the largest A0 among its children, each measured with the
 * same constraints, and places every child at 0, 0. Zero or one child take shortcuts; otherwise
 * the measured placeables are collected into a list handed to PlaceAllBlock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures every child with the given constraints and sizes to the largest of them.
 */
public final class MaxSizeMeasurePolicy implements MeasurePolicy {

    public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy();

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        // No children give a 0 by 0 layout whose placement does nothing.
        if (list.size() == 0) {
            return MeasureScope.layout$default(measureScope, 0, 0, null, NoOpPlacementBlock.INSTANCE, 4, null);
        }
        if (list.size() == 1) {
            final Placeable placeable = ((Measurable) list.get(0)).measure(constraints);
            return MeasureScope.layout$default(measureScope, placeable.N0(), placeable.A0(), null, new SinglePlaceBlock(placeable), 4, null);
        }

        final ArrayList arrayList = new ArrayList(list.size());
        for (int i2 = 0; i2 < list.size(); i2++) {
            final Placeable measured = ((Measurable) list.get(i2)).measure(constraints);
            arrayList.add(measured);
        }
        final int lastIndex = CollectionUtilsKt.getLastIndex(arrayList);
        int max = 0;
        int max2 = 0;
        // Each maximum is tracked separately, so children with N0 of 10 and 30 and A0 of 20 and 5
        // give 30 and 20.
        if (lastIndex >= 0) {
            int i3 = 0;
            while (true) {
                final Placeable placeable = (Placeable) arrayList.get(i3);
                max = Math.max(max, placeable.N0());
                max2 = Math.max(max2, placeable.A0());
                if (i3 == lastIndex) {
                    break;
                }
                i3++;
            }
        }

        return MeasureScope.layout$default(measureScope, max, max2, null, new PlaceAllBlock(arrayList), 4, null);
    }
}
