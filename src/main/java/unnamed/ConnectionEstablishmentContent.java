/*
 * Supplies the composable body that ParkAssistScreenCreator's connection-establishment method
 * hands to its shared wrapper, rendering ConnectionEstablishmentScreen with the captured modifier
 * and view model.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

/**
 * Screen body for ConnectionEstablishmentScreen, holding its modifier and view model.
 */
public final class ConnectionEstablishmentContent implements Function2<Composer, Integer, Unit> {
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ ConnectionViewModel $viewModel;

    public ConnectionEstablishmentContent(Modifier modifier, ConnectionViewModel connectionViewModel) {
        this.$modifier = modifier;
        this.$viewModel = connectionViewModel;
    }

    /**
     * Entry used through the Function2 interface: it unboxes the flags and delegates, so a null
     * Integer would throw a NullPointerException here.
     */
    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int i) {
        // Skips only when bit 0 (forced rerun) is clear and bit 1 is set, that is (i & 3) == 2,
        // and the composer allows skipping. For example, i = 2 skips, while i = 3 or i = 0 runs.
        if ((i & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The trace key is the same key that ParkAssistScreenCreator passes to
            // rememberComposableLambda for this body.
            ComposerKt.traceEventStart(436442609, i, -1, "technology.cariad.cat.remoteparkassist.vwplugin.VWRPAScreenCreator.ConnectionEstablishmentScreen.<anonymous> (VWRPAScreenCreator.kt:53)");
        }
        // Passes 0 as changed flags, so the screen compares the modifier and view model itself.
        ConnectionEstablishmentScreenKt.ConnectionEstablishmentScreen(this.$modifier, this.$viewModel, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
