/*
 * Round-trips the car messages through their bit-packed encoders and decoders, with fields at the
 * edges of their ranges so that an overlap or a field that is too narrow would change a decoded
 * value. It also checks the payload length two codecs produce and the null returned for a
 * wrong-sized payload in two of them. Beyond the codecs it covers the protocol version rule and
 * the hit test that maps a touch point to a TouchCell. It also covers how PercentageValue's
 * Invalid and Unknown variants drive the window status checks.
 */
package unnamed

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The car messages' bit-packed codecs, the protocol version rule and the touch hit test. */
class CarMessageCodecTest {

    @Test
    fun highPrioMessageRoundTripsEveryFieldAtItsTopValue() {
        // Every field is at its top value, so its highest bits are set; equality after the decode
        // shows that no field spills into its neighbour.
        val message = C2PHighPrioMessageExtendedMLB(
            ActionState.FINISHED, ObstacleStatus.DETECTED, KeyRange.KEY_OUT_OF_RANGE, true,
            DriveStopReason.KAB_VOKO_VKM_OFF, HandbrakeStatus.APPLIED, EngineStatus.RUNNING,
            GearStatus.DRIVE, DdaStatus.ERROR,
        )
        val bytes = message.encode()
        assertEquals(C2PHighPrioMessageExtendedMLB.PAYLOAD_SIZE, bytes.size)
        assertEquals(message, C2PHighPrioMessageExtendedMLB.COMPANION.decode(bytes))
        // All fields at their first value pack to zero bits.
        val initial = C2PHighPrioMessageExtendedMLB(
            ActionState.INIT, ObstacleStatus.NOT_DETECTED, KeyRange.INIT, false, DriveStopReason.NO_REASON,
            HandbrakeStatus.INIT, EngineStatus.NOT_RUNNING, GearStatus.INIT, DdaStatus.INIT,
        )
        // All nine fields at zero fill exactly four zero bytes, so PAYLOAD_SIZE checked above is
        // 4.
        assertArrayEquals(ByteArray(4), initial.encode())
        // One byte too many is refused with null instead of being read from the first four.
        assertNull(C2PHighPrioMessageExtendedMLB.COMPANION.decode(ByteArray(5)))
    }

    @Test
    fun trajectoryRoundTripsThirteenBitCoordinatesAtBothEdges() {
        // The coordinates cycle through 8191, 0, 1 and 8190: 8191 is 2^13 - 1, the largest
        // thirteen-bit value, and 1 and 8190 lie one step inside each edge.
        val message = C2PNormalPrioTrajectoryInfoMLB(
            15, LatestMove.LAST_MOVE, DrivingDirection.BACKWARD, 8191, 0, 1023,
            8191, 0, 1, 8190, 8191, 0, 1, 8190, 8191, 0, 1, 8190, 8191, 0, 1, 8190, 8191, 0,
        )
        val decoded = C2PNormalPrioTrajectoryInfoMLB.CODEC.decode(message.encode())
        assertEquals(message, decoded)
        assertEquals(8191, decoded!!.p9PosX)
        assertEquals(1023, decoded.vehicleAngle)
    }

    @Test
    fun staticInfoAndVehicleDataKeepUnsignedBytesAndFlags() {
        // 255.toByte() is -1 as a signed byte, and equality after parsing shows the raw byte is
        // kept; a three-byte payload is too short and parses to null.
        val info = StaticInfoResponse(255.toByte(), 4, 0, RunState.ERROR)
        assertEquals(info, StaticInfoResponse.PARSER.parse(info.encode()))
        assertNull(StaticInfoResponse.PARSER.parse(ByteArray(3)))

        // Mixed true and false flags show that each flag keeps its own position.
        val vehicle = ControlInput(1, 255.toByte(), 7, true, false, true, true)
        assertEquals(vehicle, ControlInput.decoder.decode(vehicle.encode()))
    }

    @Test
    fun trajectoryMetadataRoundTripsAndComfortRequestSetsBitZero() {
        val metadata = ParkingTrajectoryMetadata(15, 0, 15, 1, 8191, 8191, 1, 1023)
        val bytes = metadata.encode()
        assertEquals(ParkingTrajectoryMetadata.PAYLOAD_LENGTH, bytes.size)
        // codec has a wider declared type, so it is cast to the Companion to reach fromPayload.
        assertEquals(metadata, (metadata.codec as ParkingTrajectoryMetadata.Companion).fromPayload(bytes))

        // The comfort request is the lowest bit of a single byte: true encodes as 1, false as 0.
        assertArrayEquals(byteArrayOf(1), ParkingComfortMessage(true).encode())
        assertArrayEquals(byteArrayOf(0), ParkingComfortMessage(false).encode())
    }

    /**
     * Implementing the interface through its getters lets each check give any major and minor.
     */
    private fun version(major: Int, minor: Int) = object : ProtocolVersion {
        override fun getMajor() = major
        override fun getMinor() = minor
    }

    @Test
    fun protocolVersionsFromOnePointFourAreSupported() {
        // The major part is compared first: 1.3 and 0.9 fall below 1.4, while 2.0 passes although
        // its minor is 0.
        assertFalse(ProtocolVersionKt.isSupported(version(1, 3)))
        assertTrue(ProtocolVersionKt.isSupported(version(1, 4)))
        assertTrue(ProtocolVersionKt.isSupported(version(2, 0)))
        assertFalse(ProtocolVersionKt.isSupported(version(0, 9)))
    }

