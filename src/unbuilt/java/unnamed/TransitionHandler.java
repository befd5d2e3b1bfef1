package unnamed;

import java.util.Set;

public final class TransitionHandler extends SpecBase {
    public final MachineSpec config;

    @Override
    public MachineSpec getSpec() {
        return this.config;
    }

    public TransitionHandler(ActivationState activationState) {
        super();
        // Lists all nine nested states of ActivationState together with
        // SpecBase.DefaultTransition.
        Set states = SetFactory.of(new ClassInfo[]{
                TypeFactory.getClassInfo(ActivationState.StartingDriveState.class),
                TypeFactory.getClassInfo(ActivationState.StoppingState.class),
                TypeFactory.getClassInfo(ActivationState.ActiveState.class),
                TypeFactory.getClassInfo(ActivationState.UndoingState.class),
                TypeFactory.getClassInfo(ActivationState.PausedUndoingState.class),
                TypeFactory.getClassInfo(ActivationState.AbortingState.class),
                TypeFactory.getClassInfo(ActivationState.PausedState.class),
                TypeFactory.getClassInfo(ActivationState.ReasonState.class),
                TypeFactory.getClassInfo(ActivationState.ReadyState.class),
                TypeFactory.getClassInfo(SpecBase.DefaultTransition.class)});
        // These are the two input types the state factories test with instanceof.
        Set inputs = SetFactory.of(new ClassInfo[]{
                TypeFactory.getClassInfo(DriveStateChangedEvent.class),
                TypeFactory.getClassInfo(DataEvent.class)});
        UnaryFunction onTransition = input -> handleInput(this, activationState, (DriveInput)input);
        AbstractState initialState = new ActivationState.StartingDriveState();
        Set deps = SetFactory.empty();
        this.config = new MachineSpec(states, inputs, onTransition, initialState, deps);
    }

    /** Tries the base transition first, then reacts to changed values of a drive state event. */
    public static final Transition2 handleInput(TransitionHandler handler, ActivationState activationState, DriveInput input) {
        Checks.checkNotNullParameter(input, "input");
        // A non-null base transition wins, and the event's values are then not applied.
        Transition2 x = (Transition2)handler.getBaseTransition().invoke(input);
        if (x != null)
            return x;
        if (input instanceof DriveStateChangedEvent) {
            MachineValues newVals = MachineValues.Companion.fromEvent((DriveStateChangedEvent)input);
            // Values that equal the stored ones cause no alert, no onValuesChanged and no
            // ReasonState.
            if (!Checks.areEqual(activationState.getValues(), newVals)) {
                ActivationState.setValues(activationState, newVals);
                // The values are stored first because shouldStop reads them back from
                // activationState. The stop alert goes out before onValuesChanged.
                if (ActivationRules.shouldStop(activationState.getValues().getMainValue(), activationState.getValues().getExtraValue(), activationState.getValues().getReasonValue())) {
                    handler.getStateCallback().onAlert(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
                }

                handler.getStateCallback().onValuesChanged(newVals);
                // While already in ReasonState, a further reason does not create a new
                // ReasonState.
                if (!(handler.getCurrentState() instanceof ActivationState.ReasonState) && ActivationRules.hasReason(newVals.getReasonValue())) {
                    return new ActivationState.ReasonState();
                }
            }
        }

        return null;
    }
}
