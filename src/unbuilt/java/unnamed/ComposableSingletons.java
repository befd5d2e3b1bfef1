package unnamed;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Each lambda is created once with a fixed key, and its content passes the same key to
     * traceEventStart.
     */
    public static Function2 lambda1 = ComposableLambda2.create(891942227, false, Lambda1Content.INSTANCE);
    public static ComposableFn lambda2 = ComposableLambda2.create(1048773386, false, Lambda2Content.INSTANCE);
    public static ComposableFn lambda3 = ComposableLambda2.create(791835831, false, Lambda3Content.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final ComposableFn getLambda2() {
        return lambda2;
    }

    public final ComposableFn getLambda3() {
        return lambda3;
    }
}
