/*
 * Immutable value type for one 7-byte message of eight integer fields, plus the codec that turns
 * it to and from bytes. encode() writes each field into a PAYLOAD_LENGTH buffer with
 * BitPacketUtils.writeBits and converts the result with toWire; Companion.fromPayload reverses
 * that path with fromWire and readBits using the same field layouts. Every instance returns the
 * single static Companion as its codec, which reports the payload size, message type id and header
 * mask. The static accessors only hand out the shared constants.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ParkingTrajectoryMetadata implements EncodableMessage {
    /**
     * Created during class initialization before the field layouts below; its constructor reads
     * none of them, so that order has no effect.
     */
    public static final Companion Companion = new Companion(null);
    public static final byte HEADER_ID = 37;
    /**
     * Returned unchanged by headerMask() and by Companion.getMessageKey().
     */
    public static final long HEADER_MASK = 5931312198994362368L;
    public static final byte MESSAGE_TYPE_ID = 4;
    /**
     * Payload size in bytes: encode allocates exactly this many and fromPayload rejects any other
     * length.
     */
    public static final int PAYLOAD_LENGTH = 7;
    /**
     * Each layout's first argument plus its second gives the next layout's first argument (0+4=4,
     * 4+4=8, …, 39+1=40), and the last ends at 40+10=50, below the 56 bits of the 7-byte payload.
     */
    public static final BitField TRANS_ID_FIELD = new BitField(0, 4);
    public static final BitField CURRENT_MOVE_FIELD = new BitField(4, 4);
    public static final BitField NUMBER_POINTS_FIELD = new BitField(8, 4);
    public static final BitField LATEST_MOVE_FIELD = new BitField(12, 1);
    public static final BitField POS_X_FIELD = new BitField(13, 13);
    public static final BitField POS_Y_FIELD = new BitField(26, 13);
    public static final BitField DRIVING_DIRECTION_FIELD = new BitField(39, 1);
    public static final BitField VEHICLE_ANGLE_FIELD = new BitField(40, 10);
    public final int transId;
    public final int currentMove;
    public final int numberPoints;
    public final int latestMove;
    public final int vehiclePosX;
    public final int vehiclePosY;
    public final int drivingDirection;
    public final int vehicleAngle;
    /**
     * Every instance points at the one static Companion, so all instances share the same codec
     * object.
     */
    public final MessageCodec type = Companion;

    /**
     * Values are stored as given; nothing here checks them against the bit widths of their
     * layouts.
     */
    public ParkingTrajectoryMetadata(int transId, int currentMove, int numberPoints, int latestMove, int vehiclePosX, int vehiclePosY, int drivingDirection, int vehicleAngle) {
        this.transId = transId;
        this.currentMove = currentMove;
        this.numberPoints = numberPoints;
        this.latestMove = latestMove;
        this.vehiclePosX = vehiclePosX;
        this.vehiclePosY = vehiclePosY;
        this.drivingDirection = drivingDirection;
        this.vehicleAngle = vehicleAngle;
    }

    public static final long headerMask() {
        return HEADER_MASK;
    }

    public static final int payloadLength() {
        return PAYLOAD_LENGTH;
    }

    public static final BitField currentMoveField() {
        return CURRENT_MOVE_FIELD;
    }

    public static final BitField drivingDirectionField() {
        return DRIVING_DIRECTION_FIELD;
    }

    public static final BitField latestMoveField() {
        return LATEST_MOVE_FIELD;
    }

    public static final BitField numberPointsField() {
        return NUMBER_POINTS_FIELD;
    }

    public static final BitField transIdField() {
        return TRANS_ID_FIELD;
    }

    public static final BitField vehicleAngleField() {
        return VEHICLE_ANGLE_FIELD;
    }

    public static final BitField posXField() {
        return POS_X_FIELD;
    }

    public static final BitField posYField() {
        return POS_Y_FIELD;
    }

    public static final byte messageTypeId() {
        return MESSAGE_TYPE_ID;
    }

    @Override
    public byte[] encode() {
        // fromPayload applies fromWire before reading with these same layouts, so the write order,
        // the layouts and the toWire step must stay paired with that path if either side changes.
        byte[] output = ByteArrays.create(PAYLOAD_LENGTH);
        BitPacketUtils.writeBits(output, transId, TRANS_ID_FIELD);
        BitPacketUtils.writeBits(output, currentMove, CURRENT_MOVE_FIELD);
        BitPacketUtils.writeBits(output, numberPoints, NUMBER_POINTS_FIELD);
        BitPacketUtils.writeBits(output, latestMove, LATEST_MOVE_FIELD);
        BitPacketUtils.writeBits(output, vehiclePosX, POS_X_FIELD);
        BitPacketUtils.writeBits(output, vehiclePosY, POS_Y_FIELD);
        BitPacketUtils.writeBits(output, drivingDirection, DRIVING_DIRECTION_FIELD);
        BitPacketUtils.writeBits(output, vehicleAngle, VEHICLE_ANGLE_FIELD);
        return BitPacketUtils.toWire(output);
    }

    @Override
    public MessageCodec getCodec() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        // Equality compares all eight integer fields and ignores the codec reference, which is the
        // same object for every instance.
        if (this == other) return true;
        if (!(other instanceof ParkingTrajectoryMetadata)) return false;
        ParkingTrajectoryMetadata that = (ParkingTrajectoryMetadata) other;
        if (this.transId != that.transId) return false;
        if (this.currentMove != that.currentMove) return false;
        if (this.numberPoints != that.numberPoints) return false;
        if (this.latestMove != that.latestMove) return false;
        if (this.vehiclePosX != that.vehiclePosX) return false;
        if (this.vehiclePosY != that.vehiclePosY) return false;
        if (this.drivingDirection != that.drivingDirection) return false;
        return this.vehicleAngle == that.vehicleAngle;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals with multiplier 31, so objects that are
        // equal give equal hashes; int overflow simply wraps.
        int result = Integer.hashCode(this.transId);
        result = result * 31 + Integer.hashCode(this.currentMove);
        result = result * 31 + Integer.hashCode(this.numberPoints);
        result = result * 31 + Integer.hashCode(this.latestMove);
        result = result * 31 + Integer.hashCode(this.vehiclePosX);
        result = result * 31 + Integer.hashCode(this.vehiclePosY);
        result = result * 31 + Integer.hashCode(this.drivingDirection);
        result = result * 31 + Integer.hashCode(this.vehicleAngle);
        return result;
    }

    @Override
    public String toString() {
        // The labels in this text are fixed strings and do not follow the Java field names.
        return "C2PNormalPrioTrajectoryMetadataMEB(parkingTrajTransId=" + this.transId
            + ", parkingTrajCurrentMove=" + this.currentMove
            + ", parkingTrajNumberPoints=" + this.numberPoints
            + ", parkingTrajLatestMove=" + this.latestMove
            + ", parkingTrajVehiclePosX=" + this.vehiclePosX
            + ", parkingTrajVehiclePosY=" + this.vehiclePosY
            + ", parkingTrajDrivingDirection=" + this.drivingDirection
            + ", parkingTrajVehicleAngle=" + this.vehicleAngle + ")";
    }

    /**
     * Codec for the message: reports its payload size, type id and header mask, and builds
     * instances from raw bytes.
     */
    public static final class Companion implements MessageCodec {
        /**
         * Constructor taking the Kotlin marker, used by the static field initializer; it only
         * delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public int getPayloadSize() {
            return PAYLOAD_LENGTH;
        }

        @Override
        public byte getVersion() {
            return MESSAGE_TYPE_ID;
        }

        @Override
        public long getMessageKey() {
            return HEADER_MASK;
        }

        public final ParkingTrajectoryMetadata fromPayload(byte[] payload) {
            NullChecks.requireParam(payload, "payload");
            // Any other length, for example a 6- or 8-byte array, yields null rather than an
            // exception, so callers must check for null.
            if (payload.length != getPayloadSize()) {
                return null;
            }
            // Bytes pass through fromWire before reading, mirroring toWire in encode, and the
            // fields are read with the layouts used to write them.
            byte[] input = BitPacketUtils.fromWire(payload);
            return new ParkingTrajectoryMetadata(
                BitPacketUtils.readBits(input, TRANS_ID_FIELD),
                BitPacketUtils.readBits(input, CURRENT_MOVE_FIELD),
                BitPacketUtils.readBits(input, NUMBER_POINTS_FIELD),
                BitPacketUtils.readBits(input, LATEST_MOVE_FIELD),
                BitPacketUtils.readBits(input, POS_X_FIELD),
                BitPacketUtils.readBits(input, POS_Y_FIELD),
                BitPacketUtils.readBits(input, DRIVING_DIRECTION_FIELD),
                BitPacketUtils.readBits(input, VEHICLE_ANGLE_FIELD)
            );
        }
    }
}
