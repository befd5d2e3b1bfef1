/*
 * Holds one trajectory message as immutable values (a point count, two enum flags, the vehicle's
 * X, Y and angle, and nine X/Y point pairs) and converts it to and from a packed bit layout.
 * encode writes every value into its BitField slot of a fresh buffer, and the nested codec's
 * decode reads the same slots back, so both directions depend on the one static BitField table.
 * Each instance points at the single shared CODEC, which also reports the size, version byte and
 * message key for this message type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class C2PNormalPrioTrajectoryInfoMLB implements EncodableMessage {

    /**
     * Single codec reached by every instance through the codec field; it keeps no state, so one
     * object serves all messages.
     */
    public static final C2PTrajectoryCodec CODEC = new C2PTrajectoryCodec(null);

    /**
     * decode compares this value with payload.length, so there it acts as a byte count: 35 bytes
     * give 280 bits, enough for the layout below, whose last field ends at bit 263 + 13 = 276.
     */
    public static final int PAYLOAD_SIZE_BITS = 35;
    /**
     * Read as (start bit, width), the fields are contiguous, each start being the previous start
     * plus width: 0+4=4, 4+1=5, 5+1=6, 6+13=19, 19+13=32, 32+10=42, then 13 more per coordinate up
     * to 263. Moving or widening one field means shifting every field after it, and encode and
     * decode both use this table.
     */
    public static final BitField NUMBER_POINTS_FIELD = new BitField(0, 4);
    public static final BitField LATEST_MOVE_FIELD = new BitField(4, 1);
    public static final BitField DRIVING_DIRECTION_FIELD = new BitField(5, 1);
    public static final BitField VEHICLE_POS_X_FIELD = new BitField(6, 13);
    public static final BitField VEHICLE_POS_Y_FIELD = new BitField(19, 13);
    /**
     * A 10-bit field allows 1024 distinct angle codes, against 8192 for each 13-bit coordinate.
     */
    public static final BitField VEHICLE_ANGLE_FIELD = new BitField(32, 10);
    public static final BitField P1_POS_X_FIELD = new BitField(42, 13);
    public static final BitField P1_POS_Y_FIELD = new BitField(55, 13);
    public static final BitField P2_POS_X_FIELD = new BitField(68, 13);
    public static final BitField P2_POS_Y_FIELD = new BitField(81, 13);
    public static final BitField P3_POS_X_FIELD = new BitField(94, 13);
    public static final BitField P3_POS_Y_FIELD = new BitField(107, 13);
    public static final BitField P4_POS_X_FIELD = new BitField(120, 13);
    public static final BitField P4_POS_Y_FIELD = new BitField(133, 13);
    public static final BitField P5_POS_X_FIELD = new BitField(146, 13);
    public static final BitField P5_POS_Y_FIELD = new BitField(159, 13);
    public static final BitField P6_POS_X_FIELD = new BitField(172, 13);
    public static final BitField P6_POS_Y_FIELD = new BitField(185, 13);
    public static final BitField P7_POS_X_FIELD = new BitField(198, 13);
    public static final BitField P7_POS_Y_FIELD = new BitField(211, 13);
    public static final BitField P8_POS_X_FIELD = new BitField(224, 13);
    public static final BitField P8_POS_Y_FIELD = new BitField(237, 13);
    public static final BitField P9_POS_X_FIELD = new BitField(250, 13);
    public static final BitField P9_POS_Y_FIELD = new BitField(263, 13);
    /**
     * Both constants are only reported through the codec's getMessageKey and getVersion; encode
     * does not write either of them into the payload.
     */
    public static final long MAGIC_NUMBER = 5931312190404427776L;
    public static final byte VERSION_BYTE = 6;
    public static final byte LENGTH_BYTE = 35;
    /**
     * Stored in a 4-bit field, so codes 0 to 15 fit; the constructor does not check it against the
     * nine point pairs.
     */
    public final int numberPoints;

    /**
     * Encoded as its ordinal in a 1-bit field, so only constants with ordinal 0 or 1 fit.
     */
    public final LatestMove latestMove;

    /**
     * Same 1-bit ordinal encoding as latestMove.
     */
    public final DrivingDirection drivingDirection;
    public final int vehiclePosX;
    public final int vehiclePosY;
    public final int vehicleAngle;
    public final int p1PosX;
    public final int p1PosY;
    public final int p2PosX;
    public final int p2PosY;
    public final int p3PosX;
    public final int p3PosY;
    public final int p4PosX;
    public final int p4PosY;
    public final int p5PosX;
    public final int p5PosY;
    public final int p6PosX;
    public final int p6PosY;
    public final int p7PosX;
    public final int p7PosY;
    public final int p8PosX;
    public final int p8PosY;
    public final int p9PosX;
    public final int p9PosY;

    /**
     * Always CODEC: the constructor sets it without taking any argument, and equals and hashCode
     * leave it out.
     */
    public final MessageCodec codec;

    /**
     * Stateless MessageCodec for this message: the three getters report class constants and decode
     * rebuilds an instance from bytes.
     */
    public static final class C2PTrajectoryCodec implements MessageCodec {
        /**
         * Synthetic constructor whose marker is ignored; CODEC is built through it with null.
         */
        public C2PTrajectoryCodec(DefaultConstructorMarker marker) {
            this();
        }

        public C2PTrajectoryCodec() {
        }

        public int getSize() {
            return C2PNormalPrioTrajectoryInfoMLB.PAYLOAD_SIZE_BITS;
        }

        @Override
        public byte getVersion() {
            return C2PNormalPrioTrajectoryInfoMLB.VERSION_BYTE;
        }

        @Override
        public long getMessageKey() {
            return C2PNormalPrioTrajectoryInfoMLB.MAGIC_NUMBER;
        }

        /**
         * Returns null instead of throwing when the length differs from getSize(), e.g. for a
         * 34-byte payload. Otherwise it reads every field from a copy of the payload and passes
         * the values straight to the main constructor, which applies the enum null checks.
         */
        public final C2PNormalPrioTrajectoryInfoMLB decode(byte[] payload) {
            Intrinsics.checkNotNullParameter(payload, "payload");
            if (payload.length != getSize()) {
                return null;
            }
            byte[] bytes = BitPacketUtils.copyBytesImmutable(payload);
            int numberPoints = BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.NUMBER_POINTS_FIELD);
            // The 1-bit value is looked up in codeMap rather than by ordinal, so decode inverts
            // encode only while codeMap maps 0 and 1 to the constants with those ordinals; a key
            // missing from the map gives null, which the constructor rejects.
            LatestMove latestMove = (LatestMove) LatestMove.codeMap().get(BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.LATEST_MOVE_FIELD));
            DrivingDirection drivingDirection = (DrivingDirection) DrivingDirection.codeMap().get(BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.DRIVING_DIRECTION_FIELD));
            // Argument order here must match the constructor's parameter order exactly; since all
            // coordinates are plain ints, a swapped X/Y pair would still compile.
            return new C2PNormalPrioTrajectoryInfoMLB(numberPoints, latestMove, drivingDirection, BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.VEHICLE_POS_X_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.VEHICLE_POS_Y_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.VEHICLE_ANGLE_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P1_POS_X_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P1_POS_Y_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P2_POS_X_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P2_POS_Y_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P3_POS_X_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P3_POS_Y_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P4_POS_X_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P4_POS_Y_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P5_POS_X_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P5_POS_Y_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P6_POS_X_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P6_POS_Y_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P7_POS_X_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P7_POS_Y_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P8_POS_X_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P8_POS_Y_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P9_POS_X_FIELD), BitPacketUtils.getInt(bytes, C2PNormalPrioTrajectoryInfoMLB.P9_POS_Y_FIELD));
        }
    }

    /**
     * Only the two enums are null-checked, and a null throws before any field is set. The ints are
     * stored unchecked, so a value wider than its BitField reaches encode unchanged, and
     * setUIntBits decides what happens to it there.
     */
    public C2PNormalPrioTrajectoryInfoMLB(int parkingTrajNumberPoints, LatestMove parkingTrajLatestMove, DrivingDirection parkingTrajDrivingDirection, int parkingTrajVehiclePosX, int parkingTrajVehiclePosY, int parkingTrajVehicleAngle, int parkingTrajP1PosX, int parkingTrajP1PosY, int parkingTrajP2PosX, int parkingTrajP2PosY, int parkingTrajP3PosX, int parkingTrajP3PosY, int parkingTrajP4PosX, int parkingTrajP4PosY, int parkingTrajP5PosX, int parkingTrajP5PosY, int parkingTrajP6PosX, int parkingTrajP6PosY, int parkingTrajP7PosX, int parkingTrajP7PosY, int parkingTrajP8PosX, int parkingTrajP8PosY, int parkingTrajP9PosX, int parkingTrajP9PosY) {
        Intrinsics.checkNotNullParameter(parkingTrajLatestMove, "parkingTrajLatestMove");
        Intrinsics.checkNotNullParameter(parkingTrajDrivingDirection, "parkingTrajDrivingDirection");
        this.numberPoints = parkingTrajNumberPoints;
        this.latestMove = parkingTrajLatestMove;
        this.drivingDirection = parkingTrajDrivingDirection;
        this.vehiclePosX = parkingTrajVehiclePosX;
        this.vehiclePosY = parkingTrajVehiclePosY;
        this.vehicleAngle = parkingTrajVehicleAngle;
        this.p1PosX = parkingTrajP1PosX;
        this.p1PosY = parkingTrajP1PosY;
        this.p2PosX = parkingTrajP2PosX;
        this.p2PosY = parkingTrajP2PosY;
        this.p3PosX = parkingTrajP3PosX;
        this.p3PosY = parkingTrajP3PosY;
        this.p4PosX = parkingTrajP4PosX;
        this.p4PosY = parkingTrajP4PosY;
        this.p5PosX = parkingTrajP5PosX;
        this.p5PosY = parkingTrajP5PosY;
        this.p6PosX = parkingTrajP6PosX;
        this.p6PosY = parkingTrajP6PosY;
        this.p7PosX = parkingTrajP7PosX;
        this.p7PosY = parkingTrajP7PosY;
        this.p8PosX = parkingTrajP8PosX;
        this.p8PosY = parkingTrajP8PosY;
        this.p9PosX = parkingTrajP9PosX;
        this.p9PosY = parkingTrajP9PosY;
        this.codec = CODEC;
    }

    // Each bit set in defaultsMask replaces the matching argument with its default value.
    public C2PNormalPrioTrajectoryInfoMLB(int parkingTrajNumberPoints, LatestMove parkingTrajLatestMove, DrivingDirection parkingTrajDrivingDirection, int parkingTrajVehiclePosX, int parkingTrajVehiclePosY, int parkingTrajVehicleAngle, int parkingTrajP1PosX, int parkingTrajP1PosY, int parkingTrajP2PosX, int parkingTrajP2PosY, int parkingTrajP3PosX, int parkingTrajP3PosY, int parkingTrajP4PosX, int parkingTrajP4PosY, int parkingTrajP5PosX, int parkingTrajP5PosY, int parkingTrajP6PosX, int parkingTrajP6PosY, int parkingTrajP7PosX, int parkingTrajP7PosY, int parkingTrajP8PosX, int parkingTrajP8PosY, int parkingTrajP9PosX, int parkingTrajP9PosY, int defaultsMask, DefaultConstructorMarker marker) {
        // Mask bit 1 stands for numberPoints, 2 for latestMove and 4 for drivingDirection,
        // doubling for each later argument up to 8388608 for p9PosY. The defaults are 0,
        // TURNING_POINT and FORWARD; e.g. mask 6 keeps numberPoints but forces TURNING_POINT and
        // FORWARD.
        this((defaultsMask & 1) != 0 ? 0 : parkingTrajNumberPoints, (defaultsMask & 2) != 0 ? LatestMove.TURNING_POINT : parkingTrajLatestMove, (defaultsMask & 4) != 0 ? DrivingDirection.FORWARD : parkingTrajDrivingDirection, (defaultsMask & 8) != 0 ? 0 : parkingTrajVehiclePosX, (defaultsMask & 16) != 0 ? 0 : parkingTrajVehiclePosY, (defaultsMask & 32) != 0 ? 0 : parkingTrajVehicleAngle, (defaultsMask & 64) != 0 ? 0 : parkingTrajP1PosX, (defaultsMask & 128) != 0 ? 0 : parkingTrajP1PosY, (defaultsMask & 256) != 0 ? 0 : parkingTrajP2PosX, (defaultsMask & 512) != 0 ? 0 : parkingTrajP2PosY, (defaultsMask & 1024) != 0 ? 0 : parkingTrajP3PosX, (defaultsMask & 2048) != 0 ? 0 : parkingTrajP3PosY, (defaultsMask & 4096) != 0 ? 0 : parkingTrajP4PosX, (defaultsMask & 8192) != 0 ? 0 : parkingTrajP4PosY, (defaultsMask & 16384) != 0 ? 0 : parkingTrajP5PosX, (defaultsMask & 32768) != 0 ? 0 : parkingTrajP5PosY, (defaultsMask & 65536) != 0 ? 0 : parkingTrajP6PosX, (defaultsMask & 131072) != 0 ? 0 : parkingTrajP6PosY, (defaultsMask & 262144) != 0 ? 0 : parkingTrajP7PosX, (defaultsMask & 524288) != 0 ? 0 : parkingTrajP7PosY, (defaultsMask & 1048576) != 0 ? 0 : parkingTrajP8PosX, (defaultsMask & 2097152) != 0 ? 0 : parkingTrajP8PosY, (defaultsMask & 4194304) != 0 ? 0 : parkingTrajP9PosX, (defaultsMask & 8388608) != 0 ? 0 : parkingTrajP9PosY);
    }

    public final int getNumberPoints() {
        return this.numberPoints;
    }

    public final LatestMove getLatestMove() {
        return this.latestMove;
    }

    public final DrivingDirection getDrivingDirection() {
        return this.drivingDirection;
    }

    public final int getVehiclePosX() {
        return this.vehiclePosX;
    }

    public final int getVehiclePosY() {
        return this.vehiclePosY;
    }

    public final int getVehicleAngle() {
        return this.vehicleAngle;
    }

    public final int getP1PosX() {
        return this.p1PosX;
    }

    public final int getP1PosY() {
        return this.p1PosY;
    }

    public final int getP2PosX() {
        return this.p2PosX;
    }

    public final int getP2PosY() {
        return this.p2PosY;
    }

    public final int getP3PosX() {
        return this.p3PosX;
    }

    public final int getP3PosY() {
        return this.p3PosY;
    }

    public final int getP4PosX() {
        return this.p4PosX;
    }

    public final int getP4PosY() {
        return this.p4PosY;
    }

    public final int getP5PosX() {
        return this.p5PosX;
    }

    public final int getP5PosY() {
        return this.p5PosY;
    }

    public final int getP6PosX() {
        return this.p6PosX;
    }

    public final int getP6PosY() {
        return this.p6PosY;
    }

    public final int getP7PosX() {
        return this.p7PosX;
    }

    public final int getP7PosY() {
        return this.p7PosY;
    }

    public final int getP8PosX() {
        return this.p8PosX;
    }

    public final int getP8PosY() {
        return this.p8PosY;
    }

    public final int getP9PosX() {
        return this.p9PosX;
    }

    public final int getP9PosY() {
        return this.p9PosY;
    }

    /**
     * Writes each value into its BitField slot of a buffer allocated with PAYLOAD_SIZE_BITS and
     * returns the result of copyBytes.
     */
    @Override
    public byte[] encode() {
        byte[] bytes = ByteArrays.allocate(PAYLOAD_SIZE_BITS);
        BitPacketUtils.setUIntBits(bytes, this.numberPoints, NUMBER_POINTS_FIELD);
        // Enums go out as ordinal(), so reordering the LatestMove or DrivingDirection constants
        // changes the bits sent, while decode maps back through codeMap.
        BitPacketUtils.setUIntBits(bytes, this.latestMove.ordinal(), LATEST_MOVE_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.drivingDirection.ordinal(), DRIVING_DIRECTION_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.vehiclePosX, VEHICLE_POS_X_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.vehiclePosY, VEHICLE_POS_Y_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.vehicleAngle, VEHICLE_ANGLE_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p1PosX, P1_POS_X_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p1PosY, P1_POS_Y_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p2PosX, P2_POS_X_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p2PosY, P2_POS_Y_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p3PosX, P3_POS_X_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p3PosY, P3_POS_Y_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p4PosX, P4_POS_X_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p4PosY, P4_POS_Y_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p5PosX, P5_POS_X_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p5PosY, P5_POS_Y_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p6PosX, P6_POS_X_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p6PosY, P6_POS_Y_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p7PosX, P7_POS_X_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p7PosY, P7_POS_Y_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p8PosX, P8_POS_X_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p8PosY, P8_POS_Y_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p9PosX, P9_POS_X_FIELD);
        BitPacketUtils.setUIntBits(bytes, this.p9PosY, P9_POS_Y_FIELD);
        return BitPacketUtils.copyBytes(bytes);
    }

    @Override
    public MessageCodec getCodec() {
        return this.codec;
    }

    /**
     * Compares the 24 data fields, the enums by ==; codec is skipped because every instance holds
     * CODEC.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof C2PNormalPrioTrajectoryInfoMLB)) {
            return false;
        }
        C2PNormalPrioTrajectoryInfoMLB that = (C2PNormalPrioTrajectoryInfoMLB) other;
        return this.numberPoints == that.numberPoints && this.latestMove == that.latestMove && this.drivingDirection == that.drivingDirection && this.vehiclePosX == that.vehiclePosX && this.vehiclePosY == that.vehiclePosY && this.vehicleAngle == that.vehicleAngle && this.p1PosX == that.p1PosX && this.p1PosY == that.p1PosY && this.p2PosX == that.p2PosX && this.p2PosY == that.p2PosY && this.p3PosX == that.p3PosX && this.p3PosY == that.p3PosY && this.p4PosX == that.p4PosX && this.p4PosY == that.p4PosY && this.p5PosX == that.p5PosX && this.p5PosY == that.p5PosY && this.p6PosX == that.p6PosX && this.p6PosY == that.p6PosY && this.p7PosX == that.p7PosX && this.p7PosY == that.p7PosY && this.p8PosX == that.p8PosX && this.p8PosY == that.p8PosY && this.p9PosX == that.p9PosX && this.p9PosY == that.p9PosY;
    }

    @Override
    public int hashCode() {
        // Folds the same 24 fields in declaration order with multiplier 31, matching equals. The
        // enum terms use Enum.hashCode, which is identity-based, so hash values can differ between
        // JVM runs and should not be persisted.
        return (((((((((((((((((((((((((((((((((((((((((((((Integer.hashCode(this.numberPoints) * 31) + this.latestMove.hashCode()) * 31) + this.drivingDirection.hashCode()) * 31) + Integer.hashCode(this.vehiclePosX)) * 31) + Integer.hashCode(this.vehiclePosY)) * 31) + Integer.hashCode(this.vehicleAngle)) * 31) + Integer.hashCode(this.p1PosX)) * 31) + Integer.hashCode(this.p1PosY)) * 31) + Integer.hashCode(this.p2PosX)) * 31) + Integer.hashCode(this.p2PosY)) * 31) + Integer.hashCode(this.p3PosX)) * 31) + Integer.hashCode(this.p3PosY)) * 31) + Integer.hashCode(this.p4PosX)) * 31) + Integer.hashCode(this.p4PosY)) * 31) + Integer.hashCode(this.p5PosX)) * 31) + Integer.hashCode(this.p5PosY)) * 31) + Integer.hashCode(this.p6PosX)) * 31) + Integer.hashCode(this.p6PosY)) * 31) + Integer.hashCode(this.p7PosX)) * 31) + Integer.hashCode(this.p7PosY)) * 31) + Integer.hashCode(this.p8PosX)) * 31) + Integer.hashCode(this.p8PosY)) * 31) + Integer.hashCode(this.p9PosX)) * 31) + Integer.hashCode(this.p9PosY);
    }

    @Override
    public String toString() {
        // Labels use the parkingTraj-prefixed constructor parameter names rather than the field
        // names, e.g. parkingTrajP1PosX for p1PosX.
        return "C2PNormalPrioTrajectoryInfoMLB(parkingTrajNumberPoints=" + this.numberPoints + ", parkingTrajLatestMove=" + this.latestMove + ", parkingTrajDrivingDirection=" + this.drivingDirection + ", parkingTrajVehiclePosX=" + this.vehiclePosX + ", parkingTrajVehiclePosY=" + this.vehiclePosY + ", parkingTrajVehicleAngle=" + this.vehicleAngle + ", parkingTrajP1PosX=" + this.p1PosX + ", parkingTrajP1PosY=" + this.p1PosY + ", parkingTrajP2PosX=" + this.p2PosX + ", parkingTrajP2PosY=" + this.p2PosY + ", parkingTrajP3PosX=" + this.p3PosX + ", parkingTrajP3PosY=" + this.p3PosY + ", parkingTrajP4PosX=" + this.p4PosX + ", parkingTrajP4PosY=" + this.p4PosY + ", parkingTrajP5PosX=" + this.p5PosX + ", parkingTrajP5PosY=" + this.p5PosY + ", parkingTrajP6PosX=" + this.p6PosX + ", parkingTrajP6PosY=" + this.p6PosY + ", parkingTrajP7PosX=" + this.p7PosX + ", parkingTrajP7PosY=" + this.p7PosY + ", parkingTrajP8PosX=" + this.p8PosX + ", parkingTrajP8PosY=" + this.p8PosY + ", parkingTrajP9PosX=" + this.p9PosX + ", parkingTrajP9PosY=" + this.p9PosY + ')';
    }
}
