/*
 * Shows composable content in a separate platform dialog window that lives as long as the calling
 * composition. Dialog remembers a DialogWrapper keyed on the host view and density. It gives the
 * wrapper a child composition whose content is DialogLayout wrapped in dialog semantics. The
 * caller's content is read through an updated State, so new lambdas take effect without rebuilding
 * the window. A disposable effect shows the wrapper and dismisses it on dispose, and a side effect
 * pushes the latest dismiss callback, properties and layout direction after each composition.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.UUID;

public abstract class DialogKt {
    /**
     * The $default mask has one bit per optional argument: 1 for onDismissRequest, 2 for
     * properties, 4 for content. $changed uses three bits per argument, starting at bit 1.
     */
    public static final void Dialog(final ClickAction onDismissRequest, final DialogProperties properties, final Function2 content, Composer $composer, final int $changed, final int $default) {
        int $dirty;
        DialogProperties properties2;
        Composer $composer2;
        Composer $composer3 = $composer.startRestartGroup(-2032877254);
        // An omitted argument's slot is marked static (6, 48 or 384) without a comparison. For
        // example, omitting properties ORs 48 into its bits 4-6.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = $changed | ($composer3.changedInstance(onDismissRequest) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
            properties2 = properties;
        } else if (($changed & 48) == 0) {
            properties2 = properties;
            $dirty |= $composer3.changed(properties2) ? 32 : 16;
        } else {
            properties2 = properties;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer3.changedInstance(content) ? 256 : 128;
        }
        // Skips when each of the three slots has its same bit (2+16+128 = 146) and bit 0 is clear.
        // A static slot such as 48 contains the same bit 16, so omitted arguments do not block
        // skipping.
        if (($dirty & 147) == 146 && $composer3.getSkipping()) {
            $composer3.skipToGroupEnd();
            $composer2 = $composer3;
        } else {
            // The default properties object is created only on the compose path, after the skip
            // test, and is rebuilt on every composition that omits properties.
            if (($default & 2) != 0) {
                properties2 = new DialogProperties(false, false, false, 7, null);
            }
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-2032877254, $dirty, -1, "androidx.compose.ui.window.Dialog (AndroidDialog.android.kt:166)");
            }
            // Host view, density and layout direction are read from composition locals. The first
            // two key the wrapper; the third is passed at construction and again by the update
            // effect.
            View view = (View) $composer3.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Density density = (Density) $composer3.consume(CompositionLocals_androidKt.getLocalDensity());
            final RequestOptions layoutDirection = (RequestOptions) $composer3.consume(CompositionLocals_androidKt.getLocalLayoutDirection());
            // Parent context for the dialog's own composition, so content inside the separate
            // window sees this composition's locals and invalidations.
            CompositionContext compositionContext = ComposablesKt.rememberCompositionContext($composer3, 0);
            // Holds content in a State that is refreshed every composition, using the content
            // slot's flags (bits 7-9 shifted down by 6). The dialog body reads this State, so a
            // new content lambda recomposes inside the dialog instead of recreating it.
            final State currentContent$delegate = StateFactory.rememberUpdatedState(content, $composer3, ($dirty >> 6) & 14);
            // Random id produced by UuidFactory on first composition and restored from saved state
            // afterwards. With empty inputs, it does not regenerate while this call site is kept.
            UUID dialogId = (UUID) RememberSaveableKt.rememberSaveable(new Object[0], null, null, UuidFactory.instance, $composer3, 3072, 6);
            // This remember pattern is used three times here: the cached slot value is reused
            // unless a key changed or the slot is still empty on first composition. A new view or
            // density builds a new DialogWrapper, which in turn changes the key of both effects
            // below.
            boolean zChanged = $composer3.changed(view) | $composer3.changed(density);
            Object value$iv2 = $composer3.rememberedValue();
            if (zChanged || value$iv2 == Composer.Companion.getEmpty()) {
                DialogWrapper dialog = new DialogWrapper(onDismissRequest, properties2, view, layoutDirection, density, dialogId);
                final class DialogContent extends FunctionBase implements Function2 {
                    DialogContent() {
                        super(2);
                    }

                    public final void invoke(Composer $composer4, int $changed2) {
                        if (($changed2 & 3) != 2 || !$composer4.getSkipping()) {
                            if (ComposerTracing.isTraceInProgress()) {
                                ComposerTracing.traceEventStart(488261145, $changed2, -1, "androidx.compose.ui.window.Dialog.<anonymous>.<anonymous>.<anonymous> (AndroidDialog.android.kt:185)");
                            }
                            // The dialog content is DialogLayout over a semantics modifier that
                            // marks the node as a dialog, plus a composable lambda that resolves
                            // the current content each time it runs. Flags 48 mark DialogLayout's
                            // content slot as static.
                            dialogLayoutEntry(SemanticsModifierKt.semantics$default(Modifier.Companion, false, SemanticsClearLambda.instance, 1, null), ComposableLambdas.composableLambda(-533674951, true, new DialogContentLambda(currentContent$delegate), $composer4, 54), $composer4, 48, 0);
                            if (ComposerTracing.isTraceInProgress()) {
                                ComposerTracing.traceEventEnd();
                            }
                        } else {
                            $composer4.skipToGroupEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object composer, Object changed) {
                        invoke((Composer) composer, ((Number) changed).intValue());
                        return KotlinUnit.INSTANCE;
                    }
                }
                // Installs the content under the captured parent context before the wrapper is
                // stored, so later compositions reuse the same window and child composition.
                dialog.setContent(compositionContext, ComposableLambdas.composableLambdaInstance(488261145, true, new DialogContent()));
                $composer3.updateRememberedValue(dialog);
                value$iv2 = dialog;
            }
            DialogWrapper dialog2 = (DialogWrapper) value$iv2;
            // The show/dismiss effect is rebuilt only for a new wrapper instance. When the key
            // changes, the old effect's dispose runs first, dismissing and disposing the old
            // window before the new one is shown.
            boolean zChanged2 = $composer3.changedInstance(dialog2);
            Object value$iv3 = $composer3.rememberedValue();
            if (zChanged2 || value$iv3 == Composer.Companion.getEmpty()) {
                final DialogWrapper dialog3 = dialog2;
                final class ShowDialogEffect extends FunctionBase implements Function1 {
                    ShowDialogEffect() {
                        super(1);
                    }

                    public final DisposableEffect invoke(DisposableEffectScope $this$DisposableEffect) {
                        dialog3.show();
                        return new DismissOnDispose(dialog3);
                    }

                    @Override
                    public Object invoke(Object scope) {
                        return invoke((DisposableEffectScope) scope);
                    }
                }
                value$iv3 = new ShowDialogEffect();
                $composer3.updateRememberedValue(value$iv3);
            }
            // Keyed on the wrapper, this effect runs once per wrapper and is disposed when the
            // wrapper changes or Dialog leaves composition.
            EffectScopes.disposableEffect(dialog2, (Function1) value$iv3, $composer3, 0);
            // The update lambda is rebuilt when the wrapper, layout direction, onDismissRequest or
            // properties change. For the two arguments, the test reads the dirty mask directly:
            // ($dirty & 14) == 4 means onDismissRequest was marked different.
            boolean zChanged3 = $composer3.changedInstance(dialog2) | (($dirty & 14) == 4) | (($dirty & 112) == 32) | $composer3.changed(layoutDirection);
            Object value$iv4 = $composer3.rememberedValue();
            if (zChanged3 || value$iv4 == Composer.Companion.getEmpty()) {
                final DialogWrapper dialog4 = dialog2;
                final DialogProperties properties3 = properties2;
                final class UpdateDialogEffect extends FunctionBase implements ClickAction {
                    UpdateDialogEffect() {
                        super(0);
                    }

                    public final void update() {
                        dialog4.updateParameters(onDismissRequest, properties3, layoutDirection);
                    }

                    @Override
                    public Object invoke() {
                        update();
                        return KotlinUnit.INSTANCE;
                    }
                }
                value$iv4 = new UpdateDialogEffect();
                $composer3.updateRememberedValue(value$iv4);
            }
            // Runs after every successful composition, so the wrapper gets the latest callback,
            // properties and direction even when the cached lambda is reused.
            EffectScopes.sideEffect((ClickAction) value$iv4, $composer3, 0);
            $composer2 = $composer3;
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        // Registers a restart that calls Dialog again with the same arguments and defaults mask.
        // ORing 1 into the flags stops the skip test from short-circuiting the rerun.
        ScopeUpdate scopeUpdateEndRestartGroup = $composer2.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            final DialogProperties properties4 = properties2;
            final class RestartDialog extends FunctionBase implements Function2 {
                RestartDialog() {
                    super(2);
                }

                public final void invoke(Composer $composer4, int $changed2) {
                    DialogKt.Dialog(onDismissRequest, properties4, content, $composer4, ChangedFlagsKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return KotlinUnit.INSTANCE;
                }
            }
            scopeUpdateEndRestartGroup.updateScope(new RestartDialog());
        }
    }

    /**
     * Reads the State's current value, which rememberUpdatedState keeps as the latest content
     * lambda.
     */
    public static final Function2 currentContent(State state) {
        return (Function2) state.getValue();
    }

    /**
     * Single-node layout for dialog content. An omitted modifier ($default bit 1) becomes
     * Modifier.Companion, and an omitted content slot is marked static.
     */
    public static final void DialogLayout(Modifier modifier, final Function2 function2, Composer $composer, final int $changed, int $default) {
        int $dirty;
        Modifier modifierToUse;
        Composer $composer2 = $composer.startRestartGroup(-1177876616);
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(modifier) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(function2) ? 32 : 16;
        }
        // Skips when the modifier and content slots are both marked same (2+16 = 18) and bit 0 is
        // clear.
        if (($dirty & 19) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            modifierToUse = modifier;
        } else {
            modifierToUse = ($default & 1) != 0 ? Modifier.Companion : modifier;
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1177876616, $dirty, -1, "androidx.compose.ui.window.DialogLayout (AndroidDialog.android.kt:464)");
            }
            DialogLayoutPolicy dialogLayoutPolicy = DialogLayoutPolicy.instance;
            int compositeKeyHash$iv = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap currentCompositionLocalMap$iv = $composer2.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize$iv = ComposedModifierKt.materialize($composer2, modifierToUse);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            ClickAction constructor$iv = companion.getConstructor();
            // changed flags handed on to the content lambda
            int contentFlags = ((((($dirty >> 3) & 14) | 384 | (($dirty << 3) & 112)) << 6) & 896) | 6;
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor$iv);
            } else {
                $composer2.useNode();
            }
            Composer updater = Updater.constructorImpl($composer2);
            // DialogLayoutPolicy sizes this node to its largest child width and height.
            Updater.setImpl(updater, dialogLayoutPolicy, companion.getSetMeasurePolicy());
            Updater.setImpl(updater, currentCompositionLocalMap$iv, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash$iv)) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash$iv));
                updater.apply(Integer.valueOf(compositeKeyHash$iv), setCompositeKeyHash);
            }
            Updater.setImpl(updater, modifierMaterialize$iv, companion.getSetModifier());
            // Content receives flags derived from DialogLayout's content slot. contentFlags
            // reduces to ((($dirty >> 3) & 14) << 6) | 6, so shifting back by 6 and masking with
            // 14 gives ($dirty >> 3) & 14. A content slot of 16 (same) arrives as 2.
            function2.invoke($composer2, Integer.valueOf((contentFlags >> 6) & 14));
            // Closes the layout node opened above, after the content has emitted its children into
            // it.
            $composer2.endNode();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        ScopeUpdate scopeUpdateEndRestartGroup = $composer2.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Captures the resolved modifier for the rerun. Because the defaults mask is passed
            // unchanged, an omitted modifier is again replaced by Modifier.Companion.
            final Modifier modifier2 = modifierToUse;
            final class RestartDialogLayout extends FunctionBase implements Function2 {
                RestartDialogLayout() {
                    super(2);
                }

                public final void invoke(Composer $composer3, int $changed2) {
                    dialogLayoutEntry(modifier2, function2, $composer3, ChangedFlagsKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return KotlinUnit.INSTANCE;
                }
            }
            scopeUpdateEndRestartGroup.updateScope(new RestartDialogLayout());
        }
    }

    /**
     * Forwarding helper used by DialogContentLambda to read the current content.
     */
    public static final Function2 contentOf(State state) {
        return currentContent(state);
    }

    /**
     * Forwarding entry used by the dialog content and by DialogLayout's restart scope.
     */
    public static final void dialogLayoutEntry(Modifier modifier, Function2 content, Composer composer, int changed, int defaults) {
        DialogLayout(modifier, content, composer, changed, defaults);
    }
}
