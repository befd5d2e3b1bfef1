/*
 * Placement block that passes each stored placeable in list order, with 0, 0, to PlacementScope.l;
 * an empty list places nothing because lastIndex is then negative.
 */
package unnamed;

import java.util.List;

public final class PlaceAllBlock extends Lambda implements Function1 {
    /**
     * Filled by the measuring code before this block is built.
     */
    public final List placeables;

    public PlaceAllBlock(List arrayList) {
        super(1);
        placeables = arrayList;
    }

    public final void placeAll(Placeable.PlacementScope PlacementScope) {
        final int lastIndex = CollectionUtilsKt.getLastIndex(placeables);
        if (lastIndex < 0) return;
        int i = 0;
        while (true) {
            Placeable.PlacementScope.l(PlacementScope, (Placeable) placeables.get(i), 0, 0, 0.0F, 4, null);
            if (i == lastIndex) break;
            ++i;
        }
    }

    @Override
    public Object invoke(Object p) {
        placeAll((Placeable.PlacementScope) p);
        return KotlinUnit.INSTANCE;
    }
}
