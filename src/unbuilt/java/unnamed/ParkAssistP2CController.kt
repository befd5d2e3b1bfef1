/*
 * Turns app-side callbacks (touch cells, screens, side effects, user actions) into outgoing
 * park-assist messages, and turns incoming vehicle messages into an output state for the listener.
 * User input is folded into the high-priority command held in commandState. That command is not
 * sent directly: each cyclic tick stamps it with an alive counter and sends it. Normal-priority
 * control messages, by contrast, go out at once through sendMessage. The cycle starts only after a
 * static info response arrives and stops rescheduling once the connection drops, while incoming
 * payloads are dispatched by message id and merged into outputState.
 */
package unnamed

import java.util.Arrays
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The state fields carry no synchronization; each update of commandState and outputState swaps in
 * a new copy instead of changing the old one.
 */
class ParkAssistP2CController(
    latestServiceCommunicationData: ServiceCommunicationData,
    p2CCommunicating: P2cCommunicating,
    enabledVehiclePlatforms: Set<VehiclePlatform>,
    debugConfig: DebugConfig,
    private val dispatcher: Dispatcher,
    private val logger: Logger,
    onReconnect: ClickAction,
): BaseP2cService(
    latestServiceCommunicationData,
    p2CCommunicating,
    enabledVehiclePlatforms,
    debugConfig,
    dispatcher,
    logger,
    onReconnect,
) {
    /**
     * Together with engineStartRequested this suspends the cyclic send: when both are true,
     * cyclicSendTick skips sending but keeps rescheduling.
     */
    private val debugEnabled = debugConfig.isDebugEnabled
    /**
     * Uses the debug override in milliseconds if set, else the default; e.g. an override of 40
     * gives a 40 ms gap between cyclic ticks.
     */
    private val highPrioIntervalMs: Duration = debugConfig.highPrioIntervalMs?.toDuration(DurationUnit.MILLISECONDS)
        ?: MessageTimings.defaultHighPrioInterval // high prio interval
    /**
     * Gates the cyclic sender, not the transport. It is set only when the static info response
     * starts the cycle and cleared on disconnect, and it is checked before every reschedule.
     */
    private var connected = false
    private val highPrioInterval: Duration
        get() = highPrioIntervalMs
    /**
     * Holds the pending user command (userCommandState), the last sent high-priority message
     * (commandState), the last control message, the latest maneuver info and the latest received
     * high-priority message.
     */
    private var commandState = P2CMessageState()
    /**
     * The command the next cyclic tick will send; callbacks change it only through
     * updateHighPrioState.
     */
    val userCommandState: P2CHighPrioMessageMEB
        get() = commandState.userCommandState


    /**
     * Last state given to the listener; updateOutputState compares against it so unchanged states
     * are not re-sent.
     */
    private var outputState = P2COutputState()
    /**
     * Alive counter of the last high-priority message sent. It starts at -1, outside the range
     * 0..15, so the very first send is never reported as stuck.
     */
    private var aliveCounter = byteNumber(-1)
    /**
     * Value the next tick stamps into the command; advanced by incrementAliveCounter after each
     * send.
     */
    private var cyclicCounter = byteNumber(0)
    /**
     * While set, drive requests and the side-effect engine start request are refused.
     */
    private var multiTouchDetected = false
    /**
     * Mirrors the base class's engine start flag; read only by cyclicSendTick, together with
     * debugEnabled.
     */
    private var engineStartRequested = false

    /**
     * CONNECTED flushes pendingMessages in order and empties the queue so they are not sent again
     * on a later reconnect; CONNECTING does nothing.
     */
    override fun onConnectionStatusChanged(connectionStatus: ConnectionStatus) {
        when (connectionStatus) {
            ConnectionStatus.CONNECTED -> {
                for (message in this.pendingMessages) {
                    sendPayload(message.payload, message.messageId, message.channel)
                }
                pendingMessages = emptyList()
            }
            ConnectionStatus.CONNECTING -> {

            }
            ConnectionStatus.DISCONNECTED, ConnectionStatus.DISCONNECTING -> {
                // This only prevents rescheduling: a tick already posted still fires once and
                // sends before scheduleHighPrioSend sees the flag.
                connected = false
            }
        }
    }

    override fun touchCellDidChange(status: AppStatus) {
        super.touchCellDidChange(status)
        // The new left and right touch cells go into the pending command only; they reach the
        // vehicle on the next cyclic tick.
        updateHighPrioState(commandState = userCommandState.copy(leftTouchCell = status.touchCell.left, rightTouchCell = status.touchCell.right))
    }

    override fun statusDidChange(status: AppStatus) {
        listener?.onStatusChanged(status)
        // Forwards the current output state every time, even if unchanged, unlike
        // updateOutputState.
        listener?.onOutputStateChanged(outputState)
    }


    override fun activityDidChange(status: AppStatus) {
        if (status.isInactive) {
            // Sent immediately rather than on the next tick, and before the base class handles the
            // change. userCommandState itself is not changed here, so later ticks send the stored
            // command again.
            sendMessage(userCommandState.copy(buttonEvent = DriveCommand.STOP))
        }
        super.activityDidChange(status)
    }

    override fun screenDidChange(status: AppStatus) {
        super.screenDidChange(status)
        // checkScreenChange runs first, so the touch diagnosis copy below starts from its result
        // and both edits persist.
        checkScreenChange(screen = status.screen, userAction = status.userAction)
        if (status.screen == ScreenType.TOUCH_DIAGNOSIS) {
            updateHighPrioState(userCommandState.copy(touchDiagnosisEvent = TouchDiagnosisState.ACTION_NOT_STARTED))
        } else {
            updateHighPrioState(userCommandState.copy(touchDiagnosisEvent = TouchDiagnosisState.INIT))
        }
    }

    override fun sideEffectTriggered(status: AppStatus) {
        super.sideEffectTriggered(status)
        // Each alert code maps to a change of the pending command, a direct control message, an
        // output event or a disconnect; NONE and INTERNAL_MOTOR_TIMEOUT are ignored.
        when (status.sideEffect) {
            AlertCode.INTERNAL_DRIVE_ACTIVATION_THRESHOLD_REACHED -> {
                // While multiple touches are active the engine start request is refused, and the
                // refusal is only logged.
                if (!multiTouchDetected) {
                    logger.debugWithDefaultTag("sideEffectTriggered(${status.sideEffect}) => isEngineStartRequested = true [CheckInvalidTouches]")
                    updateHighPrioState(userCommandState.copy(isEngineStartRequested = true))
                } else {
                    logger.warnWithDefaultTag("sideEffectTriggered(${status.sideEffect}) => isEngineStartRequested could not be set due to MultiTouchDetected [CheckInvalidTouches]")
                }
            }
            AlertCode.STOP_CLOSING_WINDOWS -> {
                // Sends only while windows are closing, so no redundant control message goes out.
                if (commandState.controlMessageState.closeWindows) {
                    sendMessage(commandState.controlMessageState.copy(closeWindows = false))
                }
            }
            AlertCode.INTERNAL_TOUCH_DIAGNOSIS_TIMEOUT -> {
                updateOutputState(outputState.copy(internalTouchDiagnosisDidTimeout = InternalEvent.InternalTouchDiagnosisDidTimeout))
            }
            AlertCode.DRIVE_ACTIVATION_STARTED_WAITING -> {
                logger.debugWithDefaultTag("sideEffectTriggered(${status.sideEffect}) => isEngineStartRequested = false [CheckInvalidTouches]")
                updateHighPrioState(userCommandState.copy(isEngineStartRequested = false))
            }
            AlertCode.DISCONNECT -> {
                disconnect(ConnectionErrorStatus.UserDisconnect)
            }
            AlertCode.DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP -> {
                logger.debugWithDefaultTag("sideEffectTriggered(${status.sideEffect}) => isEngineStartRequested = false [CheckInvalidTouches]")
                // STOP and the cleared engine start request are put into the pending command
                // before stopAndDisconnect is called.
                updateHighPrioState(userCommandState.copy(buttonEvent = DriveCommand.STOP, isEngineStartRequested = false))
                stopAndDisconnect()
            }
            AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION -> {
                logger.debugWithDefaultTag("sideEffectTriggered(${status.sideEffect}) => isEngineStartRequested = false [CheckInvalidTouches]")
                updateHighPrioState(userCommandState.copy(buttonEvent = DriveCommand.STOP, isEngineStartRequested = false))
            }
            AlertCode.NONE, AlertCode.INTERNAL_MOTOR_TIMEOUT -> {
                // Nothing to do ...
            }
        }
    }

    override fun userActionDidChange(status: AppStatus) {
        super.userActionDidChange(status)
        // Touch diagnosis and drive actions change the pending high-priority command. Scenario
        // selection and window actions instead send a normal-priority control message at once,
        // built from the last one with only the named fields changed.
        when (status.userAction) {
            ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK -> {
                updateHighPrioState(userCommandState.copy(touchDiagnosisEvent = TouchDiagnosisState.ACTION_STARTED))
            }
            ActionKind.TOUCH_DIAGNOSIS_CANCEL_UNLOCK -> {
                updateHighPrioState(userCommandState.copy(touchDiagnosisEvent = TouchDiagnosisState.INIT))
                cancelTouchDiagnosis()
            }
            ActionKind.TOUCH_DIAGNOSIS_FINISH_UNLOCK -> {
                updateHighPrioState(userCommandState.copy(touchDiagnosisEvent = TouchDiagnosisState.ACTION_NOT_STARTED))
            }
            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS -> {
                // e.g. choosing forwards sends PERPENDICULAR, STRAIGHT and FORWARD together in one
                // control message.
                sendMessage(commandState.controlMessageState.copy(
                    direction = ParkingType.PERPENDICULAR,
                    steeringWheelAngle = ParkingSide.STRAIGHT,
                    Driving = ParkingDirection.FORWARD))
            }
            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS -> {
                sendMessage(commandState.controlMessageState.copy(
                    direction = ParkingType.PERPENDICULAR,
                    steeringWheelAngle = ParkingSide.STRAIGHT,
                    Driving = ParkingDirection.BACKWARD))
            }
            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL -> {
                sendMessage(commandState.controlMessageState.copy(
                    direction = ParkingType.PARALLEL,
                    steeringWheelAngle = ParkingSide.LEFT,
                    Driving = ParkingDirection.FORWARD))
            }
            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL -> {
                sendMessage(commandState.controlMessageState.copy(
                    direction = ParkingType.PARALLEL,
                    steeringWheelAngle = ParkingSide.RIGHT,
                    Driving = ParkingDirection.FORWARD))
            }
            ActionKind.SCENARIO_SELECTION_START_PARKING, ActionKind.DRIVE_START_PARKING -> {
                // DRIVE_1 is set only while no multi-touch is active; the STOP actions below are
                // never blocked.
                if (!multiTouchDetected) {
                    updateHighPrioState(userCommandState.copy(buttonEvent = DriveCommand.DRIVE_1))
                } else {
                    logger.debugWithDefaultTag("userActionDidChange(${status.userAction}) => UserCommandState could not be set due to MultiTouchDetected [CheckInvalidTouches]")
                }
            }
            ActionKind.SCENARIO_SELECTION_STOP_PARKING, ActionKind.DRIVE_STOP_PARKING -> {
                updateHighPrioState(userCommandState.copy(buttonEvent = DriveCommand.STOP))
            }
            ActionKind.DRIVE_START_UNDOING -> {
                if (!multiTouchDetected) {
                    updateHighPrioState(userCommandState.copy(buttonEvent = DriveCommand.DRIVE_2))
                } else {
                    logger.debugWithDefaultTag("userActionDidChange(${status.userAction}) => UserCommandState could not be set due to MultiTouchDetected [CheckInvalidTouches]")
                }
            }
            ActionKind.DRIVE_STOP_UNDOING -> {
                updateHighPrioState(userCommandState.copy(buttonEvent = DriveCommand.STOP))
            }
            ActionKind.STOP_ENGINE -> {
                // checkScreenChange exempts the PARKING_FINISHED screen with this action, so a
                // screen change there does not replace CUSTOM_FINISH with STOP.
                updateHighPrioState(userCommandState.copy(buttonEvent = DriveCommand.CUSTOM_FINISH))
            }
            ActionKind.FINISH_STOP_CLOSE_WINDOWS -> {
                sendMessage(commandState.controlMessageState.copy(closeWindows = false))
            }
            ActionKind.FINISH_START_CLOSE_WINDOWS -> {
                sendMessage(commandState.controlMessageState.copy(closeWindows = true))
            }
            ActionKind.DRIVE_ACTIVATION_START -> {

            }
            ActionKind.DRIVE_ACTIVATION_STOP -> {
                logger.debugWithDefaultTag("userActionDidChange(${status.userAction}) => isEngineStartRequested = false [CheckInvalidTouches]")
                updateHighPrioState(userCommandState.copy(isEngineStartRequested = false))
            }
            ActionKind.INTERNAL_MULTI_TOUCH_DETECTED -> {
                // Stops driving, drops the engine start request and resets touch diagnosis. It
                // then blocks drive requests, and cancelTouchDiagnosis sets ACTION_NOT_STARTED
                // three default intervals later.
                updateHighPrioState(userCommandState.copy(buttonEvent = DriveCommand.STOP, isEngineStartRequested = false, touchDiagnosisEvent = TouchDiagnosisState.INIT))
                multiTouchDetected = true
                cancelTouchDiagnosis()
            }
            ActionKind.INTERNAL_MULTI_TOUCH_ENDED -> {
                // Clears the block and sets touch diagnosis back to ACTION_NOT_STARTED
                // immediately.
                updateHighPrioState(userCommandState.copy(touchDiagnosisEvent = TouchDiagnosisState.ACTION_NOT_STARTED))
                multiTouchDetected = false
            }
            ActionKind.RECONNECT, ActionKind.STOP_AND_CLOSE_SCREEN, ActionKind.NONE, ActionKind.FINISH_REQUEST_WINDOW_STATUS, ActionKind.SCENARIO_SELECTION_CHANGE_TPA -> {

            }
            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_LEFT_PERPENDICULAR, ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_RIGHT_PERPENDICULAR, ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS_LEFT_PERPENDICULAR, ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS_RIGHT_PERPENDICULAR -> {

            }
        }
    }

    override fun onEngineStartRequestedChanged(engineStartRequested: Boolean) {
        this.engineStartRequested = engineStartRequested
    }

    override fun onMessageReceived(payload: ByteArray, messageId: Long, channel: Byte) {
        // Unknown message ids fall through and are dropped without a log. A known type whose
        // payload fails to parse is logged with the actual and expected size, and is otherwise
        // ignored.
        when (messageId) {
            C2PStaticInfoResponseMessageMEB.messageId -> {
                val message = C2PStaticInfoResponseMessageMEB.fromPayload(payload)

                if (message == null) {
                    logger.errorWithDefaultTag("Could not create C2PStaticInfoResponseMessageMEB! Payload size(${payload.size} != expected size(${C2PStaticInfoResponseMessageMEB.payloadSize}))")
                    return
                }
                logger.debugWithDefaultTag("Received: ${message}")
                // Version bytes are masked with 0xff so they read as 0..255; e.g. a byte of -1
                // gives 255.
                serviceCommunicationData = serviceCommunicationData.withVersion(
                    createVersion(message.majorVersion.toInt() and 0xff, message.minorVersion.toInt() and 0xff)
                )
                updateOutputState(outputState.copy(commandList = message.commandList))
                // The static info response is what starts the cyclic sender. A repeated response
                // only logs a warning there, but the start request below is sent again each time.
                startCyclicHighPrioIfNotStarted()
                sendMessage(StartRequestMessage(initiated = true))
            }
            C2PHighPrioMessageMEB.messageId -> {
                handleHighPrioPayload(payload)
            }
            C2PNormalPrioManeuverInfoMessageMEB.messageId -> {
                val message = C2PNormalPrioManeuverInfoMessageMEB.fromPayload(payload)

                if (message == null) {
                    logger.errorWithDefaultTag("Could not create C2PNormalPrioManeuverInfoMessageMEB! Payload size(${payload.size} != expected size(${C2PNormalPrioManeuverInfoMessageMEB.payloadSize}))")
                    return
                }
                logger.debugWithDefaultTag("Received: ${message}")
                // The maneuver the vehicle reports is echoed back: direction, steering, driving
                // and OtaInterlockActive are copied into the control message, which is sent at
                // once.
                commandState = commandState.copy(maneuverInfoState = message)
                updateOutputState(outputState.copy(maneuverInfoMessage = message))
                sendMessage(commandState.controlMessageState.copy(
                    direction = message.direction,
                    steeringWheelAngle = message.steeringWheelAngle,
                    Driving = message.driving,
                    OtaInterlockActive = message.otaInterlockActive))
            }
            VehicleInfoMessage.messageId -> {
                val message = VehicleInfoMessage.fromPayload(payload)

                if (message == null) {
                    logger.errorWithDefaultTag("Could not create C2PNormalPrioVehicleInfoMessageMEB! Payload size(${payload.size} != expected size(${VehicleInfoMessage.payloadSize}))")
                    return
                }
                logger.debugWithDefaultTag("Received: ${message}")
                updateOutputState(outputState.copy(normalPrioVehicleInfoMessage = message))
            }
            // Trajectory metadata and trajectory info are only parsed and logged; they change no
            // state.
            ParkingTrajectoryMetadata.messageId -> {
                val message = ParkingTrajectoryMetadata.fromPayload(payload)

                if (message == null) {
                    logger.errorWithDefaultTag(
                        "Could not create C2PNormalPrioTrajectoryMetadataMEB! Payload size(${payload.size} != expected size(${ParkingTrajectoryMetadata.payloadSize}))"
                    )
                    return
                }
                logger.debugWithDefaultTag("Received: ${message}")
            }
            C2PNormalPrioTrajectoryInfoMEB.messageId -> {
                val message = C2PNormalPrioTrajectoryInfoMEB.fromPayload(payload)

                if (message == null) {
                    logger.errorWithDefaultTag("Could not create C2PNormalPrioTrajectoryInfoMEB! Payload size(${payload.size} != expected size(${C2PNormalPrioTrajectoryInfoMEB.payloadSize}))")
                    return
                }
                logger.infoWithDefaultTag("Received: ${message}")
            }
            C2PVehicleDataResponseMessageMEB.messageId -> {
                val message = C2PVehicleDataResponseMessageMEB.fromPayload(payload)

                if (message == null) {
                    logger.errorWithDefaultTag("Could not create C2PVehicleDataResponseMessageMEB! Payload size(${payload.size} != expected size(${C2PVehicleDataResponseMessageMEB.payloadSize}))")
                    return
                } else {
                    logger.debugWithDefaultTag("Received: ${message}")
                    updateOutputState(outputState.copy(vehicleDataResponseMessage = message))
                }
            }
        }
    }

    /**
     * Resets message and output state, and puts aliveCounter back to -1 so the next send is not
     * reported stuck. cyclicCounter and connected keep their values, so a running cycle continues
     * with its old counter.
     */
    override fun reset() {
        aliveCounter.value = -1
        commandState = P2CMessageState()
        updateOutputState(P2COutputState())
    }

    private fun checkScreenChange(screen: ScreenType, userAction: ActionKind) {
        // Unless the screen is DRIVE, or PARKING_FINISHED reached through STOP_ENGINE, any screen
        // change forces STOP and clears the engine start request; e.g. moving to TOUCH_DIAGNOSIS
        // stops a running drive.
        val isRunningDrive = screen == ScreenType.DRIVE
        val isDrivingFinished = screen == ScreenType.PARKING_FINISHED && userAction === ActionKind.STOP_ENGINE
        if (!isRunningDrive && !isDrivingFinished) {
            logger.debugWithDefaultTag("screenChanged(${screen.name}) => isEngineStartRequested = false [CheckInvalidTouches]")
            updateHighPrioState(userCommandState.copy(buttonEvent = DriveCommand.STOP, isEngineStartRequested = false))
        }
    }

    private fun updateHighPrioState(commandState: P2CHighPrioMessageMEB) {
        // Replaces only the pending command; nothing is sent until the next cyclic tick.
        this.commandState = this.commandState.copy(userCommandState = commandState)
    }

    private fun updateOutputState(outputState: P2COutputState) {
        // The listener fires only when the new state differs from the stored one by equals.
        if (this.outputState != outputState) {
            this.outputState = outputState
            listener?.onOutputStateChanged(outputState)
        }
    }

    private fun sendNotStartedAction() {
        // Run by cancelTouchDiagnosis once its delay expires.
        updateHighPrioState(commandState = userCommandState.copy(touchDiagnosisEvent = TouchDiagnosisState.ACTION_NOT_STARTED))
    }


    /**
     * Logs the outgoing message, records it in the message state and sends it.
     */
    private fun sendMessage(message: Encodable) {
        // Only the three known message types are logged and recorded; any other type is still sent
        // by the final send call.
        when (message.definition.messageId) {
            P2CHighPrioMessageMEB.messageId -> {
                val userCommandState = message as P2CHighPrioMessageMEB
                // The new counter is compared with the last sent one before that is overwritten,
                // so a repeated value means the counter did not advance between sends.
                val aliveCounterEqual = userCommandState.aliveCounterValue == aliveCounter.value
                aliveCounter.value = userCommandState.aliveCounterValue
                // Compare both messages without their alive counter
                val payloadA = userCommandState.copy(aliveCounterValue = 0).encode()
                val payloadB = this.commandState.commandState.copy(aliveCounterValue = 0).encode()
                // A stuck counter logs a warning, a changed command logs at debug, and an
                // unchanged one at info.
                if (aliveCounterEqual) {
                    logger.warnWithDefaultTag("Send: $message (alive counter is stuck)")
                } else if (!payloadB.contentEquals(payloadA)) {
                    logger.debugWithDefaultTag("Send: $message")
                } else logger.infoWithDefaultTag("Send: $message")
                // Records the sent message so the next send can be compared with it.
                commandState = commandState.copy(commandState = userCommandState)
                // Only logs; an invalid touch combination is still sent.
                checkInvalidTouches(userCommandState)
            }
            P2CNormalPrioMessageMEB.messageId -> {
                logger.debugWithDefaultTag("Send: $message")
                commandState = commandState.copy(controlMessageState = message as P2CNormalPrioMessageMEB)
            }
            StartPacket.messageId -> {
                logger.debugWithDefaultTag("Send: $message")
            }
        }
        send(message)
    }

    private fun checkInvalidTouches(userCommandState: P2CHighPrioMessageMEB) {
        val isDriving = userCommandState.buttonEvent === DriveCommand.DRIVE_1 || userCommandState.buttonEvent === DriveCommand.DRIVE_2
        val touchPointLeft = userCommandState.isEngineStartRequested

        // A drive command (DRIVE_1 or DRIVE_2) or an engine start request is flagged when paired
        // with touch cell id 31, or with any other id that TouchCell rejects for that purpose.
        val invalidBothTouchPoint = userCommandState.touchCellId == 31 && isDriving
        val invalidLeftTouchPoint = userCommandState.touchCellId == 31 && touchPointLeft
        val invalidRightTouchPoint = isDriving && userCommandState.touchCellId != 31 && !TouchCell.isValidDriveTouchCell(userCommandState.touchCellId)
        val invalidRightTouchCell = touchPointLeft && userCommandState.touchCellId != 31 && !TouchCell.isValidEngineStartTouchCell(userCommandState.touchCellId)
        if (invalidBothTouchPoint || invalidLeftTouchPoint || invalidRightTouchPoint || invalidRightTouchCell) {
            logger.warnWithDefaultTag("Invalid touch detected -> Send: $userCommandState")
        }
    }

    /**
     * Stamps cyclicCounter into the pending command, sends it, then advances the counter in a
     * separately posted task. The next tick is scheduled whether or not this one sent.
     */
    private fun cyclicSendTick() {
        // In debug mode an active engine start request suspends sending, but ticks keep being
        // scheduled, so sending resumes when the request ends.
        if (!debugEnabled || !engineStartRequested) {
            updateHighPrioState(
                userCommandState.copy(aliveCounterValue = cyclicCounter.value)
            )
            sendMessage(userCommandState)
            // incrementAliveCounter reads the pending command, which now holds the counter just
            // sent.
            dispatcher.post {
                incrementAliveCounter()
            }
        }
        scheduleHighPrioSend()
    }

    private fun startCyclicHighPrioIfNotStarted() {
        // Starts the cycle only once: the first tick runs without delay and later ones follow at
        // highPrioInterval. A second call only warns, so a duplicate response does not start a
        // second loop.
        if (!connected) {
            logger.debugWithDefaultTag("startCyclicP2CHighPrioMessageIfNotAlreadyStarted() highPrioInterval: ${highPrioInterval}")
            connected = true
            scheduleHighPrioSend(skipInterval = true)
        } else {
            logger.warnWithDefaultTag("High prio cyclic sending is already started.")
        }
    }

    private fun scheduleHighPrioSend(skipInterval: Boolean = false) {
        if (connected) {
            // Only the tick posted by startCyclicHighPrioIfNotStarted runs after 0 ms; each later
            // tick reposts itself after highPrioInterval.
            val interval = if (skipInterval) 0.toDuration(DurationUnit.MILLISECONDS) else highPrioInterval
            dispatcher.postDelayed(interval) {
                cyclicSendTick()
            }
        }
    }

    // The alive counter wraps around within 0..15
    private fun incrementAliveCounter() {
        // e.g. a sent counter of 14 gives 15, and 15 gives 0.
        cyclicCounter.value = (userCommandState.aliveCounterValue + 1).mod(16)
    }

    private fun cancelTouchDiagnosis() {
        // The delay is three default intervals even when a debug interval is configured. When it
        // expires, any newer touch diagnosis state is overwritten with ACTION_NOT_STARTED.
        val timeout = MessageTimings.defaultHighPrioInterval * 3
        dispatcher.postDelayed(timeout) {
            sendNotStartedAction()
        }
    }

    private fun handleHighPrioPayload(bs: ByteArray) {
        val userHighPrioMessage = C2PHighPrioMessageMEB.fromPayload(bs)

        if (userHighPrioMessage == null) {
            logger.errorWithDefaultTag("Could not create C2PHighPrioMessageMEB! Payload size(${bs.size} != expected size(${C2PHighPrioMessageMEB.payloadSize}))")
            return
        }
        // Arrays.equals compares contents. Only when the bytes differ is highPrioState replaced
        // and the message logged; outputState is updated every time, and updateOutputState skips
        // unchanged states.
        if (!Arrays.equals(commandState.highPrioState.payload, userHighPrioMessage.payload)) {
            logger.debugWithDefaultTag("Received: ${userHighPrioMessage}")
            commandState = commandState.copy(highPrioState = userHighPrioMessage)
        }
        updateOutputState(outputState.copy(highPrioMessage = userHighPrioMessage))
    }

}
