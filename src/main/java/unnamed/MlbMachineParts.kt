package unnamed

/*
 * What the MLB state machines (MlbTouchDiagnosisMachine, MlbDriveCorrectionMachine, MlbDriveStateMachine,
 * ScenarioSelectionMachine) read of the car. They read the car
 * as their MEB siblings do (VehicleStateData.kt), from the MLB car's cyclic high-priority message.
 */

/**
 * The MLB car's values as the MLB machines keep them: the function status and the driving status (stopping
 * reason, obstacle, gear, key), with the maneuver and the vehicle. Equal values are not reported again.
 * No MLB message tells a bad connection quality: the link's own quality is not a car value, so it stays false.
 */
data class DriveStateValues(
    val state: ActionState,
    val stoppingReasonStatus: StoppingReasonStatus,
    val obstacleStatus: ObstacleStatus,
    val gearStatus: GearStatus,
    val keyStatus: KeyStatus,
    val isUndoAllowed: Boolean,
    val parkingManeuverActiveStatus: ParkingManeuverActiveStatus,
    val isElectricalVehicle: Boolean,
    /** The maneuver's phase, as the car's maneuver info tells it (the drive screens' parking step). */
    val parkingStep: ParkingPhase = ParkingPhase.INIT,
    val isBadConnectionQuality: Boolean = false,
    /** The car's trajectory message and the side it parks to (its maneuver info), as the drive presenter reads them. */
    val target: C2PNormalPrioTrajectoryInfoMLB? = null,
    val side: ParkingSide = ParkingSide.INIT,
) : VehicleStatusErrorInterruptor {

    /** The car stands while its function is not driving (the drive presenter's stop engine check). */
    val isVehicleStopped: Boolean get() = state != ActionState.IN_PROGRESS && state != ActionState.CUSTOM_DRIVE

    /** Where the car finds the key, as its message tells it. */
    val keyRange: KeyRange get() = KeyRange.valueOf(keyStatus.name)

    /** The car has reported its function's state (the scenario selection's values are there). */
    fun isValuesAvailable(): Boolean = state != ActionState.INIT

    /** The key has left the car's range: the drive waits for it (the machines' fault and pause). */
    fun isKeyOutOfRange(): Boolean = ParkingEnumMappingsKt.isKeyOutOfRange(keyRange)

    override fun toVehicleStatusErrorInterruption(enabled: Boolean, status: Boolean?, forced: Boolean): Interruptions.Interruption =
        Interruptions.MAPPER.interruptionOf(
            StatusMapper.fromStoppingReason(stoppingReasonStatus), ParkingEnumMappingsKt.toSensorStatus(obstacleStatus),
            StatusMapper.fromGear(gearStatus), forced || isKeyOutOfRange(), isBadConnectionQuality, enabled, status,
        )

    companion object {
        /** The values of the car's state that a DriveStateChangedEvent carries. */
        fun fromState(input: DriveStateChangedEvent): DriveStateValues {
            val car = DriveStateReader.statusValues(input)
            return DriveStateValues(
                car.functionStatus, car.stoppingReasonStatus, car.obstacleStatus, car.gearStatus, car.keyStatus,
                car.isUndoPossible, car.parkingManeuverActiveStatus, car.isElectricalVehicle,
                (input.vehicleState as? MlbCarData)?.normalPrioLevel ?: ParkingPhase.INIT,
                target = (input.vehicleState as? MlbCarData)?.trajectoryInfo,
                side = ParkingEnumMappingsKt.toSteeringDirection((input.vehicleState as? MlbCarData)?.normalPrioManeuverInfo?.parkingSideStatus ?: Side.INIT),
            )
        }
    }
}

/** The car's state of a DriveStateChangedEvent, as the MLB machines read it. */
object DriveStatusExtractor {
    /** The car's values: whether the car asks for the touch diagnosis is their isTouched. */
    @JvmStatic
    fun extract(event: DriveStateChangedEvent): VehicleStateData = DriveStateReader.statusValues(event)

    @JvmStatic
    fun getActionState(event: DriveStateChangedEvent): ActionState = TouchEventParser.toFunctionStatus(event)

    @JvmStatic
    fun getStopReason(event: DriveStateChangedEvent): DriveStopReason = ManeuverStatusUtils.getStoppingReason(event)

    /** The car's parking function is still on (ready or driving). */
    @JvmStatic
    fun isDriveActive(event: DriveStateChangedEvent): Boolean = FunctionStatusUtils.isActive(getActionState(event))
}
