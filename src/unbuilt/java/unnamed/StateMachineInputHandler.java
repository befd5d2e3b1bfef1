/*
 * Wraps a MebScreenViewModel as a one-argument function: invoke casts its argument to DriveInput
 * and processInput hands it, through the static reduceInput, to the receiver's
 * processNewlyProvidedStateMachineInput.
 */
package unnamed;

public final class StateMachineInputHandler extends me0 implements Ed0 {
    public StateMachineInputHandler(Object receiver) {
        // Arity 1, receiver, owner class, method name and JVM signature.
        super(1, receiver, MebScreenViewModel.class, "processNewlyProvidedStateMachineInput", "processNewlyProvidedStateMachineInput(Ltechnology/cariad/cat/remoteparkassistcoremeb/core/statemachine/state/StateMachineInput;)Ltechnology/cariad/cat/remoteparkassistcoremeb/vehicleplatform/meb/screen/MEBScreenState;", 0);
    }

    public final StateMachineBase processInput(DriveInput p1) {
        Ps0.h(p1, "p0");
        return MebScreenViewModel.reduceInput((MebScreenViewModel) this.receiver, p1);
    }

    @Override
    public Object invoke(Object input) {
        return processInput((DriveInput) input);
    }
}
