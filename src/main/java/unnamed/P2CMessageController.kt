/*
 * Runs a message link in which a repeating loop sends a stored control packet at a fixed interval.
 * UI callbacks (screen, touch, user action, side effect and lifecycle) mostly edit that stored
 * packet, and some send one-off status packets instead. Incoming payloads are dispatched by
 * message ID, decoded, kept in messageState and folded into controllerState, whose listener is
 * told only when the value changes. The loop starts once a static info response decodes and stops
 * when the connection goes down. Every outgoing packet passes through sendMessage, which logs it,
 * records status and control packets and checks control packets for invalid touches before
 * transmitting.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Hands all constructor dependencies to BaseP2cService; dispatcher and logger are also kept as
 * properties for use in this class.
 */
class P2CMessageController(
    latestServiceCommunicationData: ServiceCommunicationData,
    p2CCommunicating: P2cCommunicating,
    enabledVehiclePlatforms: Set<VehiclePlatforms>,
    debugConfig: DebugConfig,
    val dispatcher: RpaTaskDispatcher,
    val logger: ParkingCoreLogger,
    onReconnect: () -> Unit,
) : BaseP2cService(
    latestServiceCommunicationData = latestServiceCommunicationData,
    p2CCommunicating = p2CCommunicating,
    enabledVehiclePlatforms = enabledVehiclePlatforms,
    debugConfig = debugConfig,
    dispatcher = dispatcher,
    logger = logger,
    onReconnect = onReconnect
) {

    /**
     * Delay between cyclic sends; scheduleCyclicSend uses it for every run except the first one,
     * which uses zero.
     */
    val highPrioInterval: Duration

    /**
     * Holds the packet the cyclic loop sends, the last sent control and status packets and the
     * last decoded inbound messages; each change in this class assigns a new copy.
     */
    var messageState = MessageState()

    /**
     * Gate for the cyclic loop: set by startHighPrioCyclicSend and cleared on DISCONNECTING or
     * DISCONNECTED; once false, a pending run still executes but schedules no further run.
     */
    var highPrioSending: Boolean = false

    /**
     * Only when both this and debugEnabled are true does a cycle skip the send and the counter
     * increment.
     */
    var engineStartRequested: Boolean = false

    /**
     * Alive counter of the previous control packet sent; -1 stands for none since start or reset,
     * so the first packet is not reported as stuck while counters stay non-negative.
     */
    var lastAliveCounter: Int = -1

    /**
     * Set on INTERNAL_MULTI_TOUCH_DETECTED and cleared on INTERNAL_MULTI_TOUCH_ENDED; while true,
     * the start-parking and start-undoing actions leave driveState unchanged.
     */
    var multiTouchDetected = false

    /**
     * Last published car data; updateState replaces it and notifies the listener only when the new
     * value differs.
     */
    var controllerState = MlbCarData(null, null, null, null, null, null, 63, null)

    val debugEnabled: Boolean

    /**
     * Value stamped into each cyclic control packet; incrementAliveCounter advances it after each
     * send.
     */
    var aliveCounter: AliveCounter = AliveCounters.create(0)

    init {
        // A null setting falls back to the default; a setting of 100 becomes 100 ms.
        highPrioInterval = debugConfig.highPrioIntervalMillis?.toDuration(DurationUnit.MILLISECONDS)
            ?: ThresholdConstants.defaultHighPrioInterval

        // Read once at construction, so later changes to debugConfig have no effect here.
        debugEnabled = debugConfig.isDebugEnabled
    }

    /**
     * Reads the current stored packet, so after updateMessage it returns the new one and chained
     * copy and updateMessage calls build on each other.
     */
    val highPrioMessage: ControlPacket
        get() = messageState.controlPacket

    // ----------------------------------------------------
    // region Start message cycle
    // ----------------------------------------------------

    private fun scheduleCyclicSend(immediate: Boolean = false) {
        // Returning here ends the chain of runs until startHighPrioCyclicSend sets the flag again.
        if (!highPrioSending) {
            return
        }
        // Zero delay is used only for the first run from startHighPrioCyclicSend, so the first
        // packet goes out at once.
        val delay = if (immediate) {
            0.milliseconds
        } else {
            highPrioInterval
        }
        // The next run is scheduled only at the end of the current one.
        Scheduler.schedule(dispatcher, delay) {
            cyclicSendTask()
        }
    }

    private fun cyclicSendTask() {
        // With debug enabled and engine start requested, the send and increment are skipped but
        // the loop keeps scheduling, so sending resumes once either condition clears.
        if (!debugEnabled || !engineStartRequested) {
            // Stamps the current counter into the stored packet before sending, so a counter of 15
            // is sent as 15 and only then advanced.
            updateMessage(highPrioMessage.copy(aliveCounter = aliveCounter.value))
            sendMessage(highPrioMessage)
            // The increment is posted through postToRpaThread with delay 0 rather than run inline;
            // it reads the stored packet's counter, so it advances from the value just sent.
            dispatcher.postToRpaThread(0) {
                incrementAliveCounter()
            }
        }
        scheduleCyclicSend()
    }


    // ----------------------------------------------------
    // region Helpers
    // ----------------------------------------------------

    // The alive counter wraps around within 0..15.
    private fun incrementAliveCounter() {
        // Reads the counter of the stored packet, not aliveCounter itself: a packet sent with 15
        // gives (15 + 1).mod(16) = 0, and mod keeps the result non-negative.
        aliveCounter.value = (highPrioMessage.aliveCounter + 1).mod(16)
    }

    private fun startHighPrioCyclicSend() {
        // A second call while running only logs a warning, so this path does not start another
        // loop.
        if (!highPrioSending) {
            highPrioSending = true
            logger.debug("startCyclicP2CHighPrioMessageIfNotAlreadyStarted() highPrioInterval: $highPrioInterval")
            scheduleCyclicSend(immediate = true)
        } else {
            logger.warn("High prio cyclic sending is already started.")
        }
    }

    /**
     * Will send a message.
     */
    private fun sendMessage(message: P2CMessage) {
        // Dispatches on the descriptor's message key; a start packet is only logged, and keys
        // matching no branch are just transmitted.
        when (message.descriptor.messageKey) {
            StartPacket.messageKey -> {
                logger.debug("Send: $message")
            }
            StatusPacket.messageKey -> {
                logger.debug("Send: $message")
                // Recording the status packet lets later status sends copy from it, so each
                // scenario or window change keeps the other fields of the last one sent.
                messageState = messageState.copy(statusPacket = message as StatusPacket)
            }
            ControlPacket.messageKey -> {
                message as ControlPacket
                // Alive counter
                val aliveCounterIsStuck = message.aliveCounter == lastAliveCounter
                lastAliveCounter = message.aliveCounter
                // Command log output
                val encodedMessage = message.copy(aliveCounter = 0).encode()
                val lastMessage = messageState.lastControlPacket.copy(aliveCounter = 0).encode()
                if (aliveCounterIsStuck) {
                    logger.warn("Send: $message (alive counter is stuck)")
                } else if (!lastMessage.contentEquals(encodedMessage)) {
                    logger.debug("Send: $message")
                } else {
                    logger.verbose("Send: $message")
                }
                // Save
                messageState = messageState.copy(lastControlPacket = message)
                // Touch command errors
                checkInvalidTouches(message)
            }
        }
        transmit(message)
    }

    // endregion

    // ----------------------------------------------------
    // region Read message cycle
    // ----------------------------------------------------

    override fun onMessageReceived(payload: ByteArray, messageId: Long, flags: Byte) {
        // Message IDs matching none of the branches are ignored without logging.
        if (messageId == StaticInfoResponse.MESSAGE_KEY) {
            handleStaticInfoResponsePayload(payload)
        }
        else if (messageId == C2PHighPrioMessageExtendedMLB.COMPANION.messageKey) {
            handleNormalPrioPayload(payload, protocolVersion())
        }
        else if (messageId == C2PHighPrioMessageExtendedMLB.COMPANION.messageKey) {
            handleNormalPrioPayload(payload, protocolVersion())
        } else if (messageId == ParkingManeuverInfoMessage.Companion.messageKey) {
            handleParkingManeuverInfoMessagePayload(payload)
        } else if (messageId == C2PNormalPrioTrajectoryInfoMLB.CODEC.messageKey) {
            handleNormalPrioTrajectoryInfoPayload(payload)
        } else if (messageId == ControlInput.messageKey) {
            handleVehicleDataResponsePayload(payload)
        }
    }

    override fun onConnectionStatusChanged(connectionStatus: ConnectionStatus) {
        when (connectionStatus) {
            ConnectionStatus.CONNECTING -> {
                // Do nothing
            }
            ConnectionStatus.CONNECTED -> {
                // On each connect, the pending registrations are replayed before the initial
                // requests are sent.
                pendingRegistrations().forEach {
                    register(it.first, it.second, it.third)
                }
                sendRequest(InitialRequests.create())
            }
            ConnectionStatus.DISCONNECTING,
            ConnectionStatus.DISCONNECTED -> {
                // Only stops the cyclic loop, and a run already scheduled still executes once; the
                // loop restarts on the next decoded static info response.
                highPrioSending = false
            }
        }
    }

    override fun onEngineStartRequested(requested: Boolean) {
        // Only stored; cyclicSendTask reads it together with debugEnabled.
        this.engineStartRequested = requested
    }

    override fun reset() {
        // Clearing lastAliveCounter keeps the first packet after reset from being flagged stuck;
        // highPrioSending, aliveCounter and multiTouchDetected keep their values.
        lastAliveCounter = -1
        messageState = MessageState()
        // Goes through updateState, so the listener hears of the reset only if the state was not
        // already in this initial form.
        updateState(MlbCarData(null, null, null, null, null, null, 63, null))
    }

    /**
     * Keeps the drive stopping reasons listed below and maps all others to NO_REASON.
     */
    fun filterUserReason(reason: DriveStopReason): DriveStopReason {
        // TRAFFIC_DETECTED, for example, is returned unchanged, while any reason outside the five
        // kept ones becomes NO_REASON; handleNormalPrioPayload applies this only for active
        // function states.
        return when (reason) {
            DriveStopReason.KAB_VOKO_VKM_OFF,
            DriveStopReason.KAB_VOKO_VKM_ON,
            DriveStopReason.DOORS_AND_FLAPS,
            DriveStopReason.TRAFFIC_DETECTED,
            DriveStopReason.STANDBY_INCREASED_DRIVING_RESISTANCE -> reason
            else -> DriveStopReason.NO_REASON
        }
    }

    override fun onLifecycleChanged(status: AppStatus) {
        if (status.isInactive) {
            // Sends a STOP packet at once instead of waiting for the next cycle; the stored cyclic
            // packet is not changed, so later cycles send whatever driveState it holds.
            sendMessage(highPrioMessage.copy(driveState = DriveState2.STOP))
        }
        super.onLifecycleChanged(status)
    }

    override fun onTouchCellChanged(status: AppStatus) {
        super.onTouchCellChanged(status)
        // The new touch coordinates are transmitted on the next cyclic send, not immediately.
        updateMessage(
            highPrioMessage.copy(
                touchX = status.touchCell.x,
                touchY = status.touchCell.y
            )
        )
    }

    override fun onScreenChanged(status: AppStatus) {
        super.onScreenChanged(status)
        // Runs before the actionResult update, and because highPrioMessage reads the current
        // stored packet, the STOP and cleared engine start survive the second copy.
        handleDriveStatus(status.screen)
        when (status.screen) {
            ScreenType.TOUCH_DIAGNOSIS -> updateMessage(highPrioMessage.copy(actionResult = ActionResult.ACTION_NOT_STARTED))
            else -> updateMessage(highPrioMessage.copy(actionResult = ActionResult.INIT))
        }
    }

    override fun onUserActionChanged(status: AppStatus) {
        super.onUserActionChanged(status)
        // Most actions edit only the stored control packet, which goes out on the next cycle;
        // scenario and window actions instead send a status packet at once, built from the last
        // one sent.
        when (status.userAction) {
            // These actions need no packet change here.
            ActionKind.STOP_AND_CLOSE_SCREEN,
            ActionKind.RECONNECT,
            ActionKind.SCENARIO_SELECTION_CHANGE_TPA,
            ActionKind.DRIVE_ACTIVATION_START,
            ActionKind.NONE,
            ActionKind.FINISH_REQUEST_WINDOW_STATUS,
            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS_LEFT_PERPENDICULAR,
            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS_RIGHT_PERPENDICULAR -> {
            }
            ActionKind.DRIVE_ACTIVATION_STOP -> updateMessage(
                highPrioMessage.copy(
                    isEngineStartRequested = false
                )
            )
            ActionKind.STOP_ENGINE -> updateMessage(highPrioMessage.copy(driveState = DriveState2.CUSTOM_FINISH))
            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS -> sendMessage(
                messageState.statusPacket.copy(
                    side = Side.STRAIGHT,
                    mode = Mode.PERPENDICULAR,
                    phase = Phase.FORWARD
                )
            )
            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS -> sendMessage(
                messageState.statusPacket.copy(
                    side = Side.STRAIGHT,
                    mode = Mode.PERPENDICULAR,
                    phase = Phase.BACKWARD
                )
            )
            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL -> sendMessage(
                messageState.statusPacket.copy(
                    side = Side.LEFT,
                    mode = Mode.PARALLEL,
                    phase = Phase.FORWARD
                )
            )
            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL -> sendMessage(
                messageState.statusPacket.copy(
                    side = Side.RIGHT,
                    mode = Mode.PARALLEL,
                    phase = Phase.FORWARD
                )
            )
            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_LEFT_PERPENDICULAR -> sendMessage(
                messageState.statusPacket.copy(
                    side = Side.LEFT,
                    mode = Mode.PERPENDICULAR,
                    phase = Phase.FORWARD
                )
            )
            ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_RIGHT_PERPENDICULAR -> sendMessage(
                messageState.statusPacket.copy(
                    side = Side.RIGHT,
                    mode = Mode.PERPENDICULAR,
                    phase = Phase.FORWARD
                )
            )
            ActionKind.SCENARIO_SELECTION_STOP_PARKING,
            ActionKind.DRIVE_STOP_UNDOING,
            ActionKind.DRIVE_STOP_PARKING -> updateMessage(highPrioMessage.copy(driveState = DriveState2.STOP))
            ActionKind.DRIVE_START_PARKING,
            ActionKind.SCENARIO_SELECTION_START_PARKING -> {
                // While a multi-touch is active, DRIVE_1 is not set until
                // INTERNAL_MULTI_TOUCH_ENDED clears the flag.
                if (!multiTouchDetected) {
                    updateMessage(highPrioMessage.copy(driveState = DriveState2.DRIVE_1))
                } else {
                    logger.debug("userActionDidChange(${status.userAction}) => userCommandState could not be set due to MultiTouchDetected [CheckInvalidTouches]")
                }
            }
            ActionKind.DRIVE_START_UNDOING -> {
                if (!multiTouchDetected) {
                    updateMessage(highPrioMessage.copy(driveState = DriveState2.DRIVE_2))
                } else {
                    logger.debug("userActionDidChange(${status.userAction}) => userCommandState could not be set due to MultiTouchDetected [CheckInvalidTouches]")
                }
            }
            ActionKind.INTERNAL_MULTI_TOUCH_DETECTED -> {
                // Forces a stop, clears the engine start request and resets actionResult before
                // setting the flag that blocks the drive start actions.
                updateMessage(
                    highPrioMessage.copy(
                        isEngineStartRequested = false,
                        driveState = DriveState2.STOP,
                        actionResult = ActionResult.INIT
                    )
                )
                multiTouchDetected = true
            }
            ActionKind.INTERNAL_MULTI_TOUCH_ENDED -> {
                updateMessage(highPrioMessage.copy(actionResult = ActionResult.ACTION_NOT_STARTED))
                multiTouchDetected = false
            }
            // Sent at once and recorded as the last status packet, which
            // AlertCode.STOP_CLOSING_WINDOWS later checks.
            ActionKind.FINISH_START_CLOSE_WINDOWS -> sendMessage(
                messageState.statusPacket.copy(
                    closeWindows = true
                )
            )
            ActionKind.FINISH_STOP_CLOSE_WINDOWS -> sendMessage(
                messageState.statusPacket.copy(
                    closeWindows = false
                )
            )
            ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK -> updateMessage(
                highPrioMessage.copy(
                    actionResult = ActionResult.ACTION_STARTED
                )
            )
            ActionKind.TOUCH_DIAGNOSIS_CANCEL_UNLOCK -> updateMessage(
                highPrioMessage.copy(
                    actionResult = ActionResult.INIT
                )
            )
            ActionKind.TOUCH_DIAGNOSIS_FINISH_UNLOCK -> updateMessage(
                highPrioMessage.copy(
                    actionResult = ActionResult.ACTION_NOT_STARTED
                )
            )
        }
    }

    override fun onSideEffectChanged(status: AppStatus) {
        super.onSideEffectChanged(status)
        // Stop-type alerts edit the stored packet for the next cycle, while the timeout alerts
        // change only the detail in controllerState.
        when (status.sideEffect) {
            AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION -> updateMessage(
                highPrioMessage.copy(
                    driveState = DriveState2.STOP,
                    isEngineStartRequested = false
                )
            )
            AlertCode.DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP -> {
                updateMessage(
                    highPrioMessage.copy(
                        driveState = DriveState2.STOP,
                        isEngineStartRequested = false
                    )
                )
                // The stop is only stored in the cyclic packet before onDisconnectStop runs, so it
                // is transmitted only if the loop runs again.
                onDisconnectStop()
            }
            AlertCode.DRIVE_ACTIVATION_STARTED_WAITING -> updateMessage(
                highPrioMessage.copy(
                    isEngineStartRequested = false
                )
            )
            AlertCode.DISCONNECT -> {
                onReportFeedback(L2PErrorKind.Disconnect)
            }
            // Sets the detail to InternalMotorStartDidTimeout on a copy of controllerState; the
            // listener is told only if that changes the state.
            AlertCode.INTERNAL_MOTOR_TIMEOUT -> updateState(
                MlbCarData.`copy$default`(controllerState, null, null, null, null, null, Detail.InternalMotorStartDidTimeout, 31, null)
            )
            AlertCode.INTERNAL_TOUCH_DIAGNOSIS_TIMEOUT -> updateState(
                MlbCarData.`copy$default`(controllerState, null, null, null, null, null, Detail.InternalTouchDiagnosisDidTimeout, 31, null)
            )
            AlertCode.STOP_CLOSING_WINDOWS -> {
                val statusPacket = messageState.statusPacket
                // Sends the cancel only if the last status packet asked to close windows, so a
                // repeated alert sends nothing more.
                if (statusPacket.closeWindows) {
                    sendMessage(statusPacket.copy(closeWindows = false))
                }
            }
            AlertCode.INTERNAL_DRIVE_ACTIVATION_THRESHOLD_REACHED -> {
                // This is the only path in this class that sets isEngineStartRequested to true in
                // the stored packet.
                logger.debug("sideEffectTriggered(${status.sideEffect}) => isEngineStartRequested = true [CheckInvalidTouches]")
                updateMessage(highPrioMessage.copy(isEngineStartRequested = true))
            }

            AlertCode.NONE -> {
                // Do nothing
            }
        }
    }

    fun handleDriveStatus(screen: ScreenType) {
        // Any screen other than DRIVE clears the engine start request and stops driving in the
        // stored packet; on DRIVE the packet is left alone.
        if (screen != ScreenType.DRIVE) {
            updateMessage(highPrioMessage.copy(isEngineStartRequested = false, driveState = DriveState2.STOP))
        }
    }

    private fun handleStaticInfoResponsePayload(payload: ByteArray) {
        // A null parse result is reported as a size mismatch against StaticInfoResponse.LENGTH.
        val decoded = StaticInfoResponse.PARSER.parse(payload)
        if (decoded != null) {
            logger.debug("Received: $decoded")
            // Each version value is masked to its low 8 bits so a negative value maps into 0..255;
            // -1 becomes 255.
            val protocolVersion = resolveVersion(
                decoded.majorVersion.toInt().and(0xFF),
                decoded.minorVersion.toInt().and(0xFF)
            )
            // The version is published and stored before the cyclic loop starts, and the connected
            // packet is sent after the first cycle has been scheduled with no delay.
            publish(encoder().encode(protocolVersion))
            updateState(MlbCarData.`copy$default`(controllerState, null, null, null, null, protocolVersion, null, 47, null))
            startHighPrioCyclicSend()
            sendMessage(ConnectedPacket(payloadConnected = true))
        } else {
            logger.error(
                "Could not create C2PStaticInfoResponseMessageMLB! " +
                        "Payload size(${payload.size} != expected size(${StaticInfoResponse.LENGTH}))"
            )
        }
    }

    fun handleNormalPrioPayload(payload: ByteArray, version: ProtocolVersions) {
        // The Mlb versions decode with the same companion; Legacy, Fallback, NotAvailable and
        // NotSupported give null and so take the size-error path.
        val message: C2PHighPrioMessageExtendedMLB? = when (version) {
            is ProtocolVersions.Mlb.V1, is ProtocolVersions.Mlb.V2 ->
                C2PHighPrioMessageExtendedMLB.COMPANION.decode(payload)

            is ProtocolVersions.Mlb.V3 ->
                C2PHighPrioMessageExtendedMLB.COMPANION.decode(payload)

            is ProtocolVersions.Legacy.Version,
            is ProtocolVersions.Fallback.Version,
            is ProtocolVersions.NotAvailable,
            is ProtocolVersions.NotSupported -> null
        }

        if (message == null) {
            logPayloadSizeError(payload.size, version)
            return
        }
        // Comparing encoded bytes means only changed content is logged and stored, so repeated
        // identical messages do not flood the debug log.
        if (!messageState.highPrioExtended.encode().contentEquals(message.encode())) {
            logger.debug("Received: $message")
            messageState = messageState.copy(highPrioExtended = message)
        }
        // For the five active function states, the state gets a copy whose stopping reason has
        // passed through filterUserReason; in any other state, the decoded message is passed
        // unchanged.
        val newState = when (message.functionStatus) {
            ActionState.READY_TO_START,
            ActionState.ENGINE_READY_TO_START,
            ActionState.CUSTOM_DRIVE,
            ActionState.IN_PROGRESS,
            ActionState.PAUSED -> {
                MlbCarData.`copy$default`(controllerState, C2PHighPrioMessageExtendedMLB.`copy$default`(message, null, null, null, false, filterUserReason(message.stoppingReasonStatusExtended), null, null, null, null, 495, null), null, null, null, null, null, 62, null)
            }
            else -> {
                MlbCarData.`copy$default`(controllerState, message, null, null, null, null, null, 62, null)
            }
        }
        updateState(newState)
    }

    /**
     * Called from sendMessage for every control packet; it only logs a warning and never blocks or
     * alters the packet.
     */
    fun checkInvalidTouches(controlPacket: ControlPacket) {
        // Movement touch
        val inMovementState = controlPacket.driveState == DriveState2.DRIVE_1 ||
                controlPacket.driveState == DriveState2.DRIVE_2
        // A movement state or an engine start request paired with the NO_TOUCH code counts as
        // invalid.
        val invalidMovementTouchesDetected = (inMovementState &&
                controlPacket.actionResultCode() == ControlPacket.NO_TOUCH)
        val invalidEngineStartTouchDetected = (controlPacket.isEngineStartRequested
                && controlPacket.actionResultCode() == ControlPacket.NO_TOUCH)
        // A movement state whose code is not NO_TOUCH is valid only when TouchDiagnosisResult allows
        // that code if started.
        val notStartedBeforeMovementDetected = (inMovementState
                && controlPacket.actionResultCode() != ControlPacket.NO_TOUCH
                && !TouchDiagnosisResult.isOnlyAllowedIfStarted(controlPacket.actionResultCode())
                )
        // An engine start request whose code is not NO_TOUCH is valid only when TouchDiagnosisResult
        // allows that code if not started.
        val engineStartSentButNoEngineButtonInUI = (controlPacket.isEngineStartRequested
                && controlPacket.actionResultCode() != ControlPacket.NO_TOUCH
                && !TouchDiagnosisResult.isOnlyAllowedIfNotStarted(controlPacket.actionResultCode())
                )
        if (
            invalidMovementTouchesDetected || invalidEngineStartTouchDetected || notStartedBeforeMovementDetected || engineStartSentButNoEngineButtonInUI
        ) {
            logger.warn("Invalid touch detected -> Send: $controlPacket")
        }
    }

    /**
     * Logs that a high prio message could not be created because the payload size does not match.
     * @param payloadSize size of the received payload
     * @param version protocol version that selects the expected message class
     */
    fun logPayloadSizeError(payloadSize: Int, version: ProtocolVersions) {
        // V2 and V3 both use PAYLOAD_SIZE; any other version logs an empty class name and an
        // expected size of 0.
        val expectedClass: String
        val expectedPayloadSize: Int
        when (version) {
            ProtocolVersions.Mlb.V2 -> {
                expectedClass = "C2PHighPrioMessageMLB"
                expectedPayloadSize = C2PHighPrioMessageExtendedMLB.PAYLOAD_SIZE
            }
            ProtocolVersions.Mlb.V3 -> {
                expectedClass = "C2PHighPrioMessageMLBExtended"
                expectedPayloadSize = C2PHighPrioMessageExtendedMLB.PAYLOAD_SIZE
            }
            else -> {
                expectedClass = ""
                expectedPayloadSize = 0
            }
        }
        logger.error("Could not create $expectedClass! Payload size($payloadSize != expected size($expectedPayloadSize))")
    }

    // endregion

    fun updateState(newState: MlbCarData) {
        // Equal states produce no callback; if stateListener() returns null, the state still
        // changes but nobody is told.
        if (controllerState != newState) {
            controllerState = newState
            stateListener()?.onStateChanged(newState)
        }
    }

    fun updateMessage(controlPacket: ControlPacket) {
        // Only replaces the stored packet; it is transmitted on the next cyclic send, and only
        // while the loop is running.
        messageState = messageState.copy(controlPacket = controlPacket)
    }

    private fun handleParkingManeuverInfoMessagePayload(payload: ByteArray) {
        // A decode failure is logged through logPayloadSizeError with the current protocol
        // version.
        val message = ParkingManeuverInfoMessage.Companion.decode(payload)
        if (message == null) {
            logPayloadSizeError(payload.size, protocolVersion())
            return
        }
        logger.debug("Received: $message")
        messageState = messageState.copy(parkingManeuverInfo = message)
        updateState(
            MlbCarData.`copy$default`(controllerState, null, null, message, null, null, null, 59, null)
        )
        // Echoes the received side, scenario, direction and maneuver status back in a status
        // packet, sent at once and stored as the last status packet.
        sendMessage(
            messageState.statusPacket.copy(
                side = message.parkingSideStatus,
                mode = message.parkingScenarioStatus,
                phase = message.parkingDirectionStatus,
                parkingManeuverStatus = message.parkingManeuverStatus
            )
        )
    }

    private fun handleNormalPrioTrajectoryInfoPayload(payload: ByteArray) {
        val message = C2PNormalPrioTrajectoryInfoMLB.CODEC.decode(payload)
        if (message == null) {
            logger.error(
                "Could not create C2PNormalPrioTrajectoryInfoMLB! Payload size(${payload.size} != " +
                        "expected size(${C2PNormalPrioTrajectoryInfoMLB.LENGTH_BYTE}))"
            )
            return
        }
        logger.debug("Received: $message")
        // Stored and published, but unlike parking maneuver info, nothing is sent in reply.
        messageState = messageState.copy(trajectoryInfo = message)
        updateState(
            MlbCarData.`copy$default`(controllerState, null, null, null, message, null, null, 55, null)
        )
    }

    private fun handleVehicleDataResponsePayload(payload: ByteArray) {
        // Decoded vehicle data goes only into controllerState; messageState keeps no copy.
        val message = ControlInput.decoder.decode(payload)
        if (message == null) {
            logger.error(
                "Could not create C2PVehicleDataResponseMessageMLB! Payload size(${payload.size} != " +
                        "expected size(${ControlInput.payloadSize}))"
            )
            return
        }
        logger.debug("Received: $message")
        updateState(
            MlbCarData.`copy$default`(controllerState, null, message, null, null, null, null, 61, null)
        )
    }

    // endregion
}
