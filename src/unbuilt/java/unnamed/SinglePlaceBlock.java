/*
 * Placement block that, when invoked, passes its one placeable with 0, 0 to PlacementScope.l and
 * returns the unit value.
 */
package unnamed;

public final class SinglePlaceBlock extends Lambda implements Function1 {
    public final Placeable placeable;

    public SinglePlaceBlock(Placeable placeable) {
        super(1);
        this.placeable = placeable;
    }

    public final void place(Placeable.PlacementScope PlacementScope) {
        Placeable.PlacementScope.l(PlacementScope, this.placeable, 0, 0, 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object p) {
        place((Placeable.PlacementScope) p);
        return KotlinUnit.INSTANCE;
    }
}
