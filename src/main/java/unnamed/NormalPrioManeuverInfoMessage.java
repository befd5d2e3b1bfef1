/*
 * Fixed-size message that packs parking maneuver details and vehicle status into the first 55 bits
 * of a 7-byte payload, with every field placed by one of the static BitField constants at the end
 * of the class. encode writes enum ordinals, the raw progressBar value and single-bit flags into a
 * new buffer. The nested codec's decode reads the same BitFields back and rebuilds an instance,
 * and returns null when the payload length is not 7. All thirteen fields are final, and equals,
 * hashCode and toString cover each of them. Every instance hands out the one static codec,
 * Companion, through getCodec.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

import static unnamed.BitPacketUtils.copyBytes;
import static unnamed.BitPacketUtils.copyBytesImmutable;
import static unnamed.BitPacketUtils.getBool;
import static unnamed.BitPacketUtils.getInt;
import static unnamed.BitPacketUtils.setBool;
import static unnamed.BitPacketUtils.setUIntBits;
import static unnamed.ByteArrays.allocate;

/**
 * C2P NormalPrioManeuverInfo Message, PPE payload
 */
public final class NormalPrioManeuverInfoMessage implements EncodableMessage {

    /* Parking maneuver details */

    public final ParkingManeuverDirectionSideStatus parkingManeuverDirectionSideStatus;

    public final ParkingManeuverType parkingManeuverType;

    public final CustomDriveAvailability customDriveAvailability;

    /**
     * Eighteen independent flags, one for each isDirectionSideFlag accessor, stored in bits 9 to
     * 26.
     */
    public final ParkingManeuverDirectionSideAvailability parkingManeuverDirectionSideAvailability;

    public final ParkingManeuverAvailability parkingManeuverTypeAvailability;

    public final ParkingReversibleAvailability parkingReversibleAvailability;

    /* Vehicle status */

    public final StandStillStatus standStillStatus;

    public final DriveReadinessRequestMode driveReadinessRequestMode;

    public final KeyStatus keyStatus;

    public final ObstacleDetectedStatus obstacleDetectedStatus;

    public final RemoteFunctionStatus remoteFunctionStatus;

    /**
     * Kept as a plain int rather than an enum and written unchanged into a 7-bit field, so the
     * meaningful range is 0 to 127. The defaulting constructor uses 127, the top of that range.
     */
    public final int progressBar;

    public final DegradationStatus degradationStatus;

    /**
     * Stores each argument as given, with no checks. encode calls ordinal() or an accessor on
     * every object field, and hashCode calls hashCode on them, so callers must pass non-null
     * values.
     */
    public NormalPrioManeuverInfoMessage(ParkingManeuverDirectionSideStatus parkingManeuverDirectionSideStatus,
                                         ParkingManeuverType parkingManeuverType,
                                         CustomDriveAvailability customDriveAvailability,
                                         ParkingManeuverDirectionSideAvailability parkingManeuverDirectionSideAvailability,
                                         ParkingManeuverAvailability parkingManeuverTypeAvailability,
                                         ParkingReversibleAvailability parkingReversibleAvailability,
                                         StandStillStatus standStillStatus,
                                         DriveReadinessRequestMode driveReadinessRequestMode,
                                         KeyStatus keyStatus,
                                         ObstacleDetectedStatus obstacleDetectedStatus,
                                         RemoteFunctionStatus remoteFunctionStatus,
                                         int progressBar,
                                         DegradationStatus degradationStatus) {

        this.parkingManeuverDirectionSideStatus = parkingManeuverDirectionSideStatus;
        this.parkingManeuverType = parkingManeuverType;
        this.customDriveAvailability = customDriveAvailability;
        this.parkingManeuverDirectionSideAvailability = parkingManeuverDirectionSideAvailability;
        this.parkingManeuverTypeAvailability = parkingManeuverTypeAvailability;
        this.parkingReversibleAvailability = parkingReversibleAvailability;
        this.standStillStatus = standStillStatus;
        this.driveReadinessRequestMode = driveReadinessRequestMode;
        this.keyStatus = keyStatus;
        this.obstacleDetectedStatus = obstacleDetectedStatus;
        this.remoteFunctionStatus = remoteFunctionStatus;
        this.progressBar = progressBar;
        this.degradationStatus = degradationStatus;
    }

