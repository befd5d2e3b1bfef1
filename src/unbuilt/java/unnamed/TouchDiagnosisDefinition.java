package unnamed;

public final class TouchDiagnosisDefinition extends MachineDefinitionBase {

    public final MachineSpec definition;

    public TouchDiagnosisDefinition(TouchDiagnosisMachine2 machine) {
        // Declares the states, the accepted input types and the reducer. The first state is Start
        // when the machine was created unlocked, otherwise Idle.
        definition = new MachineSpec(
                CollectionsUtil.setOf(new ClassInfo[]{
                        TypeFactory.getClassInfo(TouchDiagnosisMachine2.TouchStartState.class),
                        TypeFactory.getClassInfo(TouchDiagnosisMachine2.TouchIdleState.class),
                        TypeFactory.getClassInfo(TouchDiagnosisMachine2.TouchUnlockState.class),
                        TypeFactory.getClassInfo(TouchDiagnosisMachine2.TouchPendingState.class),
                        TypeFactory.getClassInfo(TouchDiagnosisMachine2.TouchReleasedState.class),
                        TypeFactory.getClassInfo(MachineDefinitionBase.IdleState.class)
                }),
                CollectionsUtil.setOf(new ClassInfo[]{
                        TypeFactory.getClassInfo(DriveStateChangedEvent.class),
                        TypeFactory.getClassInfo(DataEvent.class),
                        TypeFactory.getClassInfo(ConnectionEvent.class)
                }),
                input -> reduce(this, machine, (DriveInput) input),
                TouchDiagnosisMachine2.isStartUnlocked(machine)
                        ? new TouchDiagnosisMachine2.TouchStartState()
                        : new TouchDiagnosisMachine2.TouchIdleState(),
                CollectionsUtil.emptySet()
        );
    }

    @Override
    public MachineSpec getDefinition() { return definition; }

    /**
     * Transitions from the definition's own handler take precedence. Otherwise a
     * DriveStateChangedEvent updates the stored values and notifies the callback only when they
     * differ, so repeated equal events stay silent. This path never returns a transition.
     */
    public static final Transition2 reduce(
            TouchDiagnosisDefinition definition,
            TouchDiagnosisMachine2 machine,
            DriveInput input
    ) {
        Intrinsics.checkNotNullParameter(input, "input");
        Transition2 t = (Transition2) definition.getHandler().invoke(input);
        if (t != null) return t;

        if (input instanceof DriveStateChangedEvent) {
            DriveStateValues changed = DriveStateValues.Companion.fromEvent((DriveStateChangedEvent) input);
            if (!Intrinsics.areEqual(machine.getState(), changed)) {
                TouchDiagnosisMachine2.setState(machine, changed);
                definition.getStateCallback().onStateChanged(changed);
            }
        }
        return null;
    }
}
