package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/*
 * The phone-to-car (P2C) service frame that the car protocol controllers (P2CMessageController)
 * and the simulated cars (ParkingController) are written against.
 */

/** Told of each change of the app's status (AppStatus). */
interface AppStatusObserver {
    fun onLifecycleChanged(status: AppStatus)

    fun onUserActionChanged(status: AppStatus)

    fun onSideEffectChanged(status: AppStatus)

    fun onTouchCellChanged(status: AppStatus)

    fun onScreenChanged(status: AppStatus)

    fun onSafetyInstructionStatusChanged(status: AppStatus)
}

/** Told of each new state of the car that a P2C service has read from the car's messages. */
fun interface P2cStateListener {
    fun onStateChanged(state: MlbCarData)
}

/**
 * The common part of the P2C services: it holds the car link, hands the car's messages and the
 * link's state to the service, sends the service's messages and tells the listener the car's
 * states and the link's feedback.
 */
abstract class BaseP2cService(
    latestServiceCommunicationData: ServiceCommunicationData?,
    val p2CCommunicating: P2cCommunicating,
    val enabledVehiclePlatforms: Set<VehiclePlatforms>,
    val debugConfig: DebugConfig,
    private val dispatcher: RpaTaskDispatcher,
    private val logger: ParkingCoreLogger,
    val onReconnect: () -> Unit,
) : C2pChannel, AppStatusObserver {

    var listener: P2cStateListener? = null

    /** Told of the link's feedback: a lost link, a stop on disconnect. */
    var feedbackListener: ((L2PErrorKind) -> Unit)? = null

    var connectionStatus: ConnectionStatus = ConnectionStatus.DISCONNECTED
        private set

    private var protocolVersion: ProtocolVersions = ProtocolVersions.NotAvailable

    private val registrations = mutableListOf<Triple<Long, Byte, Byte>>()

    abstract override fun onMessageReceived(payload: ByteArray, messageId: Long, flags: Byte)

    abstract fun onConnectionStatusChanged(connectionStatus: ConnectionStatus)

    abstract fun onEngineStartRequested(requested: Boolean)

    abstract fun reset()

    fun stateListener(): P2cStateListener? = listener

    fun protocolVersion(): ProtocolVersions = protocolVersion

    /** The car's version, read from its static info, as one of the protocol versions. */
    fun resolveVersion(major: Int, minor: Int): ProtocolVersions = ProtocolVersions.of(major, minor)

    fun encoder(): ProtocolVersions.Companion = ProtocolVersions

    fun publish(version: ProtocolVersions) {
        protocolVersion = version
    }

    fun pendingRegistrations(): List<Triple<Long, Byte, Byte>> = registrations.toList()

    fun register(messageKey: Long, version: Byte, priority: Byte) {
        registrations.remove(Triple(messageKey, version, priority))
        registrations.add(Triple(messageKey, version, priority))
    }

    fun sendRequest(message: P2CMessage) = transmit(message)

    fun transmit(message: P2CMessage) {
        p2CCommunicating.send(message.encode(), message.descriptor.messageKey, message.descriptor.priority)
    }

    fun connect() = p2CCommunicating.connect()

    fun disconnect() = p2CCommunicating.disconnect()

    open fun onReportFeedback(kind: L2PErrorKind) {
        logger.debug("onReportFeedback($kind)")
        feedbackListener?.invoke(kind)
    }

    open fun onDisconnectStop() {
        onReportFeedback(L2PErrorKind.Disconnect)
        disconnect()
    }

    override fun sendPayload(payload: ByteArray, targetId: Long, payloadType: Byte) {
        onMessageReceived(payload, targetId, payloadType)
    }

    override fun setConnectionStatus(connectionStatus: ConnectionStatus) {
        this.connectionStatus = connectionStatus
        onConnectionStatusChanged(connectionStatus)
        if (connectionStatus == ConnectionStatus.DISCONNECTED) {
            onReportFeedback(L2PErrorKind.ConnectionLost)
        }
    }

    override fun onConnectionError(connectionErrorStatus: ConnectionErrorStatus, connectionErrorDescription: String) = Unit

    override fun onSendWindowState(sendWindowStatus: WindowState) = Unit

    override fun onCar2PhoneMode(car2PhoneMode: Int) = Unit

    override fun onConnectAllowed(isConnectAllowed: Boolean) = Unit

    override fun onLifecycleChanged(status: AppStatus) = Unit

    override fun onUserActionChanged(status: AppStatus) = Unit

    override fun onSideEffectChanged(status: AppStatus) = Unit

    override fun onTouchCellChanged(status: AppStatus) = Unit

    override fun onScreenChanged(status: AppStatus) = Unit

    override fun onSafetyInstructionStatusChanged(status: AppStatus) = Unit
}

