package unnamed;

public final class DeleteVehicleScreenLambda2 implements Function3 {
    public static final DeleteVehicleScreenLambda2 INSTANCE = new DeleteVehicleScreenLambda2();

    public DeleteVehicleScreenLambda2() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((WeightedRowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return KotlinUnit.INSTANCE;
    }

    public final void invoke(WeightedRowScope generalUserInstructionScreenContent, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(generalUserInstructionScreenContent, "$this$GeneralUserInstructionScreenContent");
        // Low bits 0 mean the caller supplied no change state for the scope. It is computed here:
        // 4 if the scope changed, 2 if not.
        if ((i & 6) == 0) {
            i |= composer.changed(generalUserInstructionScreenContent) ? 4 : 2;
        }
        // 19 is 1|2|16 and 18 is 2|16. The body is skipped only for an unchanged scope with bit 16
        // set and a composer that allows skipping.
        if ((i & 19) != 18 || !composer.getSkipping()) {

            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(261925703, i, -1, "com.vw.remote.unpairing.ComposableSingletons$DeleteVehicleScreenKt.lambda-2.<anonymous> (DeleteVehicleScreen.kt:178)");
            }
            // Passes i & 14 so only the scope's change bits reach the child content.
            GeneralUserInstructionScreenKt.GeneralUserInstructionScreenContent(generalUserInstructionScreenContent, DeleteVehicleScreenKt.deleteVehicleScreenContent(), composer, i & 14);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
