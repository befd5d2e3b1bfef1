/*
 * Composable that routes system back presses to onBack while enabled is true. It remembers a
 * single BackPressCallback that reads onBack from State, so a new lambda takes effect without
 * creating a new callback. A side effect pushes the current enabled value into that callback after
 * composition. A disposable effect keyed on the lifecycle owner and back dispatcher adds the
 * callback to the dispatcher and removes it again through BackCallbackDisposable. When both
 * arguments are reported unchanged, the body is skipped, and a restart block re-invokes the
 * composable with the same arguments.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class BackHandlerComposable {

    public static final void BackHandler(boolean enabled, Function0 onBack, Composer composer, int changedFlags, int defaultFlags) {
        boolean enabledValue;
        Function0 onBackValue;
        Composer startRestartGroup = composer.startRestartGroup(-361453782);
        // Change flags: bits 0-2 describe enabled, bits 3-5 describe onBack
        int dirty = changedFlags;
        // Bit 0 of defaultFlags means the caller omitted enabled. It is then marked static (6),
        // and later replaced by true.
        if ((defaultFlags & 1) != 0) {
            enabledValue = enabled;
            dirty |= 6;
        } else {
            enabledValue = enabled;
            // The composer is asked only when the caller left the change bits for this argument at
            // 0 (unknown). The result is 4 if the value changed and 2 if it is the same.
            if ((changedFlags & 6) == 0) {
                dirty |= startRestartGroup.changed(enabledValue) ? 4 : 2;
            }
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
            onBackValue = onBack;
        } else {
            onBackValue = onBack;
            if ((changedFlags & 48) == 0) {
                dirty |= startRestartGroup.changed(onBackValue) ? 32 : 16;
            }
        }
        // 19 covers the force bit 1 and the "same" bits 2 and 16. The body is skipped only when
        // the result is exactly 18 and the composer is skipping. Example: enabled same (2) and
        // onBack changed (32) gives dirty & 19 = 2, so the body runs.
        if ((dirty & 19) != 18 || !startRestartGroup.getSkipping()) {
            if ((defaultFlags & 1) != 0) {
                enabledValue = true;
            }
            // Shifting right by 3 and masking with 14 moves onBack's change bits into the slot for
            // rememberState's first parameter.
            State rememberState = StateCollector.rememberState(onBackValue, startRestartGroup, (dirty >> 3) & 14);
            startRestartGroup.startReplaceableGroup(-971159753);
            Object rememberedValue = startRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The callback is built once per composition slot. Later values of enabled reach it
            // through the side effect, not by rebuilding it.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new BackPressCallback(enabledValue, rememberState);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            final BackPressCallback backPressCallback = (BackPressCallback) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.startReplaceableGroup(-971159481);
            boolean changed = startRestartGroup.changed(backPressCallback) | startRestartGroup.changed(enabledValue);
            Object rememberedEffect = startRestartGroup.rememberedValue();
            // The effect lambda is rebuilt when the callback or enabled changes, so it captures
            // the current enabled value.
            if (changed || rememberedEffect == companion.getEmpty()) {
                final boolean currentEnabled = enabledValue;
                final class EnabledUpdater extends Lambda implements Function0 {
                    public EnabledUpdater() {
                        super(0);
                    }

                    public final void setEnabled() {
                        backPressCallback.setEnabled(currentEnabled);
                    }

                    @Override
                    public Object invoke() {
                        setEnabled();
                        return Unit.INSTANCE;
                    }
                }
                rememberedEffect = new EnabledUpdater();
                startRestartGroup.updateRememberedValue(rememberedEffect);
            }
            Function0 enabledEffect = (Function0) rememberedEffect;
            startRestartGroup.endReplaceableGroup();
            // Runs after each successful composition and sets enabled on the callback.
            EffectScopes.sideEffect(enabledEffect, startRestartGroup, 0);
            BackDispatcherOwner current = BackDispatcherLocals.LocalBackDispatcherOwner.getCurrent(startRestartGroup, 6);
            if (current != null) {
                final BackDispatcher backDispatcher = current.getBackDispatcher();
                LifecycleOwner lifecycleOwner = (LifecycleOwner) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
                startRestartGroup.startReplaceableGroup(-971159120);
                // The registration effect is rebuilt when the dispatcher or lifecycle owner
                // changes.
                boolean effectKeysChanged = startRestartGroup.changed(backDispatcher) | startRestartGroup.changed(lifecycleOwner) | startRestartGroup.changed(backDispatcher);
                Object rememberedDisposable = startRestartGroup.rememberedValue();
                if (effectKeysChanged || rememberedDisposable == companion.getEmpty()) {
                    final LifecycleOwner callbackOwner = lifecycleOwner;
                    final class CallbackRegistration extends Lambda implements Function1 {
                        public CallbackRegistration() {
                            super(1);
                        }

                        public final DisposableEffectResult onDispose(DisposableEffectScope disposableEffectScope) {
                            // Registration happens when the effect runs. The returned handle
                            // removes the callback when the effect is disposed, whether because
                            // its keys changed or because the composable left composition.
                            backDispatcher.addCallback(callbackOwner, backPressCallback);
                            BackPressCallback registeredCallback = backPressCallback;
                            return new BackCallbackDisposable(registeredCallback);
                        }

                        @Override
                        public Object invoke(Object obj) {
                            return onDispose((DisposableEffectScope) obj);
                        }
                    }
                    rememberedDisposable = new CallbackRegistration();
                    startRestartGroup.updateRememberedValue(rememberedDisposable);
                }
                Function1 disposableEffect = (Function1) rememberedDisposable;
                startRestartGroup.endReplaceableGroup();
                EffectScopes.DisposableEffect(lifecycleOwner, backDispatcher, disposableEffect, startRestartGroup, 0);
            } else {
                // Without a dispatcher owner there is nowhere to register the callback, so
                // composition fails with this exception.
                throw new IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A null result means no recompose scope needs an update block; otherwise the block below
        // is attached.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final boolean restartEnabled = enabledValue;
            final Function0 restartOnBack = onBack;
            final int restartChanged = changedFlags;
            final int restartDefaults = defaultFlags;
            // Re-runs this composable when its scope is recomposed
            final class RestartBlock extends Lambda implements Function2 {
                public RestartBlock() {
                    super(2);
                }

                public final void update(Composer restartComposer, int flags) {
                    // OR-ing 1 into the flags sets the force bit, so dirty & 19 cannot equal 18
                    // and the restarted call runs its body.
                    BackHandler(restartEnabled, restartOnBack, restartComposer, restartChanged | 1, restartDefaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    update((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.setUpdateBlock(new RestartBlock());
        }
    }

    /**
     * Reads the onBack value at the moment of the call, so the callback invokes whatever onBack
     * the most recent composition stored.
     */
    public static final Function0 currentOnBack(State state) {
        return unwrapCallback(state);
    }

    public static final Function0 unwrapCallback(State state) {
        return (Function0) state.getValue();
    }
}
