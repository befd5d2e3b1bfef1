/*
 * Builds the MachineSpec for an ActivationState: the set of allowed state classes, the two
 * accepted input types, the transition function, StartingDriveState as the start and no
 * dependencies. The transition function, handleInput, first asks the base default handler for a
 * transition. If none applies and the input is a drive state event, it derives fresh values,
 * stores them on the ActivationState and reports them through the state callback. It may then jump
 * to ReasonState.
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

public final class TransitionHandler extends SpecBase {
    /**
     * Built once in the constructor and returned as is by getSpec.
     */
    public final MachineSpec config;

    @Override
    public MachineSpec getSpec() {
        return this.config;
    }

    public TransitionHandler(ActivationState activationState) {
        super();
        // Nine ActivationState states plus the base DefaultTransition.
        Set states = SetsKt.setOf(new KClass[]{
                Reflection.getOrCreateKotlinClass(ActivationState.StartingDriveState.class),
                Reflection.getOrCreateKotlinClass(ActivationState.StoppingState.class),
                Reflection.getOrCreateKotlinClass(ActivationState.ActiveState.class),
                Reflection.getOrCreateKotlinClass(ActivationState.UndoingState.class),
                Reflection.getOrCreateKotlinClass(ActivationState.PausedUndoingState.class),
                Reflection.getOrCreateKotlinClass(ActivationState.AbortingState.class),
                Reflection.getOrCreateKotlinClass(ActivationState.PausedState.class),
                Reflection.getOrCreateKotlinClass(ActivationState.ReasonState.class),
                Reflection.getOrCreateKotlinClass(ActivationState.ReadyState.class),
                Reflection.getOrCreateKotlinClass(SpecBase.DefaultTransition.class)});
        // Inputs other than these two types are not part of the spec.
        Set inputs = SetsKt.setOf(new KClass[]{
                Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class),
                Reflection.getOrCreateKotlinClass(DataEvent.class)});
        // Captures both this handler and the owning ActivationState, so each transition can update
        // the shared values and use this handler's callback and current state.
        Function1 onTransition = input -> handleInput(this, activationState, (DriveInput)input);
        AbstractState initialState = new ActivationState.StartingDriveState();
        Set deps = SetsKt.emptySet();
        this.config = new MachineSpec(states, inputs, onTransition, initialState, deps);
    }

    /** Tries the base transition first, then reacts to changed values of a drive state event. */
    public static final Transition2 handleInput(TransitionHandler handler, ActivationState activationState, DriveInput input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // A non-null default transition wins, and it is returned before any values are recomputed.
        Transition2 x = (Transition2)handler.getDefaultHandler().invoke(input);
        if (x != null)
            return x;
        if (input instanceof DriveStateChangedEvent) {
            MachineValues newVals = MachineValues.Companion.fromDriveStateChangedEvent((DriveStateChangedEvent)input);
            // Equal values skip every step below, so a repeated event with the same values sends
            // no alert and no change report.
            if (!Intrinsics.areEqual(activationState.getValues(), newVals)) {
                ActivationState.setValues(activationState, newVals);
                // The stop check reads the values just stored, which are the same as newVals.
                if (ActivationRules.shouldStop(activationState.getValues().getObstacleDetectedStatus(), activationState.getValues().getKeyStatus(), activationState.getValues().getStoppingReasonStatus())) {
                    handler.getStateCallback().onSideEffect(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
                }

                // The change report follows any stop alert, so callbacks see the side effect
                // first.
                handler.getStateCallback().onStateValuesChange(newVals);
                // Not returned while already in ReasonState, which stops a second reason event
                // from re-entering it.
                if (!(handler.getCurrentState() instanceof ActivationState.ReasonState) && ActivationRules.hasReason(newVals.getStoppingReasonStatus())) {
                    return new ActivationState.ReasonState();
                }
            }
        }

        return null;
    }
}
