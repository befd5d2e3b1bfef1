package unnamed;

public final class HelpSectionLambda implements TwoArgFunction {
    public static final HelpSectionLambda instance = new HelpSectionLambda();

    public final void render(ComposeContext composer, int changed) {
        // Low two bits equal to 2 with the composer skipping means the body need not re-run, so
        // the group is skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Start and end trace events are each guarded by the same tracing check.
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(281802316, changed, -1, "com.example.remote.help.ComposableSingletons$HelpSectionRemovePairingKt.lambda-1.<anonymous> (HelpSectionRemovePairing.kt:47)");
            }
            HelpSectionRemovePairingKt.PreviewSectionRemoveAccount(composer, 0);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number, or the cast throws.
        render((ComposeContext) obj, ((Number) obj2).intValue());
        return KotlinUnit.INSTANCE;
    }
}
