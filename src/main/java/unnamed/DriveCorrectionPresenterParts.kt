package unnamed

/*
 * What DriveCorrectionPresenter calls.
 */

/** What the drive correction presenter tells its screen (its addObserver sends the current values). */
interface DriveCorrectionObserver {
    fun setMoveMode(moveMode: ParkingState)
    fun setStartAllowed(startAllowed: Boolean)
    fun setUndoAllowed(undoAllowed: Boolean)
    fun setEngineState(engineState: Interruptions.Interruption?)
    fun setPhase(phase: ParkingManeuverStatus)
    fun setErrorInfo(errorInfo: TrajectoryData?)
    fun setMultitouchState(multitouchState: AppStatusAlert)
}
