package unnamed;

public final class HelpSectionComposables {
    public static final HelpSectionComposables instance = new HelpSectionComposables();

    /**
     * Single shared composable; 281802316 matches the key HelpSectionLambda traces with.
     */
    public static TwoArgFunction composable = ComposableLambda2.createInstance(281802316, false, HelpSectionLambda.instance);

    public final TwoArgFunction getComposable() {
        return composable;
    }
}
