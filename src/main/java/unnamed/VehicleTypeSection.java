/*
 * Composable content for the vehicle-type chooser, holding the Bluetooth-settings action and
 * vehicle name captured by HelpSectionRemovePairing. For each chosen VehicleModelYears, render
 * shows either the until-2023 instructions, which need both captured values, or the starting-2024
 * instructions, which need neither. invoke adapts the generic three-argument Function3 call to
 * render by casting its arguments.
 */
package unnamed;

import androidx.compose.animation.*;
import androidx.compose.animation.core.*;
import androidx.compose.foundation.layout.*;
import androidx.compose.runtime.*;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleTypeSection implements Function3 {

    public final Function0 $openBluetoothSettings;

    public final String $vehicleName;

    public VehicleTypeSection(Function0 clickAction, String str) {
        this.$openBluetoothSettings = clickAction;
        this.$vehicleName = str;
    }

    public final void render(VehicleModelYears vehicleType, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        // vehicleType's change state is in the first slot of $changed; the composer is asked only
        // when the caller left it uncertain.
        if (($changed & 6) == 0) {
            $changed |= composer.changed(vehicleType) ? 4 : 2;
        }
        // The body is skipped only when the flags report vehicleType unchanged and the composer
        // allows skipping.
        if (($changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1926379255, $changed, -1, "com.example.remote.help.HelpSectionRemovePairing.<anonymous>.<anonymous>.<anonymous> (HelpSectionRemovePairing.kt:59)");
        }
        Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 0.0f, 1, null);
        // Each branch sits in its own replaceable group with a distinct key, so switching model
        // years replaces that group's content.
        switch (vehicleType) {
            case UNTIL_2023:
                composer.startReplaceableGroup(-224203092);
                // 6 marks the freshly built fillMaxWidth modifier as static.
                HelpSectionRemovePairingKt.PreviewUnpairingInstructionsModelUntil2023(fillWidth, this.$openBluetoothSettings, this.$vehicleName, composer, 6);
                composer.endReplaceableGroup();
                break;
            case STARTING_2024:
                composer.startReplaceableGroup(-224198005);
                HelpSectionRemovePairingKt.PreviewUnpairingInstructionsModelStarting2024(fillWidth, composer, 6);
                composer.endReplaceableGroup();
                break;
            // Any unmatched value still opens and ends its empty group so the composer stays
            // balanced, then throws.
            default:
                composer.startReplaceableGroup(-224205144);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((VehicleModelYears) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
