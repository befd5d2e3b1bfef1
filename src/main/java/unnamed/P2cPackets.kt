package unnamed

/*
 * The phone-to-car (P2C) messages of the MLB parking protocol that P2CMessageController sends and
 * the simulated car (ParkingController) decodes, bit-packed like the car's messages
 * (BitPacketUtils), on the phone addresses Pa0..Pa3 of the RPA service (GenXMappingsKt).
 */

/** A P2C message type: the key of its address on the data channel and its priority byte. */
class P2CDescriptor(val messageId: Int, val priority: Byte) {
    val messageKey: Long = RPA_PHONE_TO_VEHICLE or (messageId.toLong() shl 32)

    private companion object {
        // "RPA" service, phone-to-vehicle direction (0).
        const val RPA_PHONE_TO_VEHICLE = 0x5250410000000000L
    }
}

interface P2CMessage {
    val descriptor: P2CDescriptor

    fun encode(): ByteArray
}

/** Decodes one message type; null for a payload of another length. */
abstract class P2CCodec<T : P2CMessage>(val descriptor: P2CDescriptor, val payloadLength: Int) {
    val messageKey: Long
        get() = descriptor.messageKey

    fun decode(payload: ByteArray): T? = if (payload.size != payloadLength) null else read(payload)

    protected abstract fun read(payload: ByteArray): T
}

private fun ByteArray.bits(offset: Int, length: Int) = BitPacketUtils.getInt(this, BitField(offset, length))

private fun ByteArray.setBits(value: Int, offset: Int, length: Int) = BitPacketUtils.setUIntBits(this, value, BitField(offset, length))

private inline fun <reified E : Enum<E>> ByteArray.enumBits(offset: Int, length: Int): E =
    enumValues<E>().getOrElse(bits(offset, length)) { enumValues<E>()[0] }

enum class StartCommand {
    INIT,
    START,
}

/** The session's start request; START also asks the car to start its engine. */
data class StartPacket(val command: StartCommand = StartCommand.INIT) : P2CMessage {
    override val descriptor get() = CODEC.descriptor

    override fun encode() = ByteArray(1).also { it.setBits(command.ordinal, 0, 1) }

    companion object {
        @JvmField
        val CODEC = object : P2CCodec<StartPacket>(P2CDescriptor(0, 0), 1) {
            override fun read(payload: ByteArray) = StartPacket(payload.enumBits(0, 1))
        }
        val messageKey get() = CODEC.messageKey
    }
}

enum class DriveState2 {
    STOP,
    DRIVE_1,
    DRIVE_2,
    CUSTOM_FINISH,
}

/** The touch diagnosis (unlock) result the phone reports. */
enum class ActionResult {
    INIT,
    ACTION_STARTED,
    ACTION_NOT_STARTED,
    CAR_WAKEUP,
}

/**
 * The cyclic high-priority control packet: drive command, touch diagnosis result, engine start
 * request, the 4-bit alive counter and the touched point in screen pixels.
 */
data class ControlPacket(
    val driveState: DriveState2 = DriveState2.STOP,
    val actionResult: ActionResult = ActionResult.INIT,
    val isEngineStartRequested: Boolean = false,
    val aliveCounter: Int = 0,
    val touchX: Int = 0,
    val touchY: Int = 0,
) : P2CMessage {
    override val descriptor get() = CODEC.descriptor

    val isEngineReady: Boolean
        get() = isEngineStartRequested

    /** The 5-bit touch code the car checks: 31 while no point is touched, else the result's code. */
    fun actionResultCode(): Int = if (touchX == 0 && touchY == 0) NO_TOUCH else actionResult.ordinal

    override fun encode() = ByteArray(PAYLOAD_LENGTH).also {
        it.setBits(driveState.ordinal, 0, 2)
        it.setBits(actionResult.ordinal, 2, 2)
        it.setBits(if (isEngineStartRequested) 1 else 0, 4, 1)
        it.setBits(aliveCounter, 5, 4)
        it.setBits(touchX, 9, 16)
        it.setBits(touchY, 25, 16)
    }

    companion object {
        const val NO_TOUCH = 31
        private const val PAYLOAD_LENGTH = 6

        @JvmField
        val CODEC = object : P2CCodec<ControlPacket>(P2CDescriptor(1, 1), PAYLOAD_LENGTH) {
            override fun read(payload: ByteArray) = ControlPacket(
                payload.enumBits(0, 2),
                payload.enumBits(2, 2),
                payload.bits(4, 1) == 1,
                payload.bits(5, 4),
                payload.bits(9, 16),
                payload.bits(25, 16),
            )
        }
        val messageKey get() = CODEC.messageKey
    }
}

/** Which touch codes the car accepts before and after the touch diagnosis has started. */
object TouchDiagnosisResult {
    fun isOnlyAllowedIfStarted(code: Int) = code == ActionResult.ACTION_STARTED.ordinal || code == ActionResult.ACTION_NOT_STARTED.ordinal

    fun isOnlyAllowedIfNotStarted(code: Int) = code != ActionResult.ACTION_STARTED.ordinal
}

/** The chosen scenario (side, mode, direction, manoeuvre) and the close-windows request. */
data class StatusPacket(
    val side: Side = Side.INIT,
    val mode: Mode = Mode.INIT,
    val phase: Phase = Phase.INIT,
    val parkingManeuverStatus: ParkingPhase = ParkingPhase.INIT,
    val closeWindows: Boolean = false,
) : P2CMessage {
    override val descriptor get() = CODEC.descriptor

    override fun encode() = ByteArray(2).also {
        it.setBits(side.ordinal, 0, 2)
        it.setBits(mode.ordinal, 2, 2)
        it.setBits(phase.ordinal, 4, 2)
        it.setBits(parkingManeuverStatus.ordinal, 6, 2)
        it.setBits(if (closeWindows) 1 else 0, 8, 1)
    }

    companion object {
        @JvmField
        val CODEC = object : P2CCodec<StatusPacket>(P2CDescriptor(2, 0), 2) {
            override fun read(payload: ByteArray) = StatusPacket(
                payload.enumBits(0, 2),
                payload.enumBits(2, 2),
                payload.enumBits(4, 2),
                payload.enumBits(6, 2),
                payload.bits(8, 1) == 1,
            )
        }
        val messageKey get() = CODEC.messageKey
    }
}

/** Tells the car the phone has read its static info and is connected. */
data class ConnectedPacket(val payloadConnected: Boolean) : P2CMessage {
    override val descriptor get() = CODEC.descriptor

    override fun encode() = ByteArray(1).also { it.setBits(if (payloadConnected) 1 else 0, 0, 1) }

    companion object {
        @JvmField
        val CODEC = object : P2CCodec<ConnectedPacket>(P2CDescriptor(3, 0), 1) {
            override fun read(payload: ByteArray) = ConnectedPacket(payload.bits(0, 1) == 1)
        }
    }
}
