/*
 * Placement step that puts every measured child at the layout's top-left corner, in list order.
 */
package unnamed;

import java.util.List;

public final class PlaceChildrenLambda extends FunctionBase implements Function1 {
    public final List placeables;

    public PlaceChildrenLambda(List list) {
        super(1);
        this.placeables = list;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Placeable.PlacementScope) obj);
        return KotlinUnit.INSTANCE;
    }

    public final void invoke(Placeable.PlacementScope placementScope) {
        List list = this.placeables;
        int size = list.size();
        // Placing in list order means later children draw above earlier ones when their z-index is
        // equal.
        for (int i = 0; i < size; i++) {
            Placeable.PlacementScope.place$default(placementScope, (Placeable) list.get(i), 0, 0, 0.0f, 4, null);
        }
    }
}
