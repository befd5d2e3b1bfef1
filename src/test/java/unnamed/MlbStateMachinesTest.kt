package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The MLB machines' rules: what the car's state and the user's actions move them to. */
class MlbStateMachinesTest {
    private val effects = mutableListOf<Any>()
    private val reported = mutableListOf<VehicleStatusErrorInterruptor>()
    private val callback = object : StateMachine.StateCallback {
        override fun onStateValuesChange(values: VehicleStatusErrorInterruptor) { reported += values }
        override fun onSideEffect(sideEffect: Any) { effects += sideEffect }
        override fun onStateChange(stateChangeInformation: StateChangeInformation) {}
        override fun onSafetyInstructionChanged(safetyInstructionStatus: AcceptanceStatus) {}
    }

    private fun car(status: ActionState, key: KeyStatus = KeyStatus.KEY_IN_RANGE, touch: Boolean = false) =
        DriveStateChangedEvent(VehicleStateData(status, keyStatus = key, isTouched = touch))

    private val initial = DriveStateValues.fromState(car(ActionState.INIT))

    @Test
    fun `the touch diagnosis the car asks for is unlocked by the user and released when the car stops asking`() {
        val machine = TouchDiagnosisMachine2(initial, false).stateMachine
        machine.start(null, callback)
        assertTrue(machine.currentState is TouchDiagnosisMachine2.TouchIdleState)
        machine.processInput(car(ActionState.READY_TO_START, touch = true))
        assertTrue(machine.currentState is TouchDiagnosisMachine2.TouchStartState)
        machine.processInput(DataEvent(ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK))
        assertTrue(machine.currentState is TouchDiagnosisMachine2.TouchUnlockState)
        machine.processInput(DataEvent(ActionKind.TOUCH_DIAGNOSIS_FINISH_UNLOCK))
        assertTrue(machine.currentState is TouchDiagnosisMachine2.TouchPendingState)
        machine.processInput(car(ActionState.READY_TO_START, touch = false))
        assertTrue(machine.currentState is TouchDiagnosisMachine2.TouchReleasedState)
        assertEquals(DriveStateValues.fromState(car(ActionState.READY_TO_START)), reported.last())
    }

    @Test
    fun `the car driving on after the user let go is stopped, and the key leaving the car's range is the drive's fault`() {
        val machine = DriveStateMachine4(initial).stateMachine
        machine.start(null, callback)
        machine.processInput(DataEvent(ActionKind.DRIVE_START_PARKING))
        assertTrue(machine.currentState is DriveStateMachine4.StoppingParkingState)
        machine.processInput(car(ActionState.IN_PROGRESS))
        assertTrue(machine.currentState is DriveStateMachine4.PausingState)
        assertEquals(emptyList<Any>(), effects)
        machine.processInput(DataEvent(ActionKind.DRIVE_STOP_PARKING))
        assertTrue(machine.currentState is DriveStateMachine4.ConditionalParkingState)
        machine.processInput(car(ActionState.IN_PROGRESS))
        assertEquals(listOf<Any>(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION), effects)
        machine.processInput(car(ActionState.PAUSED, key = KeyStatus.KEY_LEAVING_RANGE))
        assertTrue(machine.currentState is DriveStateMachine4.FaultHandlingState)
        assertEquals(2, effects.size)
    }

    @Test
    fun `a scenario the user picks is driven to until the car reports it selected`() {
        val machine = ScenarioSelectionMachine(initial).stateMachine
        machine.start(null, callback)
        assertTrue(machine.currentState is ScenarioSelectionMachine.DrivingScenarioState)
        machine.processInput(scenario(Maneuver.FORWARDS))
        assertTrue(machine.currentState is ScenarioSelectionMachine.ForwardsScenarioState)
        machine.processInput(DataEvent(ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_LEFT_PERPENDICULAR))
        val driving = machine.currentState as ScenarioSelectionMachine.DrivingScenarioState
        assertEquals(Maneuver.FORWARDS to Maneuver.FORWARDS_LEFT_PERPENDICULAR, driving.currentScenario to driving.targetScenario)
        machine.processInput(scenario(Maneuver.FORWARDS))
        assertTrue(machine.currentState is ScenarioSelectionMachine.DrivingScenarioState)
        machine.processInput(scenario(Maneuver.FORWARDS_LEFT_PERPENDICULAR))
        val selected = machine.currentState as ScenarioSelectionMachine.ForwardsScenarioState
        assertEquals(Maneuver.FORWARDS_LEFT_PERPENDICULAR, selected.currentScenario)
    }

    private fun scenario(selected: Maneuver) = DriveStateChangedEvent(VehicleStateData(ActionState.PAUSED, keyStatus = KeyStatus.KEY_IN_RANGE, scenario = selected))
}
