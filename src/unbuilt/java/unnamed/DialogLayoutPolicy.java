/*
 * Measures dialog content by measuring every child with the incoming constraints. It sizes the
 * layout to the largest child width and the largest child height, and stacks all children at the
 * origin through PlaceChildrenLambda.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DialogLayoutPolicy implements MeasurePolicy {
    public static final DialogLayoutPolicy instance = new DialogLayoutPolicy();

    // Sizes the layout to its widest and tallest child, or to the minimum constraints when there is none.
    @Override
    public final MeasureResult measure(MeasureScope measureScope, List measurables, long j) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        // Each child is measured exactly once with the parent's constraints unchanged, so any
        // child may be as large as the dialog allows.
        for (int i = 0; i < size; i++) {
            arrayList.add(((Measurable) measurables.get(i)).measure(j));
        }
        Placeable placeable;
        if (arrayList.isEmpty()) {
            placeable = null;
        } else {
            Object widest = arrayList.get(0);
            int width3 = ((Placeable) widest).getWidth();
            int lastIndex = CollectionUtilsKt.getLastIndex(arrayList);
            if (1 <= lastIndex) {
                int i2 = 1;
                while (true) {
                    Object next = arrayList.get(i2);
                    int width4 = ((Placeable) next).getWidth();
                    // The strict comparison keeps the earlier child on ties. Only the winning
                    // width matters, not which child it came from.
                    if (width3 < width4) {
                        widest = next;
                        width3 = width4;
                    }
                    if (i2 == lastIndex) {
                        break;
                    }
                    i2++;
                }
            }
            placeable = (Placeable) widest;
        }
        // Width and height are chosen independently and may come from different children: children
        // of 100x40 and 60x80 give a 100x80 layout.
        int width = placeable != null ? placeable.getWidth() : Constraints.getMinWidth(j);
        Placeable placeable2 = null;
        if (!arrayList.isEmpty()) {
            Object tallest = arrayList.get(0);
            int height3 = ((Placeable) tallest).getHeight();
            int lastIndex2 = CollectionUtilsKt.getLastIndex(arrayList);
            if (1 <= lastIndex2) {
                int i3 = 1;
                while (true) {
                    Object next2 = arrayList.get(i3);
                    int height4 = ((Placeable) next2).getHeight();
                    if (height3 < height4) {
                        tallest = next2;
                        height3 = height4;
                    }
                    if (i3 == lastIndex2) {
                        break;
                    }
                    i3++;
                }
            }
            placeable2 = (Placeable) tallest;
        }
        int height = placeable2 != null ? placeable2.getHeight() : Constraints.getMinHeight(j);
        // All measured children are handed to the placement lambda in measurement order.
        return MeasureScope.layout$default(measureScope, width, height, null, new PlaceChildrenLambda(arrayList), 4, null);
    }
}
