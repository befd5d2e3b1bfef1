package unnamed

/*
 * The session's screen machine, which picks the screen state from the car's state (written: the first
 * commit's screen machines of the other platforms, MebScreenViewModel and PPEStateMachine, do this and none
 * is held for the MLB car that TrajectoryEngine drives). It runs the drive screen until the car's state ends
 * the session, by the checks both those machines make before any other: a function aborted with no resuming
 * -> the failed state, which stops the function and ends the link; the touch diagnosis timed out -> the
 * failed state with that cause, which ends the link; the function finished -> the finished state, which
 * ends the link once its time is up. The link's end is the side effect that P2CMessageController reports
 * as its feedback (Disconnect), on which TrajectoryEngine ends the link; the session ends when the state's
 * screen (SessionEndScreens) is closed.
 * Before the drive, the same machines' screen while the car starts the function (MebScreenViewModel's
 * createScreenState): while the car starts up once a scenario is chosen (the scenario selection shows before it), the
 * touch diagnosis (TouchDiagnosisMachine, from its released state where the car asks for the diagnosis), whose unlock
 * the car takes as the function's start; while the car's engine is ready to start or asked to, the drive activation
 * (a new DriveStateMachine of the car's values, as the MEB machine makes it), whose hold asks the car for the engine
 * start. A new state of the current one's class is left, as replaceIfChanged leaves it.
 */
class SessionScreenMachine(private val driveScreen: DriveStateMachine) : RpaSubStateMachine() {
    private val machineSpec = MachineSpec(
        setOf(DriveStateMachine::class, TouchDiagnosisMachine::class, ConnectionErrorState::class, FinishedScreen::class),
        setOf(DriveStateChangedEvent::class, DataEvent::class, ConnectionEvent::class),
        { input: Any? -> (input as? DriveStateChangedEvent)?.let { endingState(it) ?: screenState(it) } },
        driveScreen,
        setOf(ConnectionErrorState::class),
    )

    override fun getSpec() = machineSpec

    /** The screen state for the car's state before the drive, or null where the current one stays (a state of the same class stays, as MebScreenViewModel's replaceIfChanged keeps it). */
    private fun screenState(event: DriveStateChangedEvent): Transition2? {
        val car = DriveStateReader.statusValues(event)
        val next = when {
            // The car starts up once a scenario is chosen (the scenario selection shows before): the touch diagnosis, from its released state where the car asks for it.
            car.functionStatus == ActionState.STARTING_UP && car.scenario != Maneuver.INIT ->
                TouchDiagnosisMachine((event.vehicleState as? MlbCarData)?.highPrioMessage?.touchDiagnosisRequest == true, MebStateValues.Companion().create(event))
            car.functionStatus == ActionState.ENGINE_READY_TO_START || car.functionStatus == ActionState.ENGINE_START_REQUESTED -> DriveStateMachine(MebStateValues.Companion().create(event))
            else -> null
        }
        return next?.takeIf { it.javaClass != currentState.javaClass }
    }

    companion object {
        /**
         * The state that ends the session for the car's state, or null while the session goes on. A function aborted
         * with resuming possible comes first, as MebScreenViewModel checks it: the failed state with the car's reason and
         * no disconnect mode, so the link stays; being final, it stays while the car goes on, until the user closes it.
         */
        @JvmStatic
        fun endingState(event: DriveStateChangedEvent): Transition2? {
            val car = DriveStateReader.statusValues(event)
            return when {
                car.functionStatus == ActionState.ABORTED_RESUMING_POSSIBLE -> ConnectionErrorState(car.stoppingReason, null, null)
                car.functionStatus == ActionState.ABORTED_RESUMING_NOT_POSSIBLE ->
                    ConnectionErrorState(car.stoppingReason, null, DisconnectMode.DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP)
                car.internalTimeout == Detail.InternalTouchDiagnosisDidTimeout ->
                    ConnectionErrorState(car.stoppingReason, Detail.InternalTouchDiagnosisDidTimeout, DisconnectMode.DISCONNECT)
                car.functionStatus == ActionState.FINISHED -> FinishedScreen()
                else -> null
            }
        }
    }

    /**
     * The parking finished screen's state: once the time for the finished screen is up, the link ends and the
     * screen tells the timeout (the finished state's timeout of ParkingFinishedState: "Finish the RPA process
     * and inform the user"); the session ends when the user closes it.
     */
    class FinishedScreen : Transition2() {
        private var timedOut = false

        override val reaction: Function1<Any?, Any?> = { input ->
            if (input is ConnectionEvent && input.elapsedTime >= DiagnosisDurations.getTimeout() && !timedOut) {
                timedOut = true
                callback?.onSideEffect(AlertCode.DISCONNECT)
            }
            null
        }

        override fun equals(other: Any?) = other is FinishedScreen

        override fun hashCode() = FinishedScreen::class.hashCode()
    }
}
