/*
 * State holder for the parking-finished phase. DefaultImpls provides static helpers that take the
 * instance as $this. checkTimeout decides whether the phase has run too long. updateState rebuilds
 * the state values from a drive-state event and publishes them only when they change.
 */
package unnamed;

public interface ParkingFinishedState {
    void setState(ParkingStateValues values);

    ParkingStateValues getState();

    abstract class DefaultImpls {
        public static boolean checkTimeout(ParkingFinishedState $this, ConnectionEvent $receiver, Logger logger) {
            Checks.checkParameter($receiver, "$receiver");
            // True when the event duration is at least the configured timeout, so an exactly equal
            // duration also counts. The debug message is written only when a logger is given.
            if (TimeSpan.compare($receiver.getDuration(), DiagnosisDurations.Companion.getTimeout()) >= 0) {
                if (logger != null) {
                    Logger.DefaultImpls.debugWithDefaultTag$default(logger, "Timeout occurred during MEBParkingFinishedState. Finish the RPA process and inform the user.", null, 2, null);
                }
                return true;
            }
            return false;
        }

        public static void updateState(ParkingFinishedState $this, DriveStateChangedEvent input, ParkingStateValues previousValues, Logger logger, StateMachine.StateCallback eventHandler) {
            Checks.checkParameter(input, "input");
            Checks.checkParameter(previousValues, "previousValues");
            ParkingStateValues.Companion companion = ParkingStateValues.Companion;
            DriveData driveData = TouchEventParser.getDriveData(input);
            VehicleInfoMessage vehicleInfo = TouchEventParser.getVehicleInfo(input);
            ParkingManeuver maneuver = previousValues.getActiveManeuver();
            // The new values take drive data and vehicle info from the event. They carry over the
            // retained status, the retained data and the active maneuver from previousValues.
            ParkingStateValues newValues = companion.create(driveData, vehicleInfo, previousValues.getRetainedStatus(), previousValues.getRetainedData(), maneuver);
            if ($this.getState().getActiveManeuver() != newValues.getActiveManeuver()) {
                if (logger != null) {
                    Logger.DefaultImpls.errorWithDefaultTag$default(logger, "Received a new different active parking maneuver in ParkingFinished", null, 2, null);
                }
            }
            // The state is replaced and the callback notified only when the new values differ, so
            // repeated identical events trigger no callback.
            if (!Checks.areEqual($this.getState(), newValues)) {
                $this.setState(newValues);
                if (eventHandler != null) {
                    eventHandler.onStateChanged(newValues);
                }
            }
        }
    }
}
