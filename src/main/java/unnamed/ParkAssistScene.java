/*
 * Contract for a scene element that receives park-assist inputs through setters: trajectory
 * overlay, maneuver preview, parking state, background interruption and stop reason, plus flags
 * for animation, enabled, fullscreen and sound.
 */
package unnamed;

public interface ParkAssistScene extends SceneElement {
    public abstract void setOverlayState(TrajectoryData trajectorySource);

    public abstract void setPreviewState(ParkingManeuverStatus driveMode);

    public abstract void setAnimated(boolean z);

    public abstract void setEnabled(boolean z);

    public abstract void setFullscreen(boolean z);

    public abstract void setScene(ParkingState parkingState);

    public abstract void setBackground(Interruptions.Interruption interruption);

    public abstract void setSoundEnabled(boolean z);

    public abstract void setStopReason(AppStatusAlert stopReason);
}
