package unnamed;

import java.util.Set;

public final class ValuesMachineSpec extends SpecBase {
    public final MachineSpec spec;

    public ValuesMachineSpec(MachineValues values) {
        // Every state the machine may enter, plus the default transition type.
        Set<StateEvent> transitionTypes = CollectionsUtil.toSet(new StateEvent[]{
                TypeFactory.getClassInfo(ValuesHolder.IdleState.class),
                TypeFactory.getClassInfo(ValuesHolder.ParkedState.class),
                TypeFactory.getClassInfo(ValuesHolder.ParkingDriveState.class),
                TypeFactory.getClassInfo(ValuesHolder.ResultState.class),
                TypeFactory.getClassInfo(ValuesHolder.ActivationState.class),
                TypeFactory.getClassInfo(ValuesHolder.InProgressState.class),
                TypeFactory.getClassInfo(ValuesHolder.CustomDriveState.class),
                TypeFactory.getClassInfo(SpecBase.DefaultTransition.class)
        });
        // Only these two input types are accepted.
        Set<StateEvent> inputTypes = CollectionsUtil.toSet(new StateEvent[]{
                TypeFactory.getClassInfo(DriveStateChangedEvent.class),
                TypeFactory.getClassInfo(DataEvent.class)
        });
        Function1 reducer = input -> reduce(this, (DriveInput) input);

        Set other = CollectionsUtil.<StateEvent>emptySet();

        // The machine starts in IdleState with the given values.
        this.spec = new MachineSpec(transitionTypes, inputTypes, reducer, new ValuesHolder.IdleState(values), other);
    }

    @Override
    public MachineSpec getSpec() {
        return this.spec;
    }

    // Falls back to activation or a stop alert when the default handler gives no transition
    public static final Transition2 reduce(ValuesMachineSpec spec, DriveInput input) {
        Intrinsics.checkNotNullParameter(input, "input");

        // A transition from the default handler wins; the fallback below runs only when it returns
        // null.
        Transition2 transition = (Transition2) spec.getDefaultHandler().invoke(input);
        if (transition != null) {
            return transition;
        }

        if (input instanceof DriveStateChangedEvent) {
            MachineValues values = MachineValues.factory.fromEvent((DriveStateChangedEvent) input);
            // The state check keeps later drive state events from replacing an active
            // ActivationState with a new one.
            if (!(spec.getCurrentState() instanceof ValuesHolder.ActivationState)
                    && ActivationRules.isActivationAllowed(values.getGear())
            ) {
                return new ValuesHolder.ActivationState(values);
            }

            // Reached only when no activation was returned, so one event never both activates and
            // sends the alert.
            if (ActivationRules.needsStopDrive(values.getDriveMode(), values.getSpeed(), values.getGear())) {
                spec.getAlerts().send(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
            }
        }

        return null;
    }
}
