/*
 * Returns a saveable-state holder that is remembered across recompositions and saved through
 * SaveableStateHolderImpl's saver.
 */
package unnamed;

public abstract class SaveableStateHolderKt {
    public static final SaveableStateHolder rememberSaveableStateHolder(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(15454635, i, -1, "androidx.compose.runtime.saveable.rememberSaveableStateHolder (SaveableStateHolder.kt:60)");
        }
        // Group around the remembered holder
        composer.R(-796080049);
        // The empty input array means no key change ever resets the holder; the factory runs only
        // when there is nothing remembered or restored.
        SaveableStateHolderImpl saveableStateHolder = (SaveableStateHolderImpl) RememberSaveableKt.rememberSaveable(new Object[0], SaveableStateHolderImpl.Companion.getSaver(), null, SaveableStateHolderFactory.INSTANCE, composer, 3072, 4);
        // Runs on every composition, so the holder always points at the parent registry currently
        // provided to this position.
        saveableStateHolder.setParentSaveableStateRegistry((SaveableStateRegistry) composer.consume(SaveableStateRegistryKt.getLocalSaveableStateRegistry()));
        composer.G();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return saveableStateHolder;
    }
}
