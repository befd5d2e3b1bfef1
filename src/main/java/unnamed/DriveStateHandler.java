/*
 * Base for drive-state handlers that turn DriveStateChangedEvent inputs into stored state,
 * callback notifications and, at most, one ParkedState transition. The handler field sends each
 * input through handleInput. handleInput first records the parsed action as the function status,
 * then updates the state values, then checks for an engine-start request. Subclasses own the state
 * storage through the abstract getters and setters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public abstract class DriveStateHandler extends DiagnosisStateBase {

    public abstract void setState(MebStateValues state);

    public abstract MebStateValues getState();

    public abstract void setFunctionStatus(ActionState functionStatus);

    /**
     * Builds a fresh value object from the event and stores it only when it differs from the
     * current one, so repeated identical events trigger no onStateValuesChange call.
     */
    private final void updateState(DriveStateChangedEvent driveStateChangedEvent, StateMachine.StateCallback stateCallback) {
        MebStateValues newState = MebStateValues.Companion.create(driveStateChangedEvent);
        if (!Intrinsics.areEqual(this.getState(), newState)) {
            this.setState(newState);
            if (stateCallback != null) {
                stateCallback.onStateValuesChange(newState);
            }
        }

        // The stop check runs on every event, even when the state did not change, so a stop
        // condition raises the alert again on each matching event.
        if (DriveChecker.shouldStop(newState.getStoppingReasonStatus(), newState.getObstacleStatus(), newState.getKeyStatus())) {
            if (stateCallback != null) {
                stateCallback.onSideEffect(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
            }
        }

    }

    /**
     * Returns a new ParkedState only for a DriveStateChangedEvent whose parsed action is
     * ENGINE_START_REQUESTED. Every other input yields null and causes no transition.
     */
    public static final DriveStateMachine.ParkedState handleInput(DriveStateHandler stateHandler, DriveInput input) {
        Intrinsics.checkNotNullParameter(input, "input");
        if (input instanceof DriveStateChangedEvent) {
            DriveStateChangedEvent event = (DriveStateChangedEvent) input;
            stateHandler.setFunctionStatus(TouchEventParser.parse(event));
            stateHandler.updateState(event, stateHandler.getStateCallback());
            if (TouchEventParser.parse(event) == ActionState.ENGINE_START_REQUESTED) {
                StateMachine.StateCallback stateCallback = stateHandler.getStateCallback();
                if (stateCallback != null) {
                    stateCallback.onSideEffect(AlertCode.DRIVE_ACTIVATION_STARTED_WAITING);
                }

                return new DriveStateMachine.ParkedState(stateHandler.getState(), TouchEventParser.parse(event));
            }
        }

        return null;
    }

    @Override
    public Function1 getHandler() {
        return this.handler;
    }

    /**
     * Built once per instance; getHandler hands out this same function, which casts each input to
     * DriveInput.
     */
    public final Function1 handler = input -> handleInput(this, (DriveInput) input);
}
