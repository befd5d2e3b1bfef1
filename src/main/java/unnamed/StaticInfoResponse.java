/*
 * Models a fixed four-byte response that carries a major, minor and patch version byte plus a
 * status taken from RunState. encode packs the three bytes and the status ordinal into the four
 * fields declared as BitField constants. The nested parser reverses this, returning null for a
 * payload of the wrong length or a status index outside RunState. All instances share the single
 * PARSER as their codec, which reports MESSAGE_KEY and MESSAGE_TYPE.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StaticInfoResponse implements EncodableMessage {
    public static final StaticInfoResponseParser PARSER = new StaticInfoResponseParser(null);
    public static final byte HEADER_SIZE = 32;
    public static final long MESSAGE_KEY = 5931312177519525888L;
    public static final byte MESSAGE_TYPE = (byte) 4;
    public static final int LENGTH = 4;
    /**
     * The four fields' BitField arguments step by 8 from 0 to 24, matching the 32 in HEADER_SIZE
     * and the 4 bytes in LENGTH.
     */
    public static final BitField MAJOR_VERSION_FIELD = new BitField(0, 8);
    public static final BitField MINOR_VERSION_FIELD = new BitField(8, 8);
    public static final BitField PATCH_VERSION_FIELD = new BitField(16, 8);
    public static final BitField STATUS_FIELD = new BitField(24, 8);

    public final byte majorVersion;
    public final byte minorVersion;
    public final byte patchVersion;
    public final RunState functionResponseStatus;
    public final MessageCodec parser = PARSER;

    /**
     * Used by the parser, which passes a null marker; it only delegates to the main constructor.
     */
    public StaticInfoResponse(byte b, byte b2, byte b3, RunState functionResponseStatus, DefaultConstructorMarker marker) {
        this(b, b2, b3, functionResponseStatus);
    }

    public StaticInfoResponse(byte b, byte b2, byte b3, RunState functionResponseStatus) {
        Intrinsics.checkNotNullParameter(functionResponseStatus, "functionResponseStatus");
        this.majorVersion = b;
        this.minorVersion = b2;
        this.patchVersion = b3;
        this.functionResponseStatus = functionResponseStatus;
    }

    public final byte getMajorVersion() {
        return this.majorVersion;
    }

    public final byte getMinorVersion() {
        return this.minorVersion;
    }

    public static final long getMessageKey() {
        return MESSAGE_KEY;
    }

    public static final int getLength() {
        return LENGTH;
    }

    public static final BitField getStatusField() {
        return STATUS_FIELD;
    }

    public static final byte getMessageType() {
        return MESSAGE_TYPE;
    }

    public static final BitField getMajorVersionField() {
        return MAJOR_VERSION_FIELD;
    }

    public static final BitField getMinorVersionField() {
        return MINOR_VERSION_FIELD;
    }

    public static final BitField getPatchVersionField() {
        return PATCH_VERSION_FIELD;
    }

    public static final class StaticInfoResponseParser implements MessageCodec {
        public StaticInfoResponseParser() {
        }

        public StaticInfoResponseParser(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Reports MESSAGE_TYPE as the codec version.
         */
        @Override
        public byte getVersion() {
            return StaticInfoResponse.getMessageType();
        }

        @Override
        public long getMessageKey() {
            return StaticInfoResponse.getMessageKey();
        }

        // Returns null when the payload does not have the expected length or holds an unknown status.
        public final StaticInfoResponse parse(byte[] payload) {
            Intrinsics.checkNotNullParameter(payload, "payload");
            // Example: a 5-byte or 3-byte payload returns null before any field is read.
            if (payload.length != getLength()) {
                return null;
            }
            byte[] bytes = BitPacketUtils.copyBytesImmutable(payload);
            int status = BitPacketUtils.getInt(bytes, StaticInfoResponse.getStatusField());
            // The status is used as an index into RunState's entries, so with N entries only 0 to
            // N-1 are accepted. Any other value makes parse return null instead of throwing.
            if (status < 0 || status >= RunState.getEntries().size()) {
                return null;
            }
            return new StaticInfoResponse(BitPacketUtils.getUByte(bytes, StaticInfoResponse.getMajorVersionField()),
                    BitPacketUtils.getUByte(bytes, StaticInfoResponse.getMinorVersionField()),
                    BitPacketUtils.getUByte(bytes, StaticInfoResponse.getPatchVersionField()),
                    (RunState) RunState.getEntries().get(status),
                    null);
        }

        public int getLength() {
            return StaticInfoResponse.getLength();
        }
    }

    @Override
    public byte[] encode() {
        byte[] bArrG = ByteArrays.ofSize(LENGTH);
        BitPacketUtils.setByteBits(bArrG, this.majorVersion, MAJOR_VERSION_FIELD);
        BitPacketUtils.setByteBits(bArrG, this.minorVersion, MINOR_VERSION_FIELD);
        BitPacketUtils.setByteBits(bArrG, this.patchVersion, PATCH_VERSION_FIELD);
        // The status is written as its enum ordinal, the same index parse reads back. Reordering
        // the RunState constants therefore changes both the encoded values and how stored bytes
        // decode.
        BitPacketUtils.setUIntBits(bArrG, this.functionResponseStatus.ordinal(), STATUS_FIELD);
        return BitPacketUtils.copyBytes(bArrG);
    }

    @Override
    public MessageCodec getCodec() {
        return this.parser;
    }

    @Override
    public boolean equals(Object other) {
        // Compares all four values; the shared parser is left out because it is the same for every
        // instance.
        if (this == other) {
            return true;
        }
        if (!(other instanceof StaticInfoResponse)) {
            return false;
        }
        StaticInfoResponse that = (StaticInfoResponse) other;
        if (this.majorVersion != that.majorVersion) {
            return false;
        }
        if (this.minorVersion != that.minorVersion) {
            return false;
        }
        if (this.patchVersion != that.patchVersion) {
            return false;
        }
        return this.functionResponseStatus == that.functionResponseStatus;
    }

    @Override
    public int hashCode() {
        // Combines the same four values with multiplier 31, consistent with equals.
        return (((((ByteOps.hashOf(this.majorVersion) * 31) + ByteOps.hashOf(this.minorVersion)) * 31) + ByteOps.hashOf(this.patchVersion)) * 31) + this.functionResponseStatus.hashCode();
    }

    @Override
    public String toString() {
        return "C2PStaticInfoResponseMessageMLB(majorVersion=" + ByteOps.asString(this.majorVersion) + ", minorVersion=" + ByteOps.asString(this.minorVersion) + ", patchVersion=" + ByteOps.asString(this.patchVersion) + ", functionResponseStatus=" + this.functionResponseStatus + ')';
    }
}