    /* Each set bit of defaultsMask replaces the matching argument by its default value */
    public NormalPrioManeuverInfoMessage(ParkingManeuverDirectionSideStatus parkingManeuverDirectionSideStatus,
                                         ParkingManeuverType parkingManeuverType,
                                         CustomDriveAvailability customDriveAvailability,
                                         ParkingManeuverDirectionSideAvailability parkingManeuverDirectionSideAvailability,
                                         ParkingManeuverAvailability parkingManeuverTypeAvailability,
                                         ParkingReversibleAvailability parkingReversibleAvailability,
                                         StandStillStatus standStillStatus,
                                         DriveReadinessRequestMode driveReadinessRequestMode,
                                         KeyStatus keyStatus,
                                         ObstacleDetectedStatus obstacleDetectedStatus,
                                         RemoteFunctionStatus remoteFunctionStatus,
                                         int progressBar,
                                         DegradationStatus degradationStatus,
                                         int defaultsMask,
                                         DefaultConstructorMarker marker) {
        // Follows Kotlin's defaulting-constructor pattern: bit n of defaultsMask stands for
        // parameter n in declaration order, and marker only keeps the signature distinct. For
        // example, mask 0x801 replaces parkingManeuverDirectionSideStatus with INIT (bit 0x1) and
        // progressBar with 127 (bit 0x800), and keeps the other eleven arguments. The nested
        // defaults call their own defaulting constructors with all-ones masks, so every flag there
        // takes its class default: 262143 is 2^18−1 for the 18 direction-side flags, 31 covers
        // five type flags and 15 covers four stand-still flags.
        this((defaultsMask & 0x1) != 0 ? ParkingManeuverDirectionSideStatus.INIT : parkingManeuverDirectionSideStatus,
                (defaultsMask & 0x2) != 0 ? ParkingManeuverType.INIT : parkingManeuverType,
                (defaultsMask & 0x4) != 0 ? CustomDriveAvailability.NOT_POSSIBLE : customDriveAvailability,
                (defaultsMask & 0x8) != 0
                        ? new ParkingManeuverDirectionSideAvailability(false, false, false, false, false, false, false,
                        false, false, false, false, false, false, false, false, false, false, false, 262143, null)
                        : parkingManeuverDirectionSideAvailability,
                (defaultsMask & 0x10) != 0
                        ? new ParkingManeuverAvailability(false, false, false, false, false, 31, null)
                        : parkingManeuverTypeAvailability,
                (defaultsMask & 0x20) != 0 ? ParkingReversibleAvailability.NOT_REVERSIBLE : parkingReversibleAvailability,
                (defaultsMask & 0x40) != 0 ? new StandStillStatus(false, false, false, false, 15, null) : standStillStatus,
                (defaultsMask & 0x80) != 0 ? DriveReadinessRequestMode.INIT : driveReadinessRequestMode,
                (defaultsMask & 0x100) != 0 ? KeyStatus.INIT : keyStatus,
                (defaultsMask & 0x200) != 0 ? ObstacleDetectedStatus.NOT_DETECTED : obstacleDetectedStatus,
                (defaultsMask & 0x400) != 0 ? RemoteFunctionStatus.NO_SYSTEM : remoteFunctionStatus,
                (defaultsMask & 0x800) != 0 ? 127 : progressBar,
                (defaultsMask & 0x1000) != 0 ? DegradationStatus.NONE : degradationStatus);
    }

    /**
     * Holds no state and converts a 7-byte payload into a message. Encoding is done by the
     * message's own encode, so both directions share the BitField table.
     */
    public static final class NormalPrioManeuverInfoCodec implements MessageCodec {

