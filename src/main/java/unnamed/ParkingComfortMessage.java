/*
 * Carries one boolean comfort-closing request and serializes it into a one-byte payload. Every
 * instance reports the shared Companion as its codec, and the Companion supplies the protocol
 * version and message key from the static constants, so the payload holds only the flag. encode
 * writes the flag into a new buffer at the position valueRange describes and returns a copy of
 * that buffer.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ParkingComfortMessage implements EncodableMessage {

    public static final Companion messageId = new Companion(null);
    public static final byte messageType = 35;
    public static final long messageUid = 5931312190387650560L;
    public static final byte protocolVersion = 4;
    public static final int size = 1;
    public static final BitField valueRange = new BitField(0, 1);

    public final boolean isComfortClosingRequested;

    public final MessageCodec header;

    public ParkingComfortMessage(boolean isComfortClosingRequested) {
        this.isComfortClosingRequested = isComfortClosingRequested;
        // The header is always the static Companion, so every message of this type shares one
        // codec whatever the flag is.
        this.header = messageId;
    }

    @Override
    public MessageCodec getCodec() {
        return this.header;
    }

    @Override
    public byte[] encode() {
        // A new buffer is allocated on each call, and the flag is the only field written into it.
        byte[] valueAsByteArray = ByteArrays.allocate(size);
        BitPacketUtils.setBool(valueAsByteArray, this.isComfortClosingRequested , valueRange);
        return BitPacketUtils.copyBytes(valueAsByteArray);
    }

    public ParkingComfortMessage(boolean isComfortClosingRequested, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Kotlin default-argument bridge: when bit 1 of mask is set, the argument is ignored and
        // the flag defaults to false. For example, mask 1 with true yields false, while mask 0
        // keeps the argument.
        this((mask & 1) != 0 ? false : isComfortClosingRequested);
    }

    public final boolean isComfortClosingRequested() {
        return this.isComfortClosingRequested;
    }

    public final ParkingComfortMessage copy(boolean isComfortClosingRequested) {
        return new ParkingComfortMessage(isComfortClosingRequested);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality, like hashCode, depends only on the flag, so two messages with the same request
        // are interchangeable as map keys.
        return (obj instanceof ParkingComfortMessage) && this.isComfortClosingRequested == ((ParkingComfortMessage) obj).isComfortClosingRequested;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isComfortClosingRequested);
    }

    @Override
    public String toString() {
        return "P2CComfortCmdsMessagePPE(isComfortClosingRequested=" + this.isComfortClosingRequested + ")";
    }

    public static final class Companion implements MessageCodec {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public byte getVersion() {
            return ParkingComfortMessage.getProtocolVersion();
        }

        @Override
        public long getMessageKey() {
            return ParkingComfortMessage.getMessageUid();
        }

        public Companion() {
        }
    }

    public static final long getMessageUid() {
        return messageUid;
    }

    public static final byte getProtocolVersion() {
        return protocolVersion;
    }

}
