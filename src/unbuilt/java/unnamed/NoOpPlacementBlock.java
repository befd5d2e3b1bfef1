/*
 * Placement block for an empty layout: invoking it with a PlacementScope places nothing and
 * returns the unit value.
 */
package unnamed;

public final class NoOpPlacementBlock extends Lambda implements Function1 {
    public static final NoOpPlacementBlock INSTANCE = new NoOpPlacementBlock();

    public NoOpPlacementBlock() {
        super(1);
    }

    public final void place(Placeable.PlacementScope PlacementScope) {
        return;
    }

    @Override
    public Object invoke(Object p) {
        place((Placeable.PlacementScope) p);
        return KotlinUnit.INSTANCE;
    }
}