        /**
         * The identifiers come from the message's static constants: the version byte is MESSAGE_ID
         * (4), and the message key below is DATA_VERSION.
         */
        @Override
        public byte getVersion() {
            return MESSAGE_ID;
        }

        @Override
        public long getMessageKey() {
            return DATA_VERSION;
        }

        /**
         * decode accepts only payloads of exactly this length, 7 bytes, which is room for the 55
         * bits the BitFields occupy.
         */
        public int getPayloadSize() {
            return PAYLOAD_SIZE;
        }

        /**
         * Reads each field from the same BitField that encode writes it to. Enums are rebuilt by
         * looking up the raw integer in that enum's valuesByCode(), while encode writes ordinal(),
         * so a value survives a round trip only when its code equals its ordinal.
         */
        public final NormalPrioManeuverInfoMessage decode(byte[] payload) {
            // A payload that is too short or too long yields null rather than an exception. A null
            // payload throws here when its length is read.
            if (payload.length != getPayloadSize()) {
                return null;
            }

            byte[] bytes = copyBytesImmutable(payload);

            // The 18 flags are passed by position in the order D, P, J, B, N, H, F, L, C, O, I, A,
            // M, G, E, K, R, Q. That order must match the constructor's parameter order, because
            // encode writes each flag by accessor name and a mismatch would swap flags on the way
            // back.
            ParkingManeuverDirectionSideAvailability parkingManeuverDirectionSideAvailability =
                    new ParkingManeuverDirectionSideAvailability(
                            getBool(bytes, DIRECTION_SIDE_FLAG_D), getBool(bytes, DIRECTION_SIDE_FLAG_P),
                            getBool(bytes, DIRECTION_SIDE_FLAG_J), getBool(bytes, DIRECTION_SIDE_FLAG_B),
                            getBool(bytes, DIRECTION_SIDE_FLAG_N), getBool(bytes, DIRECTION_SIDE_FLAG_H),
                            getBool(bytes, DIRECTION_SIDE_FLAG_F), getBool(bytes, DIRECTION_SIDE_FLAG_L),
                            getBool(bytes, DIRECTION_SIDE_FLAG_C), getBool(bytes, DIRECTION_SIDE_FLAG_O),
                            getBool(bytes, DIRECTION_SIDE_FLAG_I), getBool(bytes, DIRECTION_SIDE_FLAG_A),
                            getBool(bytes, DIRECTION_SIDE_FLAG_M), getBool(bytes, DIRECTION_SIDE_FLAG_G),
                            getBool(bytes, DIRECTION_SIDE_FLAG_E), getBool(bytes, DIRECTION_SIDE_FLAG_K),
                            getBool(bytes, DIRECTION_SIDE_FLAG_R), getBool(bytes, DIRECTION_SIDE_FLAG_Q)
                    );

            // Arguments follow the primary constructor's order. The two flag holders take their
            // flags by position, C, D, B, A, E for type availability and B, A, D, C for
            // stand-still, which is the same pairing encode uses. progressBar is the only field
            // passed through as a raw integer.
            return new NormalPrioManeuverInfoMessage(
                    ParkingManeuverDirectionSideStatus.valuesByCode().get(
                            getInt(bytes, PARKING_MANEUVER_DIRECTION_SIDE_STATUS_BITS)
                    ),
                    ParkingManeuverType.valuesByCode().get(getInt(bytes, PARKING_MANEUVER_TYPE_BITS)),
                    CustomDriveAvailability.valuesByCode().get(getInt(bytes, CUSTOM_DRIVE_AVAILABILITY_BITS)),
                    parkingManeuverDirectionSideAvailability,
                    new ParkingManeuverAvailability(
                            getBool(bytes, TYPE_FLAG_C), getBool(bytes, TYPE_FLAG_D),
                            getBool(bytes, TYPE_FLAG_B), getBool(bytes, TYPE_FLAG_A),
                            getBool(bytes, TYPE_FLAG_E)
                    ),
                    ParkingReversibleAvailability.valuesByCode().get(getInt(bytes, PARKING_REVERSIBLE_AVAILABILITY)),
                    new StandStillStatus(
                            getBool(bytes, STAND_STILL_FLAG_B), getBool(bytes, STAND_STILL_FLAG_A),
                            getBool(bytes, STAND_STILL_FLAG_D), getBool(bytes, STAND_STILL_FLAG_C)
                    ),
                    DriveReadinessRequestMode.valuesByCode().get(getInt(bytes, DRIVE_READINESS_REQUEST_MODE)),
                    KeyStatus.valuesByCode().get(getInt(bytes, KEY_STATUS_BITS_VALUE)),
                    ObstacleDetectedStatus.valuesByCode().get(getInt(bytes, OBSTACLE_DETECTED_STATUS_BITS)),
                    RemoteFunctionStatus.valuesByCode().get(getInt(bytes, REMOTE_FUNCTION_STATUS_BITS)),
                    getInt(bytes, PROGRESS_BAR_BITS),
                    DegradationStatus.valuesByCode().get(getInt(bytes, DEGRADATION_STATUS_BITS))
            );
        }
    }