/** The link's feedback that a P2C service reports. */
enum class L2PErrorKind {
    Disconnect,
    ConnectionLost,
}

/** The vehicle platforms the parking protocol serves. */
enum class VehiclePlatforms {
    MLB,
    MEB,
    PPE,
}

/** Where the simulated cars park; INACTIVE uses the real car link. */
enum class ParkingLocation {
    INACTIVE,
    MLB_PARKING_IN,
    MLB_PARKING_OUT,
    MEB_PARKING_IN,
    MEB_PARKING_OUT,
}

/**
 * The developer settings of the parking core: the simulated car's location, its reply delay and the
 * cyclic send interval in milliseconds. The defaults use the real car.
 */
data class DebugConfig(
    val parkingLocation: ParkingLocation = simulatedParkingLocation,
    val timeout: Long? = null,
    val highPrioIntervalMillis: Long? = null,
    val isDebugEnabled: Boolean = false,
) {
    companion object {
        /** The developer setting of the simulated car that a new session's config starts with. */
        @Volatile
        var simulatedParkingLocation = ParkingLocation.INACTIVE
    }
}

/** The car protocol versions a P2C service reads from the car's static info. */
sealed class ProtocolVersions {
    sealed class Mlb : ProtocolVersions() {
        data object V1 : Mlb()
        data object V2 : Mlb()
        data object V3 : Mlb()
    }

    sealed class Legacy : ProtocolVersions() {
        data object Version : Legacy()
    }

    sealed class Fallback : ProtocolVersions() {
        data object Version : Fallback()
    }

    data object NotAvailable : ProtocolVersions()

    data object NotSupported : ProtocolVersions()

    companion object {
        /** MLB versions 1.x, 2.x and 3.x; 0.x is the legacy protocol; others are not supported. */
        fun of(major: Int, minor: Int): ProtocolVersions = when (major) {
            0 -> Legacy.Version
            1 -> Mlb.V1
            2 -> Mlb.V2
            3 -> Mlb.V3
            else -> NotSupported
        }

        fun encode(version: ProtocolVersions): ProtocolVersions = version
    }
}

/** The 4-bit alive counter of the cyclic control packet. */
class AliveCounter(var value: Int)

object AliveCounters {
    fun create(value: Int) = AliveCounter(value)
}

class ThresholdConstants {
    companion object {
        /** The interval of the cyclic high-priority message. */
        val defaultHighPrioInterval: Duration = 100.milliseconds

        /** The simulated car's reply delay, in milliseconds. */
        @JvmStatic
        val defaultValue: Long = 300L

        /** The MLB drive activation's hold thresholds (nanoseconds): for parking in, and for every other maneuver (DiagnosisDurations'). */
        val activationDelay: Long get() = DiagnosisDurations.parkingInDuration()
        val deactivationDelay: Long get() = DiagnosisDurations.drivingDuration()
    }
}

/** The packets a P2C service last sent or received. */
data class MessageState(
    val controlPacket: ControlPacket = ControlPacket(),
    val lastControlPacket: ControlPacket = ControlPacket(),
    val statusPacket: StatusPacket = StatusPacket(),
    val highPrioExtended: C2PHighPrioMessageExtendedMLB = C2PHighPrioMessageExtendedMLB(null, null, null, false, null, null, null, null, null, 511, null),
    val parkingManeuverInfo: ParkingManeuverInfoMessage? = null,
    val trajectoryInfo: C2PNormalPrioTrajectoryInfoMLB? = null,
)

/** The first request of a session: the start packet. */
object InitialRequests {
    fun create(): P2CMessage = StartPacket(StartCommand.START)
}

/** A delay in milliseconds, as the simulated cars schedule their replies. */
class Delay(val delay: Long) {
    companion object {
        @JvmStatic
        fun of(delay: Long) = Delay(delay)

        @JvmStatic
        fun ofScaled(delay: Long, factor: Int): Long = delay * factor
    }
}

object Durations {
    @JvmStatic
    fun ofInt(value: Int, unit: DurationUnit): Long = ofLong(value.toLong(), unit)

    @JvmStatic
    fun ofLong(value: Long, unit: DurationUnit): Long = value.toDuration(unit).inWholeMilliseconds
}

/** Posts an action on the parking core's thread after a delay. */
object Scheduler {
    fun schedule(dispatcher: RpaTaskDispatcher, delay: Duration, action: () -> Unit): CancelHandle =
        dispatcher.postToRpaThread(delay.inWholeMilliseconds, action)

    @JvmStatic
    fun scheduleDelayed(dispatcher: RpaTaskDispatcher, delayMs: Long, action: () -> Unit): CancelHandle =
        dispatcher.postToRpaThread(delayMs, action)

