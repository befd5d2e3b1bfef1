/*
 * Turns drive state change events into screen states for a parking state machine. The MachineSpec
 * is assembled from the classes of the sample states in the companion, the accepted input types,
 * the input handler and the initial state. An input travels from
 * processNewlyProvidedStateMachineInput to createStateFromSignal to createScreenState.
 * createScreenState reads the optional message fields with fixed defaults and picks one state in
 * priority order. The result is dropped when it equals currentState. Disconnect alerts are
 * published on stateCallback as side effects along the way.
 */
package unnamed

/**
 * PPE state machine that controls dispatching between different state representations.
 *
 * @param initialState The initial state when using the state machine.
 */
class PPEStateMachine(initialState: PPEScreenState = UnlockStateMachine(MachineValues.defaults(), false)) :
    StateMachine() {
    override val timeout: Long
        get() = creationTime
    override val spec: MachineSpec
        get() = stateMachine

    companion object {
        /**
         * The collection of possible state holders that the state machine may hold.
         */
        val states = setOf(
            UnlockStateMachine(MachineValues.defaults(), false),
            VehicleStateMachine(MachineValues.defaults()),
            ScenarioStateMachine(MachineValues.defaults(), setOf(ParkingScenario.INIT)),
            ActivationState(MachineValues.defaults()),
            ValuesHolder(MachineValues.defaults()),
            ParkingManeuverState(ParkingManeuverStatus.PARKING_IN),
            ParkingManeuverState(ParkingManeuverStatus.PARKING_OUT),
            StoppingState(disconnectMode = DisconnectMode.DISCONNECT)
        )
    }

    private val creationTime = MonotonicClock.now()
    /**
     * The eight instances collapse to seven classes here, because the two ParkingManeuverState
     * entries share one class.
     */
    private val stateClasses = states.map { it::class }.toSet()

    /**
     * Must stay declared after stateClasses: property initializers run top to bottom, so moving it
     * up would hand MachineSpec a not yet initialized set.
     */
    private val stateMachine = MachineSpec(
        stateClasses,
        supportedInputTypes(),
        ::processNewlyProvidedStateMachineInput,
        initialState,
        setOf(ParkingManeuverState::class, StoppingState::class)
    )

    /**
     * Parses a drive state changed event and produces the next state representation.
     *
     * @param signal The signal to parse.
     */
    fun createStateFromSignal(
        signal: DriveStateChangedEvent
    ): PPEScreenState {
        // Passes currentState as the transition, so the chosen state can depend on, or be, the
        // state the machine is already in.
        val stateHolder = createScreenState(
            signal.c2PHighPrioMessage,
            signal.normalPrioManeuverInfoMessage,
            signal.normalPrioVehicleInfoMessage,
            signal.vehicleDataMessage,
            signal.supportedStates,
            currentState,
            signal.detail,
            signal.disconnected,
            logger
        )
        stateHolder.filterChangedState()

        return stateHolder
    }

    /**
     * Maps to a PPEScreenState instance from the supplied drive state and additional values.
     *
     * @param c2PHighPrioMessage The high priority signal if any.
     * @param normalPrioManeuverInfoMessage The maneuver info signal if any.
     * @param normalPrioVehicleInfoMessage The vehicle info signal if any.
     * @param vehicleDataMessage The vehicle data signal if any.
     * @param supportedStates The supported scenarios.
     * @param transition The current transition if any.
     * @param detail The additional detail if any.
     * @param disconnected Whether the car is no longer connected.
     * @param logger The optional logger to use for logging.
     */
    fun createScreenState(
        c2PHighPrioMessage: C2PHighPrioMessage?,
        normalPrioManeuverInfoMessage: NormalPrioManeuverInfoMessage?,
        normalPrioVehicleInfoMessage: NormalPrioVehicleInfoMessage?,
        vehicleDataMessage: VehicleDataMessage?,
        supportedStates: Set<ParkingScenario>,
        transition: Transition?,
        detail: Detail?,
        disconnected: Boolean,
        logger: Logger?
    ): PPEScreenState {
        // A missing high priority message gives INIT, NO_REASON and not restartable, which matches
        // no status branch below. With no timeout detail, no disconnect and a current state other
        // than ValuesHolder, such input ends in the final UnlockStateMachine fallback.
        val functionStatus =
            c2PHighPrioMessage?.functionStatus ?: FunctionStatus.INIT
        val isValuesHolder = transition is ValuesHolder
        val stateReason =
            c2PHighPrioMessage?.stateReason ?: StateReason.NO_REASON
        val parkingManeuverStatus =
            normalPrioManeuverInfoMessage?.parkingManeuverDirectionSideStatus
                ?.getManeuver()
                ?: ParkingManeuverStatus.INIT
        val restartable = c2PHighPrioMessage?.isRestartable ?: false
        // Built before any branch runs, so every state that takes it sees the same values. The two
        // derived booleans are true only for REVERSIBLE availability and for an
        // ABORTED_RESUMING_POSSIBLE status, and absent messages give false.
        val machineValues = MachineValues(
            stateReason,
            normalPrioManeuverInfoMessage?.obstacleDetectedStatus
                ?: ObstacleDetectedStatus.NOT_DETECTED,
            c2PHighPrioMessage?.functionStatus
                ?: FunctionStatus.INIT,
            normalPrioManeuverInfoMessage?.keyStatus
                ?: KeyStatus.INIT,
            normalPrioManeuverInfoMessage?.parkingReversibleAvailability
                ?.let { it == ParkingReversibleAvailability.REVERSIBLE }
                ?: false,
            c2PHighPrioMessage?.functionStatus
                ?.let { it == FunctionStatus.ABORTED_RESUMING_POSSIBLE }
                ?: false,
            normalPrioManeuverInfoMessage?.parkingManeuverDirectionSideStatus
                ?.getManeuver()
                ?: ParkingManeuverStatus.INIT,
            vehicleDataMessage?.isElectricalVehicle
                ?: false
        )

        // Branches are tried in order and the first match wins. So an
        // ABORTED_RESUMING_NOT_POSSIBLE status produces the fallback state even when disconnected
        // is true, and the timeout details outrank the disconnect case.
        val screenState: PPEScreenState = when {
            functionStatus == FunctionStatus.ABORTED_RESUMING_NOT_POSSIBLE -> {
                createFallbackState(
                    normalPrioManeuverInfoMessage,
                    normalPrioVehicleInfoMessage,
                    stateReason,
                    parkingManeuverStatus
                )
            }

            detail == Detail.InternalTouchDiagnosisDidTimeout -> {
                StoppingState(stateReason, detail, disconnectMode = DisconnectMode.DISCONNECT)
            }

            // A motor start timeout only stops the machine while parking out; during any other
            // maneuver the checks continue below.
            detail == Detail.InternalMotorStartDidTimeout &&
                    parkingManeuverStatus == ParkingManeuverStatus.PARKING_OUT -> {
                StoppingState(stateReason, detail, disconnectMode = DisconnectMode.DISCONNECT)
            }

            disconnected -> {
                logger?.debug("PPEStateMachine disconnects because the car is no longer connected.")
                // The transition here is currentState, so keeping it makes filterChangedState in
                // processNewlyProvidedStateMachineInput return null, and the DISCONNECT alert is
                // then the only effect. Any other current state is replaced by a disconnecting
                // StoppingState.
                if (transition is StoppingState || transition is ParkingManeuverState) {
                    stateCallback.publish(AlertCode.DISCONNECT)
                    transition as PPEScreenState
                } else {
                    StoppingState(stateReason, disconnectMode = DisconnectMode.DISCONNECT)
                }
            }

            // With no current state this case is skipped and the status continues through the
            // restartable check and the later branches. ABORTED_RESUMING_POSSIBLE matches no
            // status set there, so it ends in ValuesHolder or the final fallback.
            functionStatus == FunctionStatus.ABORTED_RESUMING_POSSIBLE && transition is PPEScreenState -> {
                // keep old state
                transition
            }

            // Restartable outranks every status check below and gives an UnlockStateMachine whose
            // flag is true; every other UnlockStateMachine built here passes false.
            restartable -> {
                UnlockStateMachine(machineValues, true)
            }

            functionStatus == FunctionStatus.STARTING_UP -> {
                logger?.debug(
                    "PPEStateMachine.createScreenState($functionStatus): " +
                            "PPETouchDiagnosisState & ParkingManeuverStatus: $parkingManeuverStatus!"
                )
                UnlockStateMachine(machineValues, false)
            }

            functionStatus in setOf(
                FunctionStatus.ENGINE_READY_TO_START, FunctionStatus.ENGINE_START_REQUESTED
            ) -> {
                VehicleStateMachine(machineValues)
            }

            functionStatus == FunctionStatus.READY_TO_START -> {
                // Exhaustive over the five ParkingManeuverStatus values, so a new value would have
                // to be handled here and in the FINISHED, CLAMP_OFF and NOT_ACTIVE branch before
                // this compiles.
                when (parkingManeuverStatus) {
                    ParkingManeuverStatus.PARKING_IN, ParkingManeuverStatus.TRAINED_PARKING_IN -> {
                        ActivationState(machineValues)
                    }

                    ParkingManeuverStatus.PARKING_OUT, ParkingManeuverStatus.TRAINED_PARKING_OUT -> {
                        ScenarioStateMachine(machineValues, supportedStates)
                    }

                    ParkingManeuverStatus.INIT -> {
                        logger?.warn(
                            "PPEStateMachine.createScreenState($functionStatus): " +
                                    "PPETouchDiagnosisState but ParkingManeuverStatus: $parkingManeuverStatus!"
                        )
                        UnlockStateMachine(machineValues, false)
                    }
                }
            }

            // When the current state is a ValuesHolder, PAUSED and IN_PROGRESS skip this branch
            // and reach the CUSTOM_DRIVE check, which keeps a ValuesHolder with the new values.
            functionStatus in setOf(FunctionStatus.PAUSED, FunctionStatus.IN_PROGRESS) &&
                    !isValuesHolder -> {
                ActivationState(machineValues)
            }

            functionStatus in setOf(
                FunctionStatus.FINISHED, FunctionStatus.CLAMP_OFF, FunctionStatus.NOT_ACTIVE
            ) -> {
                when (parkingManeuverStatus) {
                    ParkingManeuverStatus.PARKING_IN, ParkingManeuverStatus.TRAINED_PARKING_IN,
                    ParkingManeuverStatus.PARKING_OUT, ParkingManeuverStatus.TRAINED_PARKING_OUT -> {
                        // The third argument is true for FINISHED and CLAMP_OFF and false for
                        // NOT_ACTIVE.
                        ParkingManeuverState(
                            parkingManeuverStatus,
                            ParkingManeuverValues.create(
                                normalPrioManeuverInfoMessage,
                                normalPrioVehicleInfoMessage,
                                functionStatus != FunctionStatus.NOT_ACTIVE
                            )
                        )
                    }

                    ParkingManeuverStatus.INIT -> {
                        logger?.warn(
                            "PPEStateMachine.createScreenState($functionStatus): " +
                                    "PPETouchDiagnosisState but ParkingManeuverStatus: $parkingManeuverStatus!"
                        )
                        UnlockStateMachine(machineValues, false)
                    }
                }
            }

            // Also reached for any status not matched above while the current state is a
            // ValuesHolder, INIT for example.
            functionStatus == FunctionStatus.CUSTOM_DRIVE || isValuesHolder -> {
                ValuesHolder(machineValues)
            }

            else -> {
                logger?.warn("PPEStateMachine.createScreenState(): default PPETouchDiagnosisState because no other signals are valid!")
                UnlockStateMachine(machineValues, false)
            }
        }

        return screenState
    }

    /**
     * Creates the fallback state after the scenario was aborted and the car is not restartable.
     *
     * @param normalPrioManeuverInfoMessage The maneuver info signal if any.
     * @param normalPrioVehicleInfoMessage The vehicle info signal if any.
     * @param stateReason The reason for the state.
     * @param parkingManeuverStatus The status of the parking maneuver.
     */
    fun createFallbackState(
        normalPrioManeuverInfoMessage: NormalPrioManeuverInfoMessage?,
        normalPrioVehicleInfoMessage: NormalPrioVehicleInfoMessage?,
        stateReason: StateReason,
        parkingManeuverStatus: ParkingManeuverStatus
    ): PPEScreenState {
        // Any stateReason other than NO_REASON ends the session with a disconnecting
        // StoppingState. Only NO_REASON keeps the maneuver screen, built with a true flag and with
        // the given status, which may be INIT.
        return when {
            stateReason != StateReason.NO_REASON -> {
                StoppingState(stateReason, disconnectMode = DisconnectMode.DISCONNECT)
            }

            else -> {
                ParkingManeuverState(
                    parkingManeuverStatus,
                    ParkingManeuverValues.create(
                        normalPrioManeuverInfoMessage,
                        normalPrioVehicleInfoMessage,
                        true
                    )
                )
            }
        }
    }

    fun processNewlyProvidedStateMachineInput(input: StateMachineInput): PPEScreenState? {
        // Any other input yields null and so no transition. That covers DataEvent and
        // ConnectionEvent, and also a drive event whose state is not a VehicleState.
        val transition = (input as? DriveStateChangedEvent)
            ?.takeIf { it.state is VehicleState }

        // Published before the new state is built, so the alert is sent even when the resulting
        // state is then filtered out as unchanged.
        if (transition?.functionStatus == FunctionStatus.ABORTED_RESUMING_NOT_POSSIBLE) {
            stateCallback.publish(AlertCode.DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP)
        }

        return transition?.let { createStateFromSignal(it) }?.filterChangedState()
    }

    /**
     * Compares with equals, so a freshly built state equal to the current one counts as unchanged
     * and yields null.
     */
    fun PPEScreenState.filterChangedState(): PPEScreenState? {
        return this.takeIf { it != currentState }
    }

    /**
     * Handed to MachineSpec as the accepted input kinds; of these, only DriveStateChangedEvent
     * leads to a new state in processNewlyProvidedStateMachineInput.
     */
    private fun supportedInputTypes() = setOf(
        DriveStateChangedEvent::class,
        DataEvent::class,
        ConnectionEvent::class
    )
}