    /**
     * Accessors exist for eight of the fields; encode reads the other five
     * (customDriveAvailability, driveReadinessRequestMode, remoteFunctionStatus, progressBar,
     * degradationStatus) directly.
     */
    public final ParkingManeuverDirectionSideStatus parkingManeuverDirectionSideStatus() {
        return parkingManeuverDirectionSideStatus;
    }

    public final ParkingManeuverType parkingManeuverType() {
        return parkingManeuverType;
    }

    public final ParkingManeuverDirectionSideAvailability parkingManeuverDirectionSideAvailability() {
        return parkingManeuverDirectionSideAvailability;
    }

    public final ParkingReversibleAvailability parkingReversibleAvailability() {
        return parkingReversibleAvailability;
    }

    public final StandStillStatus standStillStatus() {
        return standStillStatus;
    }

    public final KeyStatus keyStatus() {
        return keyStatus;
    }

    public final ObstacleDetectedStatus obstacleDetectedStatus() {
        return obstacleDetectedStatus;
    }

    public final ParkingManeuverAvailability parkingManeuverTypeAvailability() {
        return parkingManeuverTypeAvailability;
    }

    /**
     * Each setUIntBits call writes an ordinal or progressBar into its BitField, and each setBool
     * writes one flag into a 1-bit field. No two fields share a bit, so the calls could run in any
     * order without overwriting each other. For example, a parkingManeuverType with ordinal 2 goes
     * into the 3-bit field that starts at bit 5, and an ordinal of 8 or more would not fit in it.
     */
    @Override
    public byte[] encode() {
        // The buffer has PAYLOAD_SIZE bytes, the same length decode checks for.
        byte[] bytes = allocate(PAYLOAD_SIZE);

        /* Parking maneuver details */
        setUIntBits(bytes, parkingManeuverDirectionSideStatus().ordinal(), PARKING_MANEUVER_DIRECTION_SIDE_STATUS_BITS);
        setUIntBits(bytes, parkingManeuverType().ordinal(), PARKING_MANEUVER_TYPE_BITS);

        setUIntBits(bytes, customDriveAvailability.ordinal(), CUSTOM_DRIVE_AVAILABILITY_BITS);

        /* Direction side flags */
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagD(), DIRECTION_SIDE_FLAG_D);
        // The flags are written at ascending bit positions 9 through 26, in the order of the
        // BitField table.
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagP(), DIRECTION_SIDE_FLAG_P);
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagJ(), DIRECTION_SIDE_FLAG_J);
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagB(), DIRECTION_SIDE_FLAG_B);
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagN(), DIRECTION_SIDE_FLAG_N);
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagH(), DIRECTION_SIDE_FLAG_H);
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagF(), DIRECTION_SIDE_FLAG_F);
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagL(), DIRECTION_SIDE_FLAG_L);
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagC(), DIRECTION_SIDE_FLAG_C);
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagO(), DIRECTION_SIDE_FLAG_O);
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagI(), DIRECTION_SIDE_FLAG_I);
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagA(), DIRECTION_SIDE_FLAG_A);
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagM(), DIRECTION_SIDE_FLAG_M);
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagG(), DIRECTION_SIDE_FLAG_G);
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagE(), DIRECTION_SIDE_FLAG_E);
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagK(), DIRECTION_SIDE_FLAG_K);
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagR(), DIRECTION_SIDE_FLAG_R);
        setBool(bytes, parkingManeuverDirectionSideAvailability().isDirectionSideFlagQ(), DIRECTION_SIDE_FLAG_Q);


        /* Type flags */
        setBool(bytes, parkingManeuverTypeAvailability().isParallelManeuverAvailable(), TYPE_FLAG_C);
        // Each accessor here is paired with a lettered BitField: C is parallel, D perpendicular, B
        // garage, A basic and E tpa. The pairing has to agree with the positional order C, D, B,
        // A, E that decode passes to ParkingManeuverAvailability.
        setBool(bytes, parkingManeuverTypeAvailability().isPerpendicularManeuverAvailable(), TYPE_FLAG_D);
        setBool(bytes, parkingManeuverTypeAvailability().isGarageManeuverAvailable(), TYPE_FLAG_B);
        setBool(bytes, parkingManeuverTypeAvailability().isBasicManeuverAvailable(), TYPE_FLAG_A);
        setBool(bytes, parkingManeuverTypeAvailability().isTpaManeuverAvailable(), TYPE_FLAG_E);

        /* Parking maneuver reversible availability */
        setUIntBits(bytes, parkingReversibleAvailability().ordinal(), PARKING_REVERSIBLE_AVAILABILITY);

        /* Stand still status */
        setBool(bytes, standStillStatus().isStandStillFlagB(), STAND_STILL_FLAG_B);
        // The stand-still flags go to bits 33 to 36 in the order B, A, D, C, the same order decode
        // passes to StandStillStatus.
        setBool(bytes, standStillStatus().isStandStillFlagA(), STAND_STILL_FLAG_A);
        setBool(bytes, standStillStatus().isStandStillFlagD(), STAND_STILL_FLAG_D);
        setBool(bytes, standStillStatus().isStandStillFlagC(), STAND_STILL_FLAG_C);

        /* Other */
        setUIntBits(bytes, driveReadinessRequestMode.ordinal(), DRIVE_READINESS_REQUEST_MODE);
        setUIntBits(bytes, keyStatus().ordinal(), KEY_STATUS_BITS_VALUE);
        setUIntBits(bytes, obstacleDetectedStatus().ordinal(), OBSTACLE_DETECTED_STATUS_BITS);
        setUIntBits(bytes, remoteFunctionStatus.ordinal(), REMOTE_FUNCTION_STATUS_BITS);
        // Written as a raw unsigned value, not an ordinal. The 7-bit field holds 0 to 127.
        setUIntBits(bytes, progressBar, PROGRESS_BAR_BITS);
        setUIntBits(bytes, degradationStatus.ordinal(), DEGRADATION_STATUS_BITS);

        return copyBytes(bytes);
    }

    /**
     * Every instance returns the same codec object, through the serializer field.
     */
    @Override
    public MessageCodec getCodec() {
        return serializer;
    }
    /**
     * Points each instance at the single static Companion codec, which is created during class
     * initialization.
     */
    public final MessageCodec serializer = Companion;

    public static final NormalPrioManeuverInfoCodec Companion = new NormalPrioManeuverInfoCodec();

    /**
     * Enums are compared by identity and the three flag holders by Objects.equals, so equality for
     * those depends on their own equals. progressBar is compared as an int.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(other instanceof NormalPrioManeuverInfoMessage)) {
            return false;
        }
        else {
            NormalPrioManeuverInfoMessage that = (NormalPrioManeuverInfoMessage) other;
            return this.parkingManeuverDirectionSideStatus == that.parkingManeuverDirectionSideStatus
                    && this.parkingManeuverType == that.parkingManeuverType
                    && this.customDriveAvailability == that.customDriveAvailability
                    && Objects.equals(this.parkingManeuverDirectionSideAvailability, that.parkingManeuverDirectionSideAvailability)
                    && Objects.equals(this.parkingManeuverTypeAvailability, that.parkingManeuverTypeAvailability)
                    && this.parkingReversibleAvailability == that.parkingReversibleAvailability
                    && Objects.equals(this.standStillStatus, that.standStillStatus)
                    && this.driveReadinessRequestMode == that.driveReadinessRequestMode
                    && this.keyStatus == that.keyStatus
                    && this.obstacleDetectedStatus == that.obstacleDetectedStatus
                    && this.remoteFunctionStatus == that.remoteFunctionStatus
                    && this.progressBar == that.progressBar
                    && this.degradationStatus == that.degradationStatus;
        }
    }

    /**
     * Combines the same thirteen fields as equals in a multiply-by-31 chain, and overflow simply
     * wraps around. Equal messages get equal hashes as long as the nested flag holders' hashCode
     * agrees with their equals.
     */
    @Override
    public int hashCode() {
        return ((((((((((((parkingManeuverDirectionSideStatus.hashCode() * 31
                + parkingManeuverType.hashCode()) * 31
                + customDriveAvailability.hashCode()) * 31
                + parkingManeuverDirectionSideAvailability.hashCode()) * 31
                + parkingManeuverTypeAvailability.hashCode()) * 31
                + parkingReversibleAvailability.hashCode()) * 31
                + standStillStatus.hashCode()) * 31
                + driveReadinessRequestMode.hashCode()) * 31
                + keyStatus.hashCode()) * 31
                + obstacleDetectedStatus.hashCode()) * 31
                + remoteFunctionStatus.hashCode()) * 31
                + Integer.hashCode(progressBar)) * 31
                + degradationStatus.hashCode());
    }

    @Override
    public String toString() {
        return "C2PNormalPrioManeuverInfoMessagePPE(parkingManeuverDirectionSideStatus=" + parkingManeuverDirectionSideStatus + ", parkingManeuverType=" + parkingManeuverType + ", customDriveAvailability=" + customDriveAvailability + ", parkingManeuverDirectionSideAvailability=" + parkingManeuverDirectionSideAvailability + ", parkingManeuverTypeAvailability=" + parkingManeuverTypeAvailability + ", parkingReversibleAvailability=" + parkingReversibleAvailability + ", standStillStatus=" + standStillStatus + ", driveReadinessRequestMode=" + driveReadinessRequestMode + ", keyStatus=" + keyStatus + ", obstacleDetectedStatus=" + obstacleDetectedStatus + ", remoteFunctionStatus=" + remoteFunctionStatus + ", progressBar=" + progressBar + ", degradationStatus=" + degradationStatus + ')';
    }

    public static final byte MESSAGE_TYPE_ID = (byte) 34;

    /**
     * This value is returned as the codec's message key.
     */
    public static final long DATA_VERSION = 5931311086597832704L;

    /**
     * This value is returned as the codec's version byte.
     */
    public static final byte MESSAGE_ID = (byte) 4;
    /**
     * Seven bytes give 56 bits. The last field ends at bit 54, which leaves bit 55 unassigned.
     */
    public static final int PAYLOAD_SIZE = 7;

    /**
     * Each BitField is read as (start bit, width), because every start equals the previous start
     * plus its width: 0+5=5, 5+3=8, 8+1=9 and so on, up to 52+3=55.
     */
    public static final BitField PARKING_MANEUVER_DIRECTION_SIDE_STATUS_BITS = new BitField(0, 5);

    public static final BitField PARKING_MANEUVER_TYPE_BITS = new BitField(5, 3);

    public static final BitField CUSTOM_DRIVE_AVAILABILITY_BITS = new BitField(8, 1);

    /**
     * Eighteen 1-bit flags at consecutive bits 9 to 26.
     */
    public static final BitField DIRECTION_SIDE_FLAG_D = new BitField(9, 1);
    public static final BitField DIRECTION_SIDE_FLAG_P = new BitField(10, 1);
    public static final BitField DIRECTION_SIDE_FLAG_J = new BitField(11, 1);
    public static final BitField DIRECTION_SIDE_FLAG_B = new BitField(12, 1);
    public static final BitField DIRECTION_SIDE_FLAG_N = new BitField(13, 1);
    public static final BitField DIRECTION_SIDE_FLAG_H = new BitField(14, 1);
    public static final BitField DIRECTION_SIDE_FLAG_F = new BitField(15, 1);
    public static final BitField DIRECTION_SIDE_FLAG_L = new BitField(16, 1);
    public static final BitField DIRECTION_SIDE_FLAG_C = new BitField(17, 1);
    public static final BitField DIRECTION_SIDE_FLAG_O = new BitField(18, 1);
    public static final BitField DIRECTION_SIDE_FLAG_I = new BitField(19, 1);
    public static final BitField DIRECTION_SIDE_FLAG_A = new BitField(20, 1);
    public static final BitField DIRECTION_SIDE_FLAG_M = new BitField(21, 1);
    public static final BitField DIRECTION_SIDE_FLAG_G = new BitField(22, 1);
    public static final BitField DIRECTION_SIDE_FLAG_E = new BitField(23, 1);
    public static final BitField DIRECTION_SIDE_FLAG_K = new BitField(24, 1);
    public static final BitField DIRECTION_SIDE_FLAG_R = new BitField(25, 1);
    public static final BitField DIRECTION_SIDE_FLAG_Q = new BitField(26, 1);

    /**
     * Five 1-bit type flags at bits 27 to 31.
     */
    public static final BitField TYPE_FLAG_C = new BitField(27, 1);
    public static final BitField TYPE_FLAG_D = new BitField(28, 1);
    public static final BitField TYPE_FLAG_B = new BitField(29, 1);
    public static final BitField TYPE_FLAG_A = new BitField(30, 1);
    public static final BitField TYPE_FLAG_E = new BitField(31, 1);

    /**
     * A single bit, so only ordinals 0 and 1 fit.
     */
    public static final BitField PARKING_REVERSIBLE_AVAILABILITY = new BitField(32, 1);

    /**
     * Four 1-bit stand-still flags at bits 33 to 36.
     */
    public static final BitField STAND_STILL_FLAG_B = new BitField(33, 1);
    public static final BitField STAND_STILL_FLAG_A = new BitField(34, 1);
    public static final BitField STAND_STILL_FLAG_D = new BitField(35, 1);
    public static final BitField STAND_STILL_FLAG_C = new BitField(36, 1);

    /**
     * Two bits hold ordinals 0 to 3.
     */
    public static final BitField DRIVE_READINESS_REQUEST_MODE = new BitField(37, 2);

    /**
     * Three bits hold ordinals 0 to 7.
     */
    public static final BitField KEY_STATUS_BITS_VALUE = new BitField(39, 3);

    public static final BitField OBSTACLE_DETECTED_STATUS_BITS = new BitField(42, 1);

    /**
     * Two bits hold ordinals 0 to 3.
     */
    public static final BitField REMOTE_FUNCTION_STATUS_BITS = new BitField(43, 2);

    /**
     * Seven bits hold 0 to 127, the range for progressBar.
     */
    public static final BitField PROGRESS_BAR_BITS = new BitField(45, 7);

    /**
     * Three bits, 52 to 54, the last field in the layout.
     */
    public static final BitField DEGRADATION_STATUS_BITS = new BitField(52, 3);
}