    /** Null when the delay can't be applied (a negative one). */
    @JvmStatic
    fun tryScheduleDelayed(dispatcher: RpaTaskDispatcher, delayMs: Long, action: () -> Unit): CancelHandle? =
        if (delayMs < 0) null else dispatcher.postToRpaThread(delayMs, action)

    /** A state machine's tick, its delay in nanoseconds. */
    @JvmStatic
    fun schedule(scope: RpaTaskDispatcher, delayNanos: Long, task: () -> Unit): CancelHandle =
        scope.postToRpaThread(delayNanos / 1_000_000, task)
}

/** The parking core's logger (its lines go to the app's log), the machines' TaggedLogger too. */
interface ParkingCoreLogger : TaggedLogger {
    override fun debug(message: String, tag: String) = debug(message)

    override fun error(message: String, tag: String) = error(message)

    override fun info(message: String, tag: String) = info(tag, message, null)

    override fun verbose(message: String, tag: String) = verbose(message)

    override fun warn(message: String, tag: String) = warn(message)

    fun verbose(message: String) = AppLogger.verbose { message }

    fun debug(message: String) = AppLogger.debug { message }

    fun warn(message: String) = AppLogger.warn { message }

    fun error(message: String) = AppLogger.error { message }

    fun log(message: String, throwable: Throwable? = null) = debug(message)

    /** A line under the planner's tag (the parking core's own log). */
    fun info(tag: String, message: String, throwable: Throwable?) = RemoteParkAssistLog.logInfo(tag) { message }

    /** The app's log, as the parking core logs. */
    object Default : ParkingCoreLogger

    companion object INSTANCE {
        /** Mask bit 2 leaves out the throwable. */
        @JvmStatic
        fun infoWithDefaultTag(logger: ParkingCoreLogger, message: String, throwable: Throwable?, mask: Int, marker: Any?) =
            logger.info("RPA", message, if (mask and 2 != 0) null else throwable)
    }
}

/** The parking screen the app shows. */
enum class ScreenType {
    CONNECTION_ESTABLISHMENT,
    SCENARIO_SELECTION,
    TOUCH_DIAGNOSIS,
    DRIVE_ACTIVATION,
    DRIVE,
    DRIVE_CORRECTION,
    PARKING_FINISHED,
    PARKING_FAILED,
}

/** What the user did on a parking screen. */
enum class ActionKind {
    NONE,
    STOP_AND_CLOSE_SCREEN,
    RECONNECT,
    STOP_ENGINE,
    SCENARIO_SELECTION_CHANGE_TPA,
    SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS,
    SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS,
    SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL,
    SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL,
    SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_LEFT_PERPENDICULAR,
    SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_RIGHT_PERPENDICULAR,
    SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS_LEFT_PERPENDICULAR,
    SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS_RIGHT_PERPENDICULAR,
    SCENARIO_SELECTION_START_PARKING,
    SCENARIO_SELECTION_STOP_PARKING,
    DRIVE_ACTIVATION_START,
    DRIVE_ACTIVATION_STOP,
    DRIVE_START_PARKING,
    DRIVE_STOP_PARKING,
    DRIVE_START_UNDOING,
    DRIVE_STOP_UNDOING,
    INTERNAL_MULTI_TOUCH_DETECTED,
    INTERNAL_MULTI_TOUCH_ENDED,
    FINISH_REQUEST_WINDOW_STATUS,
    FINISH_START_CLOSE_WINDOWS,
    FINISH_STOP_CLOSE_WINDOWS,
    TOUCH_DIAGNOSIS_START_UNLOCK,
    TOUCH_DIAGNOSIS_CANCEL_UNLOCK,
    TOUCH_DIAGNOSIS_FINISH_UNLOCK,
}

/** What the app's state machines ask of the link beside the user's actions. */
enum class AlertCode {
    NONE,
    STOP_DRIVE_AND_DRIVE_ACTIVATION,
    DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP,
    DRIVE_ACTIVATION_STARTED_WAITING,
    DISCONNECT,
    INTERNAL_MOTOR_TIMEOUT,
    INTERNAL_TOUCH_DIAGNOSIS_TIMEOUT,
    STOP_CLOSING_WINDOWS,
    INTERNAL_DRIVE_ACTIVATION_THRESHOLD_REACHED,
}

/** The car link's state as a P2C service starts with it. */
data class ConnectionData(
    val isConnected: Boolean,
    val connectionStatus: ConnectionStatus,
    val connectionTransport: ConnectionTransport,
    val connectionErrorStatus: ConnectionErrorStatus,
)

enum class ConnectionTransport {
    UNKNOWN,
    BLUETOOTH,
}

/** What a P2C service has read of the car: its protocol version. */
data class CarDataRpa(val protocolVersion: ProtocolVersions)
