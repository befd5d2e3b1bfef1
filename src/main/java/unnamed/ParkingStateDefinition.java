/*
 * Defines the nested window-closing machine for a parking maneuver. It registers the five
 * ParkingManeuverState nested state classes and the three input types they react to, starts in
 * ClosingWindowsState, and adds a definition-wide handler. That handler checks every drive event
 * for two conditions. It raises STOP_CLOSING_WINDOWS when comfort closing is impossible, and it
 * moves to FinishedState when the maneuver is finished.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.Set;

public final class ParkingStateDefinition extends SpecBase {
    public final MachineSpec stateMachine;

    public ParkingStateDefinition() {
        Set stateClasses = SetsKt.setOf(
                Reflection.getOrCreateKotlinClass(ParkingManeuverState.ClosingWindowsState.class),
                Reflection.getOrCreateKotlinClass(ParkingManeuverState.StartingState.class),
                Reflection.getOrCreateKotlinClass(ParkingManeuverState.ReadyState.class),
                Reflection.getOrCreateKotlinClass(ParkingManeuverState.StoppingState.class),
                Reflection.getOrCreateKotlinClass(ParkingManeuverState.FinishedState.class));
        Set inputClasses = SetsKt.setOf(
                Reflection.getOrCreateKotlinClass(DataEvent.class),
                Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class),
                Reflection.getOrCreateKotlinClass(ConnectionEvent.class));
        // Machine-level handler passed into MachineSpec alongside the per-state transforms. It
        // reacts only to drive events and returns null for the other two input types.
        Function1 function1 = input -> handleInput(this, (DriveInput) input);
        // A new ClosingWindowsState instance, created per definition, is the initial state.
        this.stateMachine = new MachineSpec(stateClasses, inputClasses, function1, new ParkingManeuverState.ClosingWindowsState(), SetsKt.emptySet());
    }

    public static final Transition2 handleInput(ParkingStateDefinition parkingStateDefinition, DriveInput driveInput) {
        Intrinsics.checkNotNullParameter(driveInput, "input");
        if (driveInput instanceof DriveStateChangedEvent) {
            DriveStateChangedEvent driveStateChangedEvent = (DriveStateChangedEvent) driveInput;
            // Raised on every drive event while the car can't close the windows, not only on a change.
            // The callback is called without a null check, so it must be set before drive events
            // arrive.
            if (!ManeuverStatusUtils.isComfortClosingPossible(driveStateChangedEvent)) {
                StateMachine.StateCallback stateCallback = parkingStateDefinition.getStateCallback();
                AlertCode alertCode = AlertCode.STOP_CLOSING_WINDOWS;
                stateCallback.onSideEffect(alertCode);
            }
            // Checked after the alert, so a single event can both raise STOP_CLOSING_WINDOWS and
            // force FinishedState. This handler does not read which nested state is current.
            if (ManeuverStatusUtils.isFinished(driveStateChangedEvent)) {
                return new ParkingManeuverState.FinishedState();
            }
        }
        // Null for non-drive inputs and for drive events in which the maneuver has not finished.
        return null;
    }

    @Override
    public MachineSpec getSpec() {
        return this.stateMachine;
    }
}