    @Test
    fun touchHitsTheFirstCellHoldingThePointEdgesIncluded() {
        val left = TouchCell(1, Point2(0f, 0f), Point2(100f, 100f))
        val right = TouchCell(2, Point2(100f, 0f), Point2(200f, 100f))
        val cells = listOf(left, right)
        // (100, 100) lies on both cells' shared edge, so edges count as inside; left comes first
        // in the list and wins.
        assertSame(left, TouchHitTesting.findTouchedItem(cells, Point2(100f, 100f)))
        // y = 0 is the right cell's top edge and still counts as a hit.
        assertSame(right, TouchHitTesting.findTouchedItem(cells, Point2(150f, 0f)))
        // y = 100.5 lies below both cells, so no cell is hit and the result is an item with id 0,
        // not null.
        assertEquals(0, TouchHitTesting.findTouchedItem(cells, Point2(150f, 100.5f)).id)
    }

    @Test
    fun vehicleInfoKeepsWindowPercentagesAndMarksRawValuesAboveAHundredInvalid() {
        // The windows mix the edge values 100 and 0 with the raw Invalid values 255 and 127.
        val message = VehicleInfoMessage(
            true, false, true, false, true, false, true, false, true, false, true, false, true,
            ActiveRemoteSystem.REMOTE_PARK_ASSIST, ActiveControlElement.KEY, PercentageValue.Value(100),
            PercentageValue.Value(0), PercentageValue.Invalid(255), PercentageValue.Value(57),
            PercentageValue.Invalid(127), SunroofMode.Tilting,
        )
        val decoded = (message.codec as VehicleInfoMessage.Companion).decode(message.encode())!!
        assertEquals(message, decoded)
        // With Invalid values among the windows, this check reports true.
        assertTrue(decoded.hasInvalidWindowOrSunroofStatus())
    }

    @Test
    fun maneuverInfoRoundTripsAndUnknownWindowsMakeTheStatusPartial() {
        // Only the rear window varies between the two messages, so the two decodes differ in that
        // field alone.
        fun message(rearWindow: PercentageValue) = ParkingManeuverInfoMessage(
            Side.STRAIGHT, Mode.PERPENDICULAR, ParkingPhase.CUSTOM_DRIVE, Phase.BACKWARD, ParkingReversible.REVERSIBLE,
            PercentageValue.Value(100), 0, 0, PercentageValue.Value(0), PercentageValue.Value(100),
            PercentageValue.Value(1), PercentageValue.Value(99), rearWindow, true, true, false, false, true, true, false, true,
        )
        val codec = ParkingManeuverInfoMessage.Companion
        val known = codec.decode(message(PercentageValue.Value(100)).encode())!!
        assertEquals(message(PercentageValue.Value(100)), known)
        assertFalse(known.hasPartialWindowStatus())
        // Unknown keeps its raw 254 through encoding, and one unknown window is enough to make the
        // status partial.
        val unknown = codec.decode(message(PercentageValue.Unknown(254)).encode())!!
        assertEquals(PercentageValue.Unknown(254), unknown.windowStatusDriverSideRear)
        assertTrue(unknown.hasPartialWindowStatus())
    }

    @Test
    fun mebVehicleInfoKeepsSixteenBitDimensionsUpTo65535() {
        // 65535 is 2^16 - 1 and 32768 sets only the top bit, so reading the dimensions as signed
        // would turn both negative.
        val message = NormalPrioVehicleInfoMessage(
            PercentageValue.Value(100), SunroofMode.Tilting, SunroofMode.Sliding, PercentageValue.Invalid(127), true, false,
            PercentageValue.Value(0), PercentageValue.Value(100), PercentageValue.Invalid(255), PercentageValue.Value(42),
            CentralLockingStatus.VERRIEGELT, CentralLockingStatus.GESICHERT, true, false, true, false, false, true, false, true,
            DoorOpenStatus.ERROR, DoorOpenStatus.OPEN, DoorOpenStatus.CLOSED, DoorOpenStatus.INIT, true, true,
            ValidityState.VALID, ValidityState.INVALID, EngineType.HYBRID, true, WheelBase.LONG_WHEEL_BASE, false, true,
            65535, 0, 32768, 1, 4711,
        )
        val decoded = (message.codec as NormalPrioVehicleInfoMessage.Companion).fromPayload(message.encode())!!
        assertEquals(message, decoded)
        assertEquals(65535, decoded.vehicleLength)
        // The locking statuses set above make isLocked true.
        assertTrue(decoded.isLocked())
    }

    @Test
    fun mebManeuverInfoRoundTripsEachAvailabilityFlagInItsOwnBit() {
        // Every third flag is true (indices 0, 3, 6, 9, 12 and 15), and the last is passed as true
        // separately, so flag bits that were swapped or shifted would change the decoded value.
        val flags = BooleanArray(18) { it % 3 == 0 }
        val message = NormalPrioManeuverInfoMessage(
            ParkingManeuverDirectionSideStatus.TRAINED_PARKING_OUT, ParkingManeuverType.CUSTOM_DRIVE, CustomDriveAvailability.POSSIBLE,
            ParkingManeuverDirectionSideAvailability(
                flags[0], flags[1], flags[2], flags[3], flags[4], flags[5], flags[6], flags[7], flags[8],
                flags[9], flags[10], flags[11], flags[12], flags[13], flags[14], flags[15], flags[16], true,
            ),
            ParkingManeuverAvailability(true, false, true, false, true), ParkingReversibleAvailability.REVERSIBLE,
            StandStillStatus(true, false, false, true), DriveReadinessRequestMode.REQUESTED, KeyStatus.KEY_OUT_OF_RANGE,
            ObstacleDetectedStatus.DETECTED, RemoteFunctionStatus.ACTIVE, 127, DegradationStatus.DEGRADED,
        )
        assertEquals(message, NormalPrioManeuverInfoMessage.Companion.decode(message.encode()))
    }
}
