/*
 * Compose UI for the connection establishment screen. ConnectionEstablishmentScreen reads a
 * connection-fault flag from the view model as state and passes it to
 * ConnectionEstablishmentTopBar, along with a cached reference to the view model's closeRPAModule;
 * the top bar then renders a centred bar with a localized title. ConnectionEstablishmentBody
 * separately lays out a column with a loading indicator above a localized description. Each
 * composable opens a restart group, turns its flags argument into same/different bits per
 * parameter, and skips its body when nothing changed. It then registers its Update function so the
 * composer can re-invoke it on recomposition.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

/**
 * Composables of the connection establishment screen.
 */
public abstract class ConnectionEstablishmentScreenKt {
    /**
     * Casts the state's value to Boolean and unboxes it, so a null value throws
     * NullPointerException and a non-Boolean value throws ClassCastException.
     */
    public static final boolean unwrapBooleanState(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * i carries the caller's changed flags: bit 0 forces a run, then three bits per parameter,
     * with modifier in bits 1-3 and viewModel in bits 4-6.
     */
    public static final void ConnectionEstablishmentScreen(final Modifier modifier, final ConnectionEstablishmentViewModel viewModel, Composer composer, final int i) {
        int i2;
        Composer composerStartRestartGroup;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer composerStartRestartGroup2 = composer.startRestartGroup(-820141352);
        // When the caller left modifier's bits at zero (uncertain), the composer compares it with
        // the last value and records 4 for different or 2 for same.
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup2.changed(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Same for viewModel, compared as an instance: 32 if it is a different object, 16 if it is
        // the same.
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup2.changedInstance(viewModel) ? 32 : 16;
        }
        // Mask 19 keeps bit 0, bit 1 and bit 4, so the body is skipped only when both parameters
        // are same and no run is forced. Example: unchanged modifier and view model give 2 | 16 =
        // 18, which skips; a new view model gives 2 | 32 = 34, and 34 & 19 = 2, which recomposes.
        if ((i2 & 19) == 18 && composerStartRestartGroup2.getSkipping()) {
            composerStartRestartGroup2.skipToGroupEnd();
            composerStartRestartGroup = composerStartRestartGroup2;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-820141352, i2, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.ConnectionEstablishmentScreen (ConnectionEstablishmentScreen.kt:43)");
            }
            composerStartRestartGroup = composerStartRestartGroup2;
            // Collects the view model's hasConnectionFault source as Compose state, so each new
            // value recomposes this scope and the current boolean reaches the top bar.
            boolean zBooleanValue = unwrapBooleanState(SnapshotStateKt.collectAsState(viewModel.getHasConnectionFault(), null, composerStartRestartGroup2, 0, 1));
            composerStartRestartGroup.startReplaceGroup(850117094);
            boolean zChangedInstance = composerStartRestartGroup.changedInstance(viewModel);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            // The callback is rebuilt only when the view model instance changes or nothing is
            // remembered yet. Reusing the same object lets the top bar's changedInstance check on
            // clickAction report it unchanged.
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                // Bound reference to the view model's closeRPAModule()
                final class CloseModuleReference extends FunctionReference implements Function0 {
                    public CloseModuleReference(Object receiver) {
                        super(0, receiver, ConnectionEstablishmentViewModel.class, "closeRPAModule", "closeRPAModule()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        closeModule();
                        return Unit.INSTANCE;
                    }

                    public final void closeModule() {
                        ((ConnectionEstablishmentViewModel) this.receiver).closeRPAModule();
                    }
                }
                objRememberedValue = new CloseModuleReference(viewModel);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function0 functionDescriptor = (Function0) objRememberedValue;
            composerStartRestartGroup.endReplaceGroup();
            // Only modifier's bits (mask 14 = bits 1-3) are passed on; the top bar's other
            // parameters get zero bits and are compared inside it.
            ConnectionEstablishmentTopBar(modifier, zBooleanValue, (Function0) functionDescriptor, composerStartRestartGroup, i2 & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope lets the composer re-run this function later; the lambda captures the
        // original flags i, not the computed i2.
        ScopeUpdateScope scopeUpdateW = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateW != null) {
            scopeUpdateW.updateScope((given0, given1) -> ConnectionEstablishmentScreenUpdate(modifier, viewModel, i, (Composer) given0, (Integer) given1));
        }
    }

    public static final Unit ConnectionEstablishmentScreenUpdate(Modifier modifier, ConnectionEstablishmentViewModel viewModel, int i, Composer composer, int i2) {
        // Setting bit 0 makes the skip test fail, so the re-run always executes the body.
        ConnectionEstablishmentScreen(modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Flags follow the screen's layout: modifier in bits 1-3, z in bits 4-6 (32 different, 16
     * same), clickAction in bits 7-9 (256 different, 128 same).
     */
    public static final void ConnectionEstablishmentTopBar(final Modifier modifier, final boolean z, final Function0 clickAction, Composer composer, final int i) {
        Composer composer2;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1668232137);
        int i3 = (i & 6) == 0 ? (composerStartRestartGroup.changed(modifier) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i3 |= composerStartRestartGroup.changed(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(clickAction) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 plus the same/different bits of all three parameters; 146 = 2 + 16
        // + 128 means all are the same and no run is forced.
        if ((i3 & 147) == 146 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            composer2 = composerStartRestartGroup;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1668232137, i3, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.ConnectionEstablishmentScreen (ConnectionEstablishmentScreen.kt:58)");
            }
            String strD = StringResources.stringResource("connection_establishment_top_bar_title", composerStartRestartGroup, 6);
            ButtonVariant buttonVariant = ButtonVariant.Primary;
            // The bar's arrangement and horizontal alignment are both centred.
            Arrangement.HorizontalOrVertical alignment = AlignmentHolder.INSTANCE.getCenter();
            Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
            composer2 = composerStartRestartGroup;
            // The flag words pass on what this call knows. Modifier's bits stay in bits 1-3. z's
            // bits 4-6 shift left by 6 into bits 10-12, the slot of TopBar's fourth argument.
            // clickAction's bits 7-9 stay in place in the second word, which starts at the
            // eleventh argument. Example: a changed z sets 32, and 32 << 6 = 2048 lies inside
            // 0x1c00.
            TopBarDefaults.TopBar(modifier, strD, buttonVariant, z, null, false, false, null, TopBarStyle.Default, null, alignment, horizontal, clickAction, composer2, i3 & 0xe | 0x36030180 | i3 << 6 & 0x1c00, i3 & 0x380 | 0x36, 208);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateW = composer2.endRestartGroup();
        if (scopeUpdateW != null) {
            scopeUpdateW.updateScope((given0, given1) -> ConnectionEstablishmentTopBarUpdate(modifier, z, clickAction, i, (Composer) given0, (Integer) given1));
        }
    }

    public static final Unit ConnectionEstablishmentTopBarUpdate(Modifier modifier, boolean z, Function0 clickAction, int i, Composer composer, int i2) {
        ConnectionEstablishmentTopBar(modifier, z, clickAction, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    public static final void ConnectionEstablishmentBody(final Modifier modifier, Composer composer, final int i) {
        int i2;
        Composer composer2;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1714009323);
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // With only modifier in the flags, mask 3 skips the body when modifier is same (2) and bit
        // 0 is clear.
        if ((i2 & 3) == 2 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            composer2 = composerStartRestartGroup;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1714009323, i2, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.ConnectionEstablishmentBody (ConnectionEstablishmentScreen.kt:80)");
            }
            AlignmentHolder alignmentHolder = AlignmentHolder.INSTANCE;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            // Children are spaced by the theme's medium spacing and centred horizontally.
            Arrangement.HorizontalOrVertical alignment = alignmentHolder.spacedBy(materialTheme.getSpacing(composerStartRestartGroup, 0).getMedium());
            Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
            // Each group opened from here on must be closed in reverse order after the children,
            // as the end calls below do.
            composerStartRestartGroup.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(alignment, horizontal, composerStartRestartGroup, 48);
            composer2 = composerStartRestartGroup;
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            int iA = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap localMapD = composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion composeUiNodeCompanion = ComposeUiNode.Companion;
            Function0 function0A = composeUiNodeCompanion.getConstructor();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer2, modifier);
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Creates the layout node on first composition (inserting) and reuses the existing
            // node on later passes.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(function0A);
            } else {
                composer2.useNode();
            }
            Composer composerA = Updater.constructor(composer2);
            Updater.set(composerA, measurePolicyA, composeUiNodeCompanion.getSetMeasurePolicy());
            Updater.set(composerA, localMapD, composeUiNodeCompanion.getSetResolvedCompositionLocals());
            Function2 function2B = composeUiNodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value, so unchanged passes skip that node update.
            if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(iA))) {
                composerA.updateRememberedValue(Integer.valueOf(iA));
                composerA.apply(Integer.valueOf(iA), function2B);
            }
            Updater.set(composerA, materialized, composeUiNodeCompanion.getSetModifier());
            // Children are emitted inside this group: the indicator first, then the text below it.
            composer2.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            Modifier indicatorModifier = SizeKt.size(companion, materialTheme.getDimensions(composer2, 0).getIndicatorSize());
            ThemeColor indicatorColor = materialTheme.getColors(composer2, 0).getIndicator().getDefault();
            LoadingIndicatorKt.LoadingIndicator(indicatorModifier, materialTheme.getDimensions(composer2, 0).getIndicatorStrokeWidth(), indicatorColor, null, composer2, 0, 8);
            Object center = TextAlignment.center();
            TextStyle textStyle = materialTheme.getTypography(composer2, 0).getBody().getRegular();
            // The description uses the theme's regular body style with centred text alignment.
            HtmlTextComposables.HtmlText(StringResources.stringResource("connection_establishment_loading_indicator_description", composer2, 6), textStyle, companion, null, 0, false, 0, 0L, center, composer2, 384, 248);
            // Closing order mirrors the opens: content group, then node, then the two outer
            // groups.
            composer2.endReplaceableGroup();
            composer2.endNode();
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateW = composer2.endRestartGroup();
        if (scopeUpdateW != null) {
            scopeUpdateW.updateScope((given0, given1) -> ConnectionEstablishmentBodyUpdate(modifier, i, (Composer) given0, (Integer) given1));
        }
    }

    public static final Unit ConnectionEstablishmentBodyUpdate(Modifier modifier, int i, Composer composer, int i2) {
        ConnectionEstablishmentBody(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Forwards its arguments unchanged to ConnectionEstablishmentBody.
     */
    public static final void access$ConnectionEstablishmentBody(Modifier modifier, Composer composer, int i) {
        ConnectionEstablishmentBody(modifier, composer, i);
    }

    /**
     * Forwards its arguments unchanged to ConnectionEstablishmentTopBar.
     */
    public static final void access$ConnectionEstablishmentTopBar(Modifier modifier, boolean z, Function0 clickAction, Composer composer, int i) {
        ConnectionEstablishmentTopBar(modifier, z, clickAction, composer, i);
    }
}
