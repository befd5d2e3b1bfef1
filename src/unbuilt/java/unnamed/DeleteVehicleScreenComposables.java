package unnamed;

public final class DeleteVehicleScreenComposables {
    public static final DeleteVehicleScreenComposables INSTANCE = new DeleteVehicleScreenComposables();

    /**
     * Created once and reused on every composition. The integer is the same key the lambda passes
     * to tracing.
     */
    public static Function2 lambda1 = ComposableLambda2.composableLambdaInstance(-437681009, false, DeleteVehicleScreenLambda1.INSTANCE);

    public static Function3 lambda2 = ComposableLambda2.composableLambdaInstance(261925703, false, DeleteVehicleScreenLambda2.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }
}
