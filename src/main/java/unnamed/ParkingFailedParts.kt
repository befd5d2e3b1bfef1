package unnamed

/*
 * What the parking failed screen's presenter (ParkingFailedFeature) and the connection error's state
 * (ConnectionErrorSpec) use.
 */

/**
 * The MEB machines' failed screen state (MebScreenViewModel's error state, out): its function state carries the
 * car's error, under the stopping reasons' names (NO_ERROR, MALFUNCTION, ...), and the app's detail.
 */
class DiagnosisState {
    class ErrorInput(val errorState: StoppingReasonStatus, val detail: Detail?) : DiagnosisStateBase() {
        override fun getHandler(): Function1<Any?, Any?> = { null }
    }
}

/**
 * What a ConnectionEvent tells of the car link: its connection error and whether a retry is possible and
 * permitted. The tree's ConnectionEvent is the time spent in a state, and no input carries the link's errors to
 * the machines (the link reports them to the session, TrajectoryEngine.onConnectionError), so each is unknown.
 */
object ConnectionEvents {
    @JvmStatic
    fun getConnectionErrorStatus(@Suppress("UNUSED_PARAMETER") event: ConnectionEvent): ConnectionErrorStatus? = null

    @JvmStatic
    fun isRetryPossible(@Suppress("UNUSED_PARAMETER") event: ConnectionEvent): Boolean? = null

    @JvmStatic
    fun isRetryPermitted(@Suppress("UNUSED_PARAMETER") event: ConnectionEvent): Boolean? = null
}
