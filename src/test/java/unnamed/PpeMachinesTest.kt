package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The PPE drive machine (ActivationState's function states and TransitionHandler's rule over them); nothing in the app starts it yet. */
class PpeMachinesTest {
    private val effects = mutableListOf<Any>()
    private val reported = mutableListOf<VehicleStatusErrorInterruptor>()
    private val callback = object : StateMachine.StateCallback {
        override fun onStateValuesChange(values: VehicleStatusErrorInterruptor) { reported += values }
        override fun onSideEffect(sideEffect: Any) { effects += sideEffect }
        override fun onStateChange(stateChangeInformation: StateChangeInformation) {}
        override fun onSafetyInstructionChanged(safetyInstructionStatus: AcceptanceStatus) {}
    }

    private fun car(status: ActionState, reason: DriveStopReason = DriveStopReason.NO_REASON) =
        DriveStateChangedEvent(VehicleStateData(status, stoppingReason = reason))

    @Test
    fun `the PPE drive pauses on the driver's stop, and a stopping reason of the car stops the drive and its activation`() {
        val machine = ActivationState(MachineValues.getDefault()).getStateHolder()
        machine.start(null, callback)
        assertTrue(machine.currentState is ActivationState.StartingDriveState)
        machine.processInput(car(ActionState.IN_PROGRESS))
        assertTrue(machine.currentState is ActivationState.ActiveState)
        machine.processInput(DataEvent(ActionKind.DRIVE_STOP_PARKING))
        assertTrue(machine.currentState is ActivationState.PausedState)
        machine.processInput(car(ActionState.PAUSED, DriveStopReason.DOORS_AND_FLAPS))
        assertTrue(machine.currentState is ActivationState.ReasonState)
        assertEquals(listOf<Any>(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION), effects)
        assertEquals(DriveStopReason.DOORS_AND_FLAPS, (reported.last() as MachineValues).stoppingReasonStatus)
    }
}
