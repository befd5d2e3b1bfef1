/*
 * Composable that creates a LazySaveableStateHolder, keeps it across recomposition and saved-state
 * restore, and makes it the saveable state registry that content sees. The holder is restored with
 * rememberSaveable, keyed on the parent registry and using a saver built from that registry; on
 * first creation it wraps the parent and an empty map. Inside the provided scope the holder gets a
 * nested SaveableStateHolder before content is invoked with it. When the restart group returns a
 * scope, a restart lambda re-runs the provider with the same content.
 */
package unnamed;

public abstract class LazySaveableStateHolderProviderKt {
    public static final void LazySaveableStateHolderProvider(ComposableFn content, Composer composer, int i) {
        Composer composer2 = composer.startRestartGroup(674185128);
        // If i & 6 is 0, the content is compared by instance and 4 (changed) or 2 (unchanged) is
        // merged into i; otherwise i is used as given.
        int dirty = (i & 6) == 0 ? (composer2.changedInstance(content) ? 4 : 2) | i : i;

        // With dirty & 3 equal to 2, meaning the content is unchanged, and with the composer
        // allowing skips, the whole body is skipped.
        if ((dirty & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(674185128, dirty, -1, "androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider" + " (LazySaveableStateHolder.kt:41)");
            }

            SaveableStateRegistry current = (SaveableStateRegistry) composer2.consume(LocalSaveableStateRegistry.getCurrent());

            // The parent registry is the only key, so a different registry makes rememberSaveable
            // create a new holder.
            Object[] objArr = new Object[1];
            objArr[0] = current;
            Saver transformSaver = LazySaveableStateHolder.Companion.saver(current);

            // The factory lambda is remembered and replaced only when the parent registry instance
            // changes.
            boolean invalid = composer2.changedInstance(current);
            Object object = composer2.rememberedValue();
            if (invalid || object == Composer.Companion.getEmpty()) {
                final class CreateHolder extends FunctionBase implements Function0 {
                    public CreateHolder() {
                        super(0);
                    }

                    @Override
                    public final LazySaveableStateHolder invoke() {
                        return new LazySaveableStateHolder(current, MapFactory.create());
                    }
                }
                object = new CreateHolder();
                composer2.updateRememberedValue(object);
            }

            final LazySaveableStateHolder holder = (LazySaveableStateHolder) RememberSaveableKt.rememberSaveable(
                    objArr, transformSaver, null, (Function0) (object), composer2, 0, 4
            );

            final class Content extends FunctionBase implements Function2 {
                public Content() {
                    super(2);
                }

                public final void render(Composer composer3, int changed) {
                    if ((changed & 3) == 2 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                    } else {
                        if (ComposerTracing.isTraceInProgress()) {
                            ComposerTracing.traceEventStart(1863926504, changed, -1, "androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider.<anonymous> (LazySaveableStateHolder.kt:49)");
                        }
                        // A SaveableStateHolder remembered in this inner scope is attached to the
                        // holder on each run of this lambda, before content receives the holder.
                        holder.provideHolder(SaveableStateHolderKt.rememberSaveableStateHolder(composer3, 0));
                        content.invoke(holder, composer3, 0);
                        if (ComposerTracing.isTraceInProgress()) {
                            ComposerTracing.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return KotlinUnit.INSTANCE;
                }
            }

            // Provides the holder as LocalSaveableStateRegistry, so saveable state inside content
            // registers with it rather than with the parent.
            CompositionLocalFactory.provide(
                    LocalSaveableStateRegistry.getCurrent().provides(holder),
                    ComposableLambda2.rememberComposableLambda(1863926504, true, new Content(), composer2, 54),
                    composer2, ProvidedValue.$stable | 0x30
            );

            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }

        ScopeUpdate updateScope = composer2.endRestartGroup();
        if (updateScope != null) {
            final class Restart extends FunctionBase implements Function2 {
                public Restart() {
                    super(2);
                }

                public final void render(Composer composer3, int changed) {
                    // Restarts from the original i, not from dirty, with its lowest bit set.
                    LazySaveableStateHolderProvider(content, composer3, ChangedFlagsKt.updateChangedFlags(i | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return KotlinUnit.INSTANCE;
                }
            }
            updateScope.updateScope(new Restart());
        }
    }
}
