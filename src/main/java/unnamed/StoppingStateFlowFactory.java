/*
 * Builds the machine spec for one StoppingState from five parts: the accepted snapshot class,
 * DriveStateChangedEvent as the handled input class, createState as the transition function, an
 * initial snapshot copied from the state, and an empty set. For each input, createState derives a
 * snapshot from a drive-state event and returns it as the next state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.SetsKt;

public final class StoppingStateFlowFactory extends SpecBase {
    public final MachineSpec stateHolder;

    public StoppingStateFlowFactory(StoppingState state) {
        // The initial snapshot is taken once, here, from the state's reason, cause and requested
        // values.
        this.stateHolder = new MachineSpec(SetsKt.setOf(Reflection.getOrCreateKotlinClass(StoppingState.StoppingStateSnapshot.class)), SetsKt.setOf(Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class)), input -> createState(this, (DriveInput) input), new StoppingState.StoppingStateSnapshot(state.getStoppingReason(), state.getCause(), state.isRequested()), SetsKt.emptySet());
    }

    public static final Transition2 createState(StoppingStateFlowFactory factory, DriveInput input) {
        Intrinsics.checkNotNullParameter(input, "input");
        if (input instanceof DriveStateChangedEvent) {
            DriveStateChangedEvent driveEvent = (DriveStateChangedEvent) input;
            DriveStopReason stoppingReason = ManeuverStatusUtils.getStoppingReason(driveEvent);
            StoppingState.StoppingStateSnapshot snapshot = new StoppingState.StoppingStateSnapshot(stoppingReason, ManeuverStatusUtils.getCause(driveEvent), ManeuverStatusUtils.isRequested(driveEvent));
            // Only a snapshot that differs from the current state is a transition.
            if (!Intrinsics.areEqual(snapshot, factory.getCurrentState())) {
                return snapshot;
            }
        }
        // Inputs that are not DriveStateChangedEvent also end here with null, meaning no
        // transition.
        return null;
    }

    @Override
    public MachineSpec getSpec() {
        return this.stateHolder;
    }
}
