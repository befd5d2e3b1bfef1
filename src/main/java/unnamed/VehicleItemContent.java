/*
 * Renders one row of the vehicle LazyColumn. Given a LazyItemScope and an index, it reads the
 * vehicle at that position from the list shared with buildVehicleList and composes
 * PairableVehicleInternal with the vehicle's name, id, pairing state and connected state. The
 * click handler is an OnClickVehicleAction kept in the composer's remembered slots and rebuilt
 * only when the callback or the vehicle changes. invoke unboxes the generic Function4 arguments
 * and forwards them to content.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import java.util.List;

public final class VehicleItemContent extends Lambda implements Function4 {
    public final List vehicles;

    public final Function1 onClickVehicle;

    public VehicleItemContent(List vehicles, Function1 onClickVehicle) {
        super ( 4 );
        this.vehicles = vehicles;
        this.onClickVehicle = onClickVehicle;
    }

    public final void content(LazyItemScope $this$item, int index1, Composer $composer, int $changed) {
        int changed1;
        // The scope and index slots are filled in only when the caller left them empty. The index
        // uses changed(int), so a new position records 32 and the same one records 16.
        if (($changed & 6) == 0) {
            changed1 = (($composer.changed( $this$item ) ? 4 : 2) | $changed);
        } else {
            changed1 = $changed;
        }

        if (($changed & 48) == 0) {
            changed1 |= ($composer.changed( index1 ) ? 32 : 16);
        }

        // When the masked flags match the unchanged pattern and the composer allows skipping, the
        // row keeps its previous output.
        if (((changed1 & 147) == 146) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart( -632812321, changed1, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)" );
            }

            final int index = index1;
            // The index stays in range because items was registered with this same list's size.
            IdkVehicleViewModel.IdkVehicleData vehicle = (IdkVehicleViewModel.IdkVehicleData) this.vehicles.get( index );
            $composer.startReplaceableGroup( 1485389098 );
            Modifier pairableModifier = SizeKt.fillMaxWidth( Modifier.Companion, 1.0F );
            String vehicleName = vehicle.getOnlineData().getName();
            // The vehicle id is shown as the row's subtitle.
            String vehicleId = vehicle.getOnlineData().getVehicleId();
            boolean isPairing = vehicle.getOnlineData().isPairing();
            boolean isConnected = vehicle.isAlreadyConnected();
            $composer.startReplaceableGroup( -229166474 );
            // The single | runs both changed calls so each consumes its slot. A new callback or
            // vehicle creates a fresh handler; otherwise the stored instance is reused and
            // PairableVehicle sees the same onClick.
            boolean reassigned = $composer.changed( this.onClickVehicle ) | $composer.changed( vehicle );
            Object it = $composer.rememberedValue();
            if (reassigned || it == Composer.Companion.getEmpty()) {
                it = new OnClickVehicleAction( this.onClickVehicle, vehicle );
                $composer.updateRememberedValue( it );
            }

            Function0 onClick = (Function0) it;
            $composer.endReplaceableGroup();
            // Flags value 6 describes only the modifier slot. Every other argument is left for
            // PairableVehicle to compare itself.
            OnlinePairingListMultipleVehiclesKt.PairableVehicleInternal( pairableModifier, vehicleName, vehicleId, isPairing, isConnected, onClick, $composer, 6 );
            // Closes the group opened before the vehicle was read; the inner group for the click
            // handler was already closed above.
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3, Object object4) {
        this.content( (LazyItemScope) object, ((Number) object2).intValue(), (Composer) object3, ((Number) object4).intValue() );
        return Unit.INSTANCE;
    }
}
