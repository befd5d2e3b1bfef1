package unnamed

/** A value that is loading, waiting for something, or there. */
sealed class DataState<out T>

class LoadingState : DataState<Nothing>(), AccountValue<Nothing>

class PendingState : DataState<Nothing>()

/** A finished load: its value, or the error it failed with. */
class ResultState<out T>(private val result: Result<T>) : DataState<T>() {
    fun result(): Result<T> = result
}

/** A garage entry as the vehicle list delivers it. */
class VehicleEntry(private val details: Details) {
    fun details(): Details = details

    class Details(private val id: String) {
        fun id(): String = id
    }
}

/** An update of one vehicle that the vehicle list delivers. */
class VehicleUpdate(val vehicle: Vehicle)

/** The state of the last command sent to the vehicle; its values come with the parking part. */
class CommandState

/** Where the phone is relative to the vehicle; its values come with the parking part. */
class LocationState

/** Whether Bluetooth can be used. */
object BluetoothMonitor {
    enum class State { AVAILABLE, UNAVAILABLE }
}
