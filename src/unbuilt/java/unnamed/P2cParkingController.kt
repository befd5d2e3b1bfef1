/*
 * Runs the parking session's side of a two-way message protocol: it sends a high-priority message
 * on a repeating dispatcher timer, decodes incoming payloads by message id into a VehicleState2,
 * and turns app events into changes to the outgoing messages. User actions, touches, screen
 * changes and side effects mostly edit the stored current high-priority message, which goes out on
 * the next timer tick; scenario choices, window commands and app deactivation send at once.
 * Liveness is checked with alive counters that wrap at 255: each cyclic send carries our counter
 * and an acknowledge of the car's counter. If the car's acknowledge drifts too far from ours, the
 * state is forced to ABORTED_RESUMING_POSSIBLE. Cyclic sending starts only when a static info
 * response arrives and stops rescheduling once the connection is disconnecting or disconnected.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

internal class P2cParkingController(
    debugConfig: DebugConfig,
    p2CCommunicating: P2cCommunicating,
    enabledVehiclePlatforms: Set<EnabledVehiclePlatform>,
    latestServiceCommunicationData: ServiceCommunicationData,
    private val logger: Logger,
    private val dispatcher: Dispatcher,
    onReconnect: ClickAction
) : BaseP2cService(
    latestServiceCommunicationData,
    p2CCommunicating,
    enabledVehiclePlatforms,
    debugConfig,
    dispatcher,
    logger,
    onReconnect
) {

    /**
     * The debug config value, in milliseconds, overrides the default interval. It is the delay
     * between one cyclic high-priority send and the next.
     */
    override val highPrioIntervalMs: Duration = debugConfig.highPrioIntervalMs?.milliseconds
        ?: SendingDelay.defaultHighPrioInterval

    /**
     * Holds the last sent or received message of each kind. It is replaced as a whole through copy
     * and never edited in place. resetState puts it back to a fresh P2cSendState().
     */
    private var sendState: P2cSendState = P2cSendState()

    private fun currentMessage() = sendState.currentMessage

    /**
     * Only stores the message. It reaches the car on the next cyclic tick, so an edit made here
     * goes out at most one interval later.
     */
    fun setCurrentMessage(message: P2cHighPrioMessage) {
        sendState = sendState.copy(currentMessage = message)
    }

    /**
     * Set by startCyclicHighPrioSending and cleared on DISCONNECTING or DISCONNECTED. Once it is
     * false, a tick that is already queued still sends, but it posts no further tick.
     */
    private var highPrioCyclicStarted = false
    /**
     * Each tick posts exactly one next tick, so a single timer chain runs for as long as the flag
     * stays set.
     */
    private fun scheduleHighPrioSending(immediately: Boolean) {
        if (highPrioCyclicStarted) {
            // Zero delay is used only for the first send after starting; every later tick waits
            // the full interval.
            val delay: Duration = if (immediately) {
                Duration.ZERO
            } else {
                highPrioIntervalMs
            }

            dispatcher.postDelayed(delay) {
                sendHighPrioCyclic()
            }
        }
    }

    /**
     * Started when a static info response arrives. A second response while the chain is running
     * only logs a warning, so no second chain is posted.
     */
    private fun startCyclicHighPrioSending() {
        if (!highPrioCyclicStarted) {
            highPrioCyclicStarted = true
            logger.debug("startCyclicP2CHighPrioMessageIfNotAlreadyStarted() highPrioInterval: $highPrioIntervalMs")
            scheduleHighPrioSending(true)
        } else {
            logger.warn("High prio cyclic sending is already started.")
        }
    }

    /**
     * One tick stamps the current alive counter and acknowledge into the current message, stores
     * and sends it, then queues the counter increment and the next tick.
     */
    private fun sendHighPrioCyclic() {
        val message = currentMessage()
        val newMessage = message.copy(
            aliveAcknowledge = aliveAcknowledgeCounter.get(),
            aliveCounter = aliveCounter.get()
        )

        // The message is stored before sending, so currentMessage().aliveCounter is the value
        // actually sent. postAliveCounterIncrement and checkAliveAcknowledge both read that value.
        setCurrentMessage(newMessage)
        sendMessage(newMessage)

        // The increment is posted to the dispatcher rather than applied here, and it is computed
        // from the stored message, not from aliveCounter itself.
        postAliveCounterIncrement()
        scheduleHighPrioSending(false)
    }

    /**
     * Starts at -1, which no real counter (0..254) can equal, so the first high-priority send is
     * never reported as stuck. resetState restores it to -1.
     */
    private var lastAliveCounter = AtomicInteger(-1)

    /**
     * The value stamped into the next cyclic message. It changes only through
     * postAliveCounterIncrement.
     */
    private val aliveCounter = AtomicInteger(0)

    // Alive counters wrap around within 0..254
    private fun postAliveCounterIncrement() = dispatcher.post {
        // Worked numbers: if the last sent counter is 7, the next is 8; if it is 254, (254 +
        // 1).mod(255) gives 0.
        aliveCounter.set((currentMessage().aliveCounter + 1).mod(255))
    }

    /**
     * Echo of the car's counter plus one, placed into our next cyclic message as aliveAcknowledge.
     */
    private val aliveAcknowledgeCounter = AtomicInteger(0)

    /**
     * Fed with the car's counter from each decoded high-priority payload. For example, a received
     * 10 gives 11, and a received 254 gives 0.
     */
    private fun postAliveAcknowledge(receivedAliveCounter: Int) = dispatcher.post {
        aliveAcknowledgeCounter.set((receivedAliveCounter + 1).mod(255))
    }

    /**
     * Every message is passed to send after the bookkeeping, whatever its id. For normal-priority,
     * comfort and high-priority ids, the message is also recorded in sendState, so later edits are
     * copied from what was last sent.
     */
    private fun sendMessage(message: P2cMessage) {
        when (message.definition.id) {
            StartPacket.id -> {
                logger.debug("Send: $message")
            }

            P2cNormalPrioMessage.id -> {
                logger.debug("Send: $message")
                // This stored message is the template that scenario selection and maneuver-info
                // echoes copy from. The cast relies on the id matching the type.
                sendState = sendState.copy(pendingNormalPrioMessage = message as P2cNormalPrioMessage)
            }

            P2cHighPrioMessage.id -> {
                val highPrioMessage = message as P2cHighPrioMessage

                // The message counts as stuck when it carries the same counter as the previous
                // high-priority send. A direct send from appStatusDidChange reuses the counter of
                // the last cyclic send, so it is logged this way.
                val isAliveCounterStuck = highPrioMessage.aliveCounter == lastAliveCounter.get()

                lastAliveCounter.set(highPrioMessage.aliveCounter)

                // Messages that only differ in the alive counter are logged verbosely
                val signatureMessage = highPrioMessage.copy(aliveCounter = 0).encode()

                // Both signatures are the encoded bytes with the counter zeroed, so they differ
                // only if some other field changed since the previous high-priority send.
                val signaturePrevious = sendState.previousHighPrioMessage.copy(aliveCounter = 0).encode()

                // Checks run in order: a stuck counter warns first, a changed content logs at
                // debug, and an unchanged content logs at verbose.
                if (isAliveCounterStuck) {
                    logger.warn("Send: $message (alive counter is stuck)")
                } else if (!signaturePrevious.contentEquals(signatureMessage)) {
                    logger.debug("Send: $message")
                } else {
                    logger.verbose("Send: $message")
                }

                // Updated after the comparison, so the next send is compared with this one.
                sendState = sendState.copy(previousHighPrioMessage = highPrioMessage)
                // Only logs. The message is sent whatever this finds.
                logInvalidTouch(highPrioMessage)
            }

            ParkingComfortMessage.id -> {
                logger.debug("Send: $message")
                // The stored comfort message is the base for the window commands in
                // userActionDidChange and sideEffectTriggered.
                sendState = sendState.copy(comfortCommandsMessage = message as ParkingComfortMessage)
            }
        }
        send(message)
    }

    @Suppress("CyclomaticComplexMethod")
    private fun logInvalidTouch(message: P2cHighPrioMessage) {
        // DRIVE_1 and DRIVE_2 are the only commands counted as driving. STOP and CUSTOM_FINISH are
        // never checked against the touch cell.
        val isDriveCommand = message.pendingUserCommand == PendingUserCommand.DRIVE_1
                || message.pendingUserCommand == PendingUserCommand.DRIVE_2

        val isActivationRequested = message.isActivationRequested

        // The cell value 31 is excluded from the touch area checks
        val isDriveWithCell31 = message.pendingUserInputCell == 31 && isDriveCommand
        val isActivationWithCell31 = message.pendingUserInputCell == 31 && isActivationRequested
        val isDriveOutsideArea = isDriveCommand && message.pendingUserInputCell != 31 &&
                !TouchCellArea.isValidDriveCell(message.pendingUserInputCell)
        val isActivationOutsideArea = isActivationRequested && message.pendingUserInputCell != 31 &&
                !TouchCellArea.isValidActivationCell(message.pendingUserInputCell)

        // For example, DRIVE_1 with a cell that isValidDriveCell accepts gives no warning; DRIVE_1
        // with cell 31, or with a rejected cell, warns.
        if (isDriveWithCell31 || isActivationWithCell31 || isDriveOutsideArea || isActivationOutsideArea) {
            logger.warn("Invalid touch detected -> Send: $message")
        }
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun onPayloadReceived(
        payload: ByteArray,
        messageID: Long,
        dataLength: Byte
    ) {
        // Ids not listed here are ignored silently. Each branch decodes with create, which gives
        // null on a payload of the wrong size; the payload is then logged as an error and dropped,
        // leaving all state unchanged.
        when (messageID) {
            C2PStaticInfoResponseMessagePPE.id -> {
                val c2PStaticInfoResponse = C2PStaticInfoResponseMessagePPE.create(payload)
                if (c2PStaticInfoResponse == null) {
                    logger.error("Could not create C2PStaticInfoResponseMessagePPE! Payload size(${payload.size} != expected size(${C2PStaticInfoResponseMessagePPE.expectedPayloadSize}))")
                    return
                }

                logger.debug("Received: $c2PStaticInfoResponse")

                // Masking with 0xFF reads the signed bytes as 0..255, so a byte of -1 becomes
                // version 255 rather than -1.
                serviceCommunicationData = serviceCommunicationData.withProtocolVersion(
                    protocolVersionOf(
                        c2PStaticInfoResponse.platformMajorVersion.toInt() and 0xFF,
                        c2PStaticInfoResponse.platformMinorVersion.toInt() and 0xFF
                    )
                )
                // Only allowedDriveOptions is taken into vehicle state from this response; the
                // rest of the state is left as it was.
                updateVehicleState(vehicleState.copy(allowedDriveOptions = c2PStaticInfoResponse.allowedDriveOptions))

                // The static info response is what starts cyclic sending. The init message is then
                // sent directly, and it is sent again on every repeated response even though the
                // timer is not restarted.
                startCyclicHighPrioSending()
                sendMessage(P2cInitMessage(true))
            }

            C2PHighPrioMessage.id -> {
                // protocolVersion comes from the inherited state that the static info response
                // updates above. Until a supported version is known, high-priority payloads are
                // rejected.
                handleHighPrioPayload(payload, protocolVersion)
            }

            C2PNormalPrioManeuverInfoMessage.id -> {
                val c2PManeuverInfoMessage = C2PNormalPrioManeuverInfoMessage.create(payload)
                if (c2PManeuverInfoMessage == null) {
                    logger.error("Could not create C2PNormalPrioManeuverInfoMessagePPE! Payload size(${payload.size} != expected size(${C2PNormalPrioManeuverInfoMessage.expectedPayloadSize}))")
                    return
                }

                logger.debug("Received: $c2PManeuverInfoMessage")

                // While the car reports CUSTOM_DRIVE, that type replaces the maneuver type the car
                // sent, both in the change check and in the echo.
                val maneuverType =
                    if (vehicleState.highPrio.functionStatus == FunctionStatus.CUSTOM_DRIVE) {
                        ParkingManeuverType.CUSTOM_DRIVE
                    } else {
                        c2PManeuverInfoMessage.maneuverType
                    }

                // The check uses the pending normal-priority message from before this update, so
                // it asks whether our last sent target differs from what the car now reports.
                val significantTargetChanged = isTargetChanged(
                    status = c2PManeuverInfoMessage.parkingManeuverStatus,
                    maneuverType = maneuverType,
                    message = sendState.pendingNormalPrioMessage
                )

                sendState = sendState.copy(maneuverMessage = c2PManeuverInfoMessage)
                updateVehicleState(vehicleState.copy(normalPrio = c2PManeuverInfoMessage))

                // Echoing the car's status and type brings the pending message in line with the
                // car. For example, with pending PARALLEL and status X, a report of Y resends with
                // Y; a second report of Y sends nothing.
                if (significantTargetChanged) {
                    sendMessage(
                        sendState.pendingNormalPrioMessage.copy(
                            parkingManeuverDirectionSideStatus = c2PManeuverInfoMessage.parkingManeuverStatus,
                            parkingManeuverType = maneuverType
                        )
                    )
                }
            }

            NormalPrioVehicleInfoMessage.id -> {
                val c2PVehicleInfoMessage = NormalPrioVehicleInfoMessage.create(payload)
                if (c2PVehicleInfoMessage == null) {
                    logger.error("Could not create C2PNormalPrioVehicleInfoMessagePPE! Payload size(${payload.size} != expected size(${NormalPrioVehicleInfoMessage.expectedPayloadSize}))")
                    return
                }

                logger.debug("Received: $c2PVehicleInfoMessage")
                updateVehicleState(vehicleState.copy(normalPrioInfo = c2PVehicleInfoMessage))
            }

            C2PNormalPrioTrajectoryInfoMessage.id -> {
                val c2PTrajectoryMessage = C2PNormalPrioTrajectoryInfoMessage.create(payload)
                if (c2PTrajectoryMessage == null) {
                    logger.error("Could not create C2PNormalPrioTrajectoryInfoPPE! Payload size(${payload.size} != expected size(${C2PNormalPrioTrajectoryInfoMessage.expectedPayloadSize}))")
                    return
                }

                logger.debug("Received: $c2PTrajectoryMessage")

                // The trajectory info is kept both in sendState and in the vehicle state handed to
                // the listener.
                sendState = sendState.copy(trajectoryInfoMessage = c2PTrajectoryMessage)
                updateVehicleState(vehicleState.copy(trajectoryInfo = c2PTrajectoryMessage))
            }

            VehicleDataMessage.id -> {
                val c2PVehicleDataResponse = VehicleDataMessage.create(payload)
                if (c2PVehicleDataResponse == null) {
                    logger.error("Could not create C2PVehicleDataResponseMessagePPE! Payload size(${payload.size} != expected size(${VehicleDataMessage.expectedPayloadSize}))")
                    return
                }

                logger.debug("Received: $c2PVehicleDataResponse")
                updateVehicleState(vehicleState.copy(vehicleData = c2PVehicleDataResponse))
            }
        }
    }

    /**
     * The listener is told only when the new state is not equal to the current one, so repeated
     * identical payloads cause no callback.
     */
    private fun updateVehicleState(state: VehicleState2) {
        if (vehicleState != state) {
            vehicleState = state
            listener?.onVehicleStateChanged(state)
        }
    }

    /**
     * The default state that resetState also returns to.
     */
    private var vehicleState = VehicleState2()

    /**
     * Any statistics collected before the connection existed are reported on connect and then
     * cleared, so none is reported twice.
     */
    override fun onConnectionStatusChanged(connectionStatus: ConnectionStatus) {
        when (connectionStatus) {
            ConnectionStatus.CONNECTING -> Unit
            ConnectionStatus.CONNECTED -> {
                pendingStatistics.forEach {
                    reportStatistics(it.receivedMax, it.sentMax, it.ratio)
                }

                pendingStatistics = emptyList()
            }

            ConnectionStatus.DISCONNECTING,
            ConnectionStatus.DISCONNECTED -> {
                // Stops the timer chain from posting further ticks. A later static info response
                // starts it again.
                highPrioCyclicStarted = false
            }
        }
    }

    /**
     * Clears stuck detection, all stored messages and the vehicle state, and notifies the listener
     * only if the state was not already the default. The alive counters, the cyclic flag and
     * multiTouchDetected keep their values.
     */
    override fun resetState() {
        lastAliveCounter.set(-1)
        sendState = P2cSendState()
        updateVehicleState(VehicleState2())
    }

    override fun logOnConnect(tcpConnectTimeout: Boolean) = Unit

    /**
     * The base handler runs first. Most branches only edit the current message, which is sent on
     * the next tick; scenario selections and window commands send at once.
     */
    override fun userActionDidChange(status: AppStatus) {
        super.userActionDidChange(status)

        when (status.userAction) {
            // The three touch-diagnosis unlock steps map to ACTION_STARTED, INIT and
            // ACTION_NOT_STARTED in the activationAction field.
            ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK -> {
                setCurrentMessage(
                    currentMessage().copy(
                        activationAction = ActivationAction.ACTION_STARTED
                    )
                )
            }

            ActionKind.TOUCH_DIAGNOSIS_CANCEL_UNLOCK -> {
                setCurrentMessage(
                    currentMessage().copy(
                        activationAction = ActivationAction.INIT
                    )
                )
            }

            ActionKind.TOUCH_DIAGNOSIS_FINISH_UNLOCK -> {
                setCurrentMessage(
                    currentMessage().copy(
                        activationAction = ActivationAction.ACTION_NOT_STARTED
                    )
                )
            }

            // Each scenario branch copies the pending normal-priority message with a side and
            // direction mapped for the current platform, plus a maneuver type. TPA uses INIT for
            // both side and direction.
            ActionKind.SCENARIO_SELECTION_CHANGE_TPA -> {
                sendMessage(
                    sendState.pendingNormalPrioMessage.copy(
                        parkingManeuverDirectionSideStatus =
                        ParkingStatusMapper.fromSideDirectionManeuver(
                            side = ParkingSide.INIT,
                            direction = ParkingDirection.INIT,
                            platform = vehicleState.platformState
                        ),
                        parkingManeuverType = ParkingManeuverType.TPA
                    )
                )
            }

            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS -> {
                sendMessage(
                    sendState.pendingNormalPrioMessage.copy(
                        parkingManeuverDirectionSideStatus =
                        ParkingStatusMapper.fromSideDirectionManeuver(
                            side = ParkingSide.STRAIGHT,
                            direction = ParkingDirection.FORWARD,
                            platform = vehicleState.platformState
                        ),
                        parkingManeuverType = ParkingManeuverType.PERPENDICULAR
                    )
                )
            }

            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS -> {
                sendMessage(
                    sendState.pendingNormalPrioMessage.copy(
                        parkingManeuverDirectionSideStatus =
                        ParkingStatusMapper.fromSideDirectionManeuver(
                            side = ParkingSide.STRAIGHT,
                            direction = ParkingDirection.BACKWARD,
                            platform = vehicleState.platformState
                        ),
                        parkingManeuverType = ParkingManeuverType.PERPENDICULAR
                    )
                )
            }

            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL -> {
                sendMessage(
                    sendState.pendingNormalPrioMessage.copy(
                        parkingManeuverDirectionSideStatus =
                        ParkingStatusMapper.fromSideDirectionManeuver(
                            side = ParkingSide.LEFT,
                            direction = ParkingDirection.FORWARD,
                            platform = vehicleState.platformState
                        ),
                        parkingManeuverType = ParkingManeuverType.PARALLEL
                    )
                )
            }

            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL -> {
                sendMessage(
                    sendState.pendingNormalPrioMessage.copy(
                        parkingManeuverDirectionSideStatus =
                        ParkingStatusMapper.fromSideDirectionManeuver(
                            side = ParkingSide.RIGHT,
                            direction = ParkingDirection.FORWARD,
                            platform = vehicleState.platformState
                        ),
                        parkingManeuverType = ParkingManeuverType.PARALLEL
                    )
                )
            }

            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_LEFT_PERPENDICULAR -> {
                sendMessage(
                    sendState.pendingNormalPrioMessage.copy(
                        parkingManeuverDirectionSideStatus =
                        ParkingStatusMapper.fromSideDirectionManeuver(
                            side = ParkingSide.LEFT,
                            direction = ParkingDirection.FORWARD,
                            platform = vehicleState.platformState
                        ),
                        parkingManeuverType = ParkingManeuverType.PERPENDICULAR
                    )
                )
            }

            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_RIGHT_PERPENDICULAR -> {
                sendMessage(
                    sendState.pendingNormalPrioMessage.copy(
                        parkingManeuverDirectionSideStatus =
                        ParkingStatusMapper.fromSideDirectionManeuver(
                            side = ParkingSide.RIGHT,
                            direction = ParkingDirection.FORWARD,
                            platform = vehicleState.platformState
                        ),
                        parkingManeuverType = ParkingManeuverType.PERPENDICULAR
                    )
                )
            }

            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS_LEFT_PERPENDICULAR -> {
                sendMessage(
                    sendState.pendingNormalPrioMessage.copy(
                        parkingManeuverDirectionSideStatus =
                        ParkingStatusMapper.fromSideDirectionManeuver(
                            side = ParkingSide.LEFT,
                            direction = ParkingDirection.BACKWARD,
                            platform = vehicleState.platformState
                        ),
                        parkingManeuverType = ParkingManeuverType.PERPENDICULAR
                    )
                )
            }

            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS_RIGHT_PERPENDICULAR -> {
                sendMessage(
                    sendState.pendingNormalPrioMessage.copy(
                        parkingManeuverDirectionSideStatus =
                        ParkingStatusMapper.fromSideDirectionManeuver(
                            side = ParkingSide.RIGHT,
                            direction = ParkingDirection.BACKWARD,
                            platform = vehicleState.platformState
                        ),
                        parkingManeuverType = ParkingManeuverType.PERPENDICULAR
                    )
                )
            }

            // Start commands are dropped while a multi-touch is active, so a multi-touch cannot
            // start driving.
            ActionKind.DRIVE_START_PARKING,
            ActionKind.SCENARIO_SELECTION_START_PARKING -> {
                if (!multiTouchDetected) {
                    setCurrentMessage(currentMessage().copy(pendingUserCommand = PendingUserCommand.DRIVE_1))
                } else {
                    logger.debug("userActionDidChange(${status.userAction}) => userCommandStatus could not be set due to MultiTouchDetected [CheckInvalidTouches]")
                }
            }

            ActionKind.DRIVE_START_UNDOING -> {
                if (!multiTouchDetected) {
                    setCurrentMessage(currentMessage().copy(pendingUserCommand = PendingUserCommand.DRIVE_2))
                } else {
                    logger.debug("userActionDidChange(${status.userAction}) => userCommandStatus could not be set due to MultiTouchDetected [CheckInvalidTouches]")
                }
            }

            // Stop commands are never gated by multiTouchDetected.
            ActionKind.SCENARIO_SELECTION_STOP_PARKING,
            ActionKind.DRIVE_STOP_UNDOING,
            ActionKind.DRIVE_STOP_PARKING -> {
                setCurrentMessage(currentMessage().copy(pendingUserCommand = PendingUserCommand.STOP))
            }

            // Activation is cleared and STOP is set before the flag is raised, so start commands
            // stay blocked from then until the multi-touch ends.
            ActionKind.INTERNAL_MULTI_TOUCH_DETECTED -> {
                setCurrentMessage(
                    currentMessage().copy(
                        isActivationRequested = false,
                        pendingUserCommand = PendingUserCommand.STOP,
                        activationAction = ActivationAction.INIT
                    )
                )
                multiTouchDetected = true
            }

            // Only activationAction is reset here. The command remains STOP until a new start
            // action arrives.
            ActionKind.INTERNAL_MULTI_TOUCH_ENDED -> {
                setCurrentMessage(
                    currentMessage().copy(
                        activationAction = ActivationAction.ACTION_NOT_STARTED
                    )
                )
                multiTouchDetected = false
            }

            ActionKind.STOP_ENGINE -> {
                setCurrentMessage(
                    currentMessage().copy(pendingUserCommand = PendingUserCommand.CUSTOM_FINISH)
                )
            }

            ActionKind.DRIVE_ACTIVATION_STOP -> {
                logger.debug("userActionDidChange(${status.userAction}) => isEngineStartRequested = false [CheckInvalidTouches]")
                setCurrentMessage(
                    currentMessage().copy(isActivationRequested = false)
                )
            }

            // The window commands are built from the last sent comfort message, so its other
            // fields are kept.
            ActionKind.FINISH_START_CLOSE_WINDOWS -> {
                sendMessage(sendState.comfortCommandsMessage.copy(isFinishWindowsSent = true))
            }

            ActionKind.FINISH_STOP_CLOSE_WINDOWS -> {
                sendMessage(sendState.comfortCommandsMessage.copy(isFinishWindowsSent = false))
            }

            // These actions are listed with no effect so the when still covers every ActionKind.
            ActionKind.DRIVE_ACTIVATION_START,
            ActionKind.RECONNECT,
            ActionKind.STOP_AND_CLOSE_SCREEN,
            ActionKind.NONE,
            ActionKind.FINISH_REQUEST_WINDOW_STATUS -> Unit
        }
    }

    /**
     * Set and cleared only by the multi-touch actions, and not reset by resetState.
     */
    private var multiTouchDetected = false

    /**
     * Every touch change overwrites the cell and cell state in the current message.
     * logInvalidTouch checks the cell together with the command when the message is sent.
     */
    override fun touchDidChange(status: AppStatus) {
        super.touchDidChange(status)

        setCurrentMessage(
            currentMessage().copy(
                pendingUserInputCell = status.touchCell.value,
                pendingUserInputCellState = status.touchCell.state
            )
        )
    }

    /**
     * The stop check runs before activationAction is set. For example, a switch to TOUCH_DIAGNOSIS
     * sets STOP and clears activation, then sets ACTION_NOT_STARTED.
     */
    override fun screenDidChange(status: AppStatus) {
        super.screenDidChange(status)

        stopIfNotDriving(status.screenState, status.userAction)

        if (status.screenState == ScreenState.TOUCH_DIAGNOSIS) {
            setCurrentMessage(
                currentMessage().copy(activationAction = ActivationAction.ACTION_NOT_STARTED)
            )
        } else {
            setCurrentMessage(
                currentMessage().copy(activationAction = ActivationAction.INIT)
            )
        }
    }

    /**
     * The command is kept only on the DRIVE screen, or on PARKING_FINISHED with STOP_ENGINE as the
     * action, so that pairing does not replace CUSTOM_FINISH with STOP.
     */
    private fun stopIfNotDriving(screenState: ScreenState, userAction: ActionKind) {
        val isDriving = screenState == ScreenState.DRIVE
        val isEngineStopAfterParking =
            screenState == ScreenState.PARKING_FINISHED && userAction == ActionKind.STOP_ENGINE

        if (!isDriving && !isEngineStopAfterParking) {
            setCurrentMessage(
                currentMessage().copy(
                    isActivationRequested = false,
                    pendingUserCommand = PendingUserCommand.STOP
                )
            )
        }
    }

    /**
     * STOP is sent at once, before the base handler runs. It is not stored as the current message;
     * sendMessage records it only as the previous high-priority message.
     */
    override fun appStatusDidChange(status: AppStatus) {
        if (status.isNotActive) {
            sendMessage(
                currentMessage().copy(
                    pendingUserCommand = PendingUserCommand.STOP
                )
            )
        }

        super.appStatusDidChange(status)
    }

    /**
     * The base handler runs first. Most alerts edit the current message, which is sent on the next
     * tick.
     */
    override fun sideEffectTriggered(status: AppStatus) {
        super.sideEffectTriggered(status)

        when (status.sideEffect) {
            AlertCode.DRIVE_ACTIVATION_STARTED_WAITING -> {
                logger.debug("sideEffectTriggered(${status.sideEffect}) => isEngineStartRequested = false [CheckInvalidTouches]")

                setCurrentMessage(
                    currentMessage().copy(isActivationRequested = false)
                )
            }

            AlertCode.DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP -> {
                setCurrentMessage(
                    currentMessage().copy(
                        isActivationRequested = false,
                        pendingUserCommand = PendingUserCommand.STOP
                    )
                )
                // The current message is edited before stopAndDisconnect is called.
                stopAndDisconnect()
            }

            AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION -> {
                setCurrentMessage(
                    currentMessage().copy(
                        isActivationRequested = false,
                        pendingUserCommand = PendingUserCommand.STOP
                    )
                )
            }

            // Activation is requested only here. handleEngineStartRequested clears it again once
            // the car reports ENGINE_START_REQUESTED.
            AlertCode.INTERNAL_DRIVE_ACTIVATION_THRESHOLD_REACHED -> {
                logger.debug("sideEffectTriggered(${status.sideEffect}) => isEngineStartRequested = true [CheckInvalidTouches]")

                setCurrentMessage(
                    currentMessage().copy(
                        isActivationRequested = true
                    )
                )
            }

            // Both timeouts reach the app only as a detail field in the vehicle state passed to
            // the listener.
            AlertCode.INTERNAL_MOTOR_TIMEOUT -> {
                updateVehicleState(
                    vehicleState.copy(
                        detail = Detail.InternalMotorStartDidTimeout
                    )
                )
            }

            AlertCode.INTERNAL_TOUCH_DIAGNOSIS_TIMEOUT -> {
                updateVehicleState(
                    vehicleState.copy(
                        detail = Detail.InternalTouchDiagnosisDidTimeout
                    )
                )
            }

            AlertCode.DISCONNECT -> {
                disconnect(ConnectionErrorStatus.Disconnected)
            }

            AlertCode.STOP_CLOSING_WINDOWS -> {
                val isFinishWindowsSent = sendState.comfortCommandsMessage.isFinishWindowsSent

                // A false is sent only if the last comfort message had true, so repeated alerts
                // send nothing more.
                if (isFinishWindowsSent) {
                    sendMessage(
                        sendState.comfortCommandsMessage
                            .copy(
                                isFinishWindowsSent = false
                            )
                    )
                }
            }

            AlertCode.NONE -> Unit
        }
    }

    /**
     * Returns true if either the status or the type differs from the message's values.
     */
    private fun isTargetChanged(
        status: ParkingManeuverDirectionSideStatus,
        maneuverType: ParkingManeuverType,
        message: P2cNormalPrioMessage
    ): Boolean =
        status != message.parkingManeuverDirectionSideStatus
                || maneuverType != message.parkingManeuverType

    /**
     * Only a Ppe.RELEVANCE version decodes the payload. Every other version yields null and is
     * reported with the same size error, even when the size is correct.
     */
    private fun handleHighPrioPayload(
        payload: ByteArray,
        protocolVersion2: P2CCommunicationProtocolVersion2
    ) {
        val c2PParkingInfoMessage = when (protocolVersion2) {
            is P2CCommunicationProtocolVersion2.Ppe.RELEVANCE -> {
                C2PHighPrioMessage.create(payload)
            }

            P2CCommunicationProtocolVersion2.Legacy.P_C,
            P2CCommunicationProtocolVersion2.Legacy.P_C_2,
            P2CCommunicationProtocolVersion2.Legacy.P_D,
            P2CCommunicationProtocolVersion2.Preview.MINUS1_SKIP_P,
            P2CCommunicationProtocolVersion2.MINUS2_TGP_ONLY,
            is P2CCommunicationProtocolVersion2.UNKNOWN -> null
        }

        if (c2PParkingInfoMessage == null) {
            logger.error("Could not create C2PHighPrioMessagePPE! Payload size(${payload.size} != expected size(${C2PHighPrioMessage.expectedPayloadSize}))")
            return
        }

        // The received message is logged and stored as acknowledged only when its signature
        // differs from the last stored one.
        if (!sendState.acknowledgedMessage.signature.contentEquals(c2PParkingInfoMessage.signature)) {
            logger.debug("Received: $c2PParkingInfoMessage")
            sendState = sendState.copy(acknowledgedMessage = c2PParkingInfoMessage)
        }

        // While PAUSED, the state reason is narrowed by sanitizeReason before it reaches the
        // vehicle state; other statuses pass through unchanged.
        val updatedState = if (c2PParkingInfoMessage.functionStatus == FunctionStatus.PAUSED) {
            val correctedReason = sanitizeReason(c2PParkingInfoMessage.stateReason)

            vehicleState.copy(
                highPrio = c2PParkingInfoMessage.copy(stateReason = correctedReason)
            )
        } else {
            vehicleState.copy(
                highPrio = c2PParkingInfoMessage
            )
        }
        updateVehicleState(updatedState)

        // Runs after the state update, so an ABORTED_RESUMING_POSSIBLE override is applied on top
        // of the highPrio just stored.
        checkAliveAcknowledge(c2PParkingInfoMessage.aliveAcknowledge)

        // vehicleState.highPrio carries the same counter as the decoded message, because the
        // override above copies only functionStatus.
        postAliveAcknowledge(vehicleState.highPrio.aliveCounter)

        handleEngineStartRequested(c2PParkingInfoMessage)
    }

    /**
     * While paused only DOORS_AND_FLAPS and TRAFFIC_DETECTED are kept as reason,
     * any other reason is reported as NO_REASON.
     */
    private fun sanitizeReason(reason: StateReason): StateReason {
        val correctedReason = when (reason) {
            StateReason.DOORS_AND_FLAPS,
            StateReason.TRAFFIC_DETECTED -> reason

            else -> {
                StateReason.NO_REASON
            }
        }
        return correctedReason
    }

    /**
     * Compares the car's acknowledge with the counter we last sent. If they drift apart, the
     * status is changed only in the state given to the listener; the outgoing messages are left as
     * they are.
     */
    private fun checkAliveAcknowledge(aliveAcknowledge: Int) {
        val isAliveAcknowledgeDifferenceValid =
            isAliveAcknowledgeValid(
                aliveAcknowledge = aliveAcknowledge,
                aliveCounter = currentMessage().aliveCounter
            )

        if (!isAliveAcknowledgeDifferenceValid) {
            val highPrio = vehicleState.highPrio
            updateVehicleState(
                vehicleState.copy(
                    highPrio = highPrio.copy(
                        functionStatus = FunctionStatus.ABORTED_RESUMING_POSSIBLE
                    )
                )
            )
        }
    }

    /**
     * Worked numbers: an acknowledge of 3 against a counter of 250 gives abs 247, and 255 - 247 =
     * 8, so it is valid; an acknowledge of 20 against a counter of 5 gives 15, which is above 10
     * and so invalid.
     */
    private fun isAliveAcknowledgeValid(aliveAcknowledge: Int, aliveCounter: Int): Boolean {
        // Distance between both counters, taking the wrap-around at 255 into account
        val difference = minOf(abs(aliveAcknowledge - aliveCounter), 255 - abs(aliveAcknowledge - aliveCounter))

        logger.debug("isAliveAcknowledgeDifferenceValid() aliveCounter: $aliveCounter aliveAcknowledge: $aliveAcknowledge - difference: $difference")
        return difference <= 10
    }

    /**
     * Once the car reports ENGINE_START_REQUESTED, our activation request is withdrawn, and the
     * next tick sends it as false.
     */
    private fun handleEngineStartRequested(message: C2PHighPrioMessage) {
        if (message.functionStatus == FunctionStatus.ENGINE_START_REQUESTED) {
            logger.debug("functionState is ENGINE_START_REQUESTED => isEngineStartRequested = false")

            setCurrentMessage(
                currentMessage().copy(isActivationRequested = false)
            )
        }
    }
}
