/*
 * Represents one fixed-size status message made of five enum states, six percentage values, two
 * one-bit location bytes and eight boolean flags, and converts it to and from a 9-byte payload.
 * Each field has a static BitField slot. encode writes every field into its slot, and the nested
 * codec's decode reads the same slots back after checking the exact length, so both directions
 * share one layout. Instances are immutable: copyWith and copyWithDefaults build new messages, and
 * the mask constructor fills in defaults for chosen arguments. Every instance points at the single
 * static Companion codec, which also reports the type hash and version.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Implements EncodableMessage through encode and getCodec. equals, hashCode and toString cover all
 * 21 instance fields except parser; the static constants take no part in them.
 */
public final class ParkingManeuverInfoMessage implements EncodableMessage {
    /**
     * One codec instance is shared by every message through the parser field. It is built with the
     * marker constructor, which just delegates to the no-argument one.
     */
    public static final ParkingManeuverInfoMessageCodec Companion = new ParkingManeuverInfoMessageCodec(null);
    public static final byte messageId = 34;
    /**
     * Reported as the codec's message key through getTypeHash.
     */
    public static final long typeHash = 5931312186109460480L;
    /**
     * Reported as the codec version through getMessageVersion.
     */
    public static final byte messageVersion = 6;
    /**
     * Payload size in bytes. 9 bytes give 72 bits, and the BitField slots run contiguously from
     * bit 0 to bit 65, so no field is assigned to bits 66 to 71. decode rejects any array whose
     * length differs from this value.
     */
    public static final int payloadLength = 9;
    /**
     * encode writes enum fields as their ordinal(), so the declaration order of each enum's
     * constants is part of the wire format.
     */
    public final Side parkingSideStatus;
    public final Mode parkingScenarioStatus;
    public final ParkingPhase parkingManeuverStatus;
    public final Phase parkingDirectionStatus;
    public final ParkingReversible parkingReversibleStatus;
    /**
     * Percentage fields are written through getRawValue and rebuilt through
     * PercentageValue.Companion on decode. An Unknown instance here affects isStandardState and
     * hasPartialWindowStatus.
     */
    public final PercentageValue windowStatusMultifunctionCover;
    /**
     * Each location byte occupies a single payload bit, and isStandardState compares it with
     * ByteOps.normalize((byte)0).
     */
    public final byte multifunctionCoverLocation;
    public final byte slidePopTopLocation;
    public final PercentageValue windowStatusSlidePopTop;
    public final PercentageValue windowStatusPassengerSideFront;
    public final PercentageValue windowStatusDriverSideFront;
    public final PercentageValue windowStatusPassengerSideRear;
    public final PercentageValue windowStatusDriverSideRear;
    /**
     * Each flag maps to one payload bit between 58 and 65. The two locking flags feed
     * isCentralLockingActive, and the six door flags feed isAnyDoorOpen.
     */
    public final boolean isCentralLockingInternalActive;
    public final boolean isCentralLockingExternalActive;
    public final boolean isDoorOpenDriverSideFront;
    public final boolean isDoorOpenPassengerSideFront;
    public final boolean isDoorOpenDriverSideRear;
    public final boolean isDoorOpenPassengerSideRear;
    public final boolean isDoorOpenTrunk;
    public final boolean isDoorOpenHood;
    /**
     * The primary constructor always sets this to Companion, and every constructor path ends
     * there, so getCodec returns the same codec for every instance.
     */
    public final MessageCodec parser;

    // Bit layout of the payload as (offset, width)
    public static final BitField parkingSideBits = new BitField(0, 2);
    /**
     * A slot's width limits the values it can hold: 2 bits hold 0 to 3, 3 bits hold 0 to 7, 7 bits
     * hold 0 to 127 and 8 bits hold 0 to 255. An enum with more constants, or a larger raw
     * percentage, does not fit its slot.
     */
    public static final BitField parkingScenarioBits = new BitField(2, 3);
    public static final BitField parkingManeuverBits = new BitField(5, 2);
    public static final BitField parkingDirectionBits = new BitField(7, 2);
    public static final BitField parkingReversibleBits = new BitField(9, 1);
    /**
     * Each offset equals the previous offset plus its width. For example, offset 10 with width 7
     * ends at bit 16, so the next slot starts at 17. This keeps the slots from overlapping, and
     * any edit must keep the chain intact.
     */
    public static final BitField multifunctionCoverBits = new BitField(10, 7);
    public static final BitField multifunctionCoverLocationBits = new BitField(17, 1);
    public static final BitField slidePopTopLocationBits = new BitField(18, 1);
    public static final BitField windowStatusSlidePopTopBits = new BitField(19, 7);
    /**
     * The four side-window slots are 8 bits wide, one bit wider than the multifunction cover and
     * slide pop top slots.
     */
    public static final BitField windowStatusPassengerSideFrontBits = new BitField(26, 8);
    public static final BitField windowStatusDriverSideFrontBits = new BitField(34, 8);
    public static final BitField windowStatusPassengerSideRearBits = new BitField(42, 8);
    public static final BitField windowStatusDriverSideRearBits = new BitField(50, 8);
    /**
     * Single-bit flags start here. The hood bit at 65 is the highest bit used in the 72-bit
     * payload.
     */
    public static final BitField isCentralLockingInternalBit = new BitField(58, 1);
    public static final BitField isCentralLockingExternalBit = new BitField(59, 1);
    public static final BitField isDoorOpenDriverSideFrontBit = new BitField(60, 1);
    public static final BitField isDoorOpenPassengerSideFrontBit = new BitField(61, 1);
    public static final BitField isDoorOpenDriverSideRearBit = new BitField(62, 1);
    public static final BitField isDoorOpenPassengerSideRearBit = new BitField(63, 1);
    public static final BitField isDoorOpenTrunkBit = new BitField(64, 1);
    public static final BitField isDoorOpenHoodBit = new BitField(65, 1);

    /**
     * Every other constructor, copy path and decode ends in this primary constructor. Its eleven
     * object parameters are null-checked, while the byte and boolean parameters cannot be null.
     */
    public ParkingManeuverInfoMessage(Side parkingSideStatus,
                                      Mode parkingScenarioStatus,
                                      ParkingPhase parkingManeuverStatus,
                                      Phase parkingDirectionStatus,
                                      ParkingReversible parkingReversibleStatus,
                                      PercentageValue windowStatusMultifunctionCover,
                                      byte multifunctionCoverLocation,
                                      byte slidePopTopLocation,
                                      PercentageValue windowStatusSlidePopTop,
                                      PercentageValue windowStatusPassengerSideFront,
                                      PercentageValue windowStatusDriverSideFront,
                                      PercentageValue windowStatusPassengerSideRear,
                                      PercentageValue windowStatusDriverSideRear,
                                      boolean isCentralLockingInternalActive,
                                      boolean isCentralLockingExternalActive,
                                      boolean isDoorOpenDriverSideFront,
                                      boolean isDoorOpenPassengerSideFront,
                                      boolean isDoorOpenDriverSideRear,
                                      boolean isDoorOpenPassengerSideRear,
                                      boolean isDoorOpenTrunk,
                                      boolean isDoorOpenHood) {
        // checkNotNullParameter throws, naming the parameter, before any field is assigned, so a
        // failed check never yields a message.
        Intrinsics.checkNotNullParameter(parkingSideStatus, "parkingSideStatus");
        Intrinsics.checkNotNullParameter(parkingScenarioStatus, "parkingScenarioStatus");
        Intrinsics.checkNotNullParameter(parkingManeuverStatus, "parkingManeuverStatus");
        Intrinsics.checkNotNullParameter(parkingDirectionStatus, "parkingDirectionStatus");
        Intrinsics.checkNotNullParameter(parkingReversibleStatus, "parkingReversibleStatus");
        Intrinsics.checkNotNullParameter(windowStatusMultifunctionCover, "windowStatusMultifunctionCover");
        Intrinsics.checkNotNullParameter(windowStatusSlidePopTop, "windowStatusSlidePopTop");
        Intrinsics.checkNotNullParameter(windowStatusPassengerSideFront, "windowStatusPassengerSideFront");
        Intrinsics.checkNotNullParameter(windowStatusDriverSideFront, "windowStatusDriverSideFront");
        Intrinsics.checkNotNullParameter(windowStatusPassengerSideRear, "windowStatusPassengerSideRear");
        Intrinsics.checkNotNullParameter(windowStatusDriverSideRear, "windowStatusDriverSideRear");
        this.parkingSideStatus = parkingSideStatus;
        this.parkingScenarioStatus = parkingScenarioStatus;
        this.parkingManeuverStatus = parkingManeuverStatus;
        this.parkingDirectionStatus = parkingDirectionStatus;
        this.parkingReversibleStatus = parkingReversibleStatus;
        this.windowStatusMultifunctionCover = windowStatusMultifunctionCover;
        this.multifunctionCoverLocation = multifunctionCoverLocation;
        this.slidePopTopLocation = slidePopTopLocation;
        this.windowStatusSlidePopTop = windowStatusSlidePopTop;
        this.windowStatusPassengerSideFront = windowStatusPassengerSideFront;
        this.windowStatusDriverSideFront = windowStatusDriverSideFront;
        this.windowStatusPassengerSideRear = windowStatusPassengerSideRear;
        this.windowStatusDriverSideRear = windowStatusDriverSideRear;
        this.isCentralLockingInternalActive = isCentralLockingInternalActive;
        this.isCentralLockingExternalActive = isCentralLockingExternalActive;
        this.isDoorOpenDriverSideFront = isDoorOpenDriverSideFront;
        this.isDoorOpenPassengerSideFront = isDoorOpenPassengerSideFront;
        this.isDoorOpenDriverSideRear = isDoorOpenDriverSideRear;
        this.isDoorOpenPassengerSideRear = isDoorOpenPassengerSideRear;
        this.isDoorOpenTrunk = isDoorOpenTrunk;
        this.isDoorOpenHood = isDoorOpenHood;
        this.parser = Companion;
    }

    /**
     * Ignores the marker and forwards every value unchanged to the primary constructor. The mask
     * constructor, copyWith and decode all call this form with null.
     */
    public ParkingManeuverInfoMessage(Side parkingSideStatus, Mode parkingScenarioStatus, ParkingPhase parkingManeuverStatus, Phase parkingDirectionStatus, ParkingReversible parkingReversibleStatus, PercentageValue windowStatusMultifunctionCover, byte multifunctionCoverLocation, byte slidePopTopLocation, PercentageValue windowStatusSlidePopTop, PercentageValue windowStatusPassengerSideFront, PercentageValue windowStatusDriverSideFront, PercentageValue windowStatusPassengerSideRear, PercentageValue windowStatusDriverSideRear, boolean isCentralLockingInternalActive, boolean isCentralLockingExternalActive, boolean isDoorOpenDriverSideFront, boolean isDoorOpenPassengerSideFront, boolean isDoorOpenDriverSideRear, boolean isDoorOpenPassengerSideRear, boolean isDoorOpenTrunk, boolean isDoorOpenHood, DefaultConstructorMarker constructorMarker) {
        this(parkingSideStatus, parkingScenarioStatus, parkingManeuverStatus, parkingDirectionStatus, parkingReversibleStatus, windowStatusMultifunctionCover, multifunctionCoverLocation, slidePopTopLocation, windowStatusSlidePopTop, windowStatusPassengerSideFront, windowStatusDriverSideFront, windowStatusPassengerSideRear, windowStatusDriverSideRear, isCentralLockingInternalActive, isCentralLockingExternalActive, isDoorOpenDriverSideFront, isDoorOpenPassengerSideFront, isDoorOpenDriverSideRear, isDoorOpenPassengerSideRear, isDoorOpenTrunk, isDoorOpenHood);
    }

    // Each set bit in mask replaces the matching argument with its default value
    public ParkingManeuverInfoMessage(Side parkingSideStatus, Mode parkingScenarioStatus, ParkingPhase parkingManeuverStatus, Phase parkingDirectionStatus, ParkingReversible parkingReversibleStatus, PercentageValue windowStatusMultifunctionCover, byte multifunctionCoverLocation, byte slidePopTopLocation, PercentageValue windowStatusSlidePopTop, PercentageValue windowStatusPassengerSideFront, PercentageValue windowStatusDriverSideFront, PercentageValue windowStatusPassengerSideRear, PercentageValue windowStatusDriverSideRear, boolean isCentralLockingInternalActive, boolean isCentralLockingExternalActive, boolean isDoorOpenDriverSideFront, boolean isDoorOpenPassengerSideFront, boolean isDoorOpenDriverSideRear, boolean isDoorOpenPassengerSideRear, boolean isDoorOpenTrunk, boolean isDoorOpenHood, int mask, DefaultConstructorMarker constructorMarker) {
        // Bit k of mask (value 1 << k) selects parameter k, counting 0 to 20 in declaration order.
        // For example, mask 33 (1 + 32) replaces parkingSideStatus with Side.INIT and
        // windowStatusMultifunctionCover with a new PercentageValue.Value(0, 1, null), and keeps
        // the other nineteen arguments. Booleans default to false and location bytes to
        // ByteOps.normalize((byte)0). Each percentage default is a separate new Value instance.
        this((mask & 1) != 0 ? Side.INIT : parkingSideStatus,
                (mask & 2) != 0 ? Mode.INIT : parkingScenarioStatus,
                (mask & 4) != 0 ? ParkingPhase.INIT : parkingManeuverStatus,
                (mask & 8) != 0 ? Phase.INIT : parkingDirectionStatus,
                (mask & 16) != 0 ? ParkingReversible.NOT_REVERSIBLE : parkingReversibleStatus,
                (mask & 32) != 0 ? (new PercentageValue.Value(0, 1, (DefaultConstructorMarker)null)) : windowStatusMultifunctionCover,
                (mask & 64) != 0 ? ByteOps.normalize((byte)0) : multifunctionCoverLocation,
                (mask & 128) != 0 ? ByteOps.normalize((byte)0) : slidePopTopLocation,
                (mask & 256) != 0 ? (new PercentageValue.Value(0, 1, (DefaultConstructorMarker)null)) : windowStatusSlidePopTop,
                (mask & 512) != 0 ? (new PercentageValue.Value(0, 1, (DefaultConstructorMarker)null)) : windowStatusPassengerSideFront,
                (mask & 1024) != 0 ? (new PercentageValue.Value(0, 1, (DefaultConstructorMarker)null)) : windowStatusDriverSideFront,
                (mask & 2048) != 0 ? (new PercentageValue.Value(0, 1, (DefaultConstructorMarker)null)) : windowStatusPassengerSideRear,
                (mask & 4096) != 0 ? (new PercentageValue.Value(0, 1, (DefaultConstructorMarker)null)) : windowStatusDriverSideRear,
                (mask & 8192) != 0 ? false : isCentralLockingInternalActive,
                (mask & 16384) != 0 ? false : isCentralLockingExternalActive,
                (mask & 32768) != 0 ? false : isDoorOpenDriverSideFront,
                (mask & 65536) != 0 ? false : isDoorOpenPassengerSideFront,
                (mask & 131072) != 0 ? false : isDoorOpenDriverSideRear,
                (mask & 262144) != 0 ? false : isDoorOpenPassengerSideRear,
                (mask & 524288) != 0 ? false : isDoorOpenTrunk,
                (mask & 1048576) != 0 ? false : isDoorOpenHood,
                null);
    }

    /**
     * The mask works the opposite way from the mask constructor: a set bit keeps the source
     * message's value for that parameter, and a clear bit takes the passed argument. The marker is
     * ignored. With mask 2097151 (all 21 bits set) the result equals source under equals. With
     * mask 0 the result depends only on the arguments. The result is built through copyWith, so
     * its null checks apply to whichever values are chosen.
     */
    public static ParkingManeuverInfoMessage copyWithDefaults(ParkingManeuverInfoMessage source, Side parkingSideStatus, Mode parkingScenarioStatus, ParkingPhase parkingManeuverStatus, Phase parkingDirectionStatus, ParkingReversible parkingReversibleStatus, PercentageValue windowStatusMultifunctionCover, byte multifunctionCoverLocation, byte slidePopTopLocation, PercentageValue windowStatusSlidePopTop, PercentageValue windowStatusPassengerSideFront, PercentageValue windowStatusDriverSideFront, PercentageValue windowStatusPassengerSideRear, PercentageValue windowStatusDriverSideRear, boolean isCentralLockingInternalActive, boolean isCentralLockingExternalActive, boolean isDoorOpenDriverSideFront, boolean isDoorOpenPassengerSideFront, boolean isDoorOpenDriverSideRear, boolean isDoorOpenPassengerSideRear, boolean isDoorOpenTrunk, boolean isDoorOpenHood, int mask, Object marker) {
        // Some slots read source through getters and others read its fields directly. The getters
        // return those same fields, so both give the same value.
        return source.copyWith((mask & 1) != 0 ? source.getParkingSideStatus() : parkingSideStatus, (mask & 2) != 0 ? source.parkingScenarioStatus : parkingScenarioStatus, (mask & 4) != 0 ? source.parkingManeuverStatus : parkingManeuverStatus, (mask & 8) != 0 ? source.getParkingDirectionStatus() : parkingDirectionStatus, (mask & 16) != 0 ? source.getParkingReversibleStatus() : parkingReversibleStatus, (mask & 32) != 0 ? source.windowStatusMultifunctionCover : windowStatusMultifunctionCover, (mask & 64) != 0 ? source.multifunctionCoverLocation : multifunctionCoverLocation, (mask & 128) != 0 ? source.slidePopTopLocation : slidePopTopLocation, (mask & 256) != 0 ? source.windowStatusSlidePopTop : windowStatusSlidePopTop, (mask & 512) != 0 ? source.windowStatusPassengerSideFront : windowStatusPassengerSideFront, (mask & 1024) != 0 ? source.windowStatusDriverSideFront : windowStatusDriverSideFront, (mask & 2048) != 0 ? source.windowStatusPassengerSideRear : windowStatusPassengerSideRear, (mask & 4096) != 0 ? source.windowStatusDriverSideRear : windowStatusDriverSideRear, (mask & 8192) != 0 ? source.isCentralLockingInternalActive : isCentralLockingInternalActive, (mask & 16384) != 0 ? source.isCentralLockingExternalActive : isCentralLockingExternalActive, (mask & 32768) != 0 ? source.isDoorOpenDriverSideFront : isDoorOpenDriverSideFront, (mask & 65536) != 0 ? source.isDoorOpenPassengerSideFront : isDoorOpenPassengerSideFront, (mask & 131072) != 0 ? source.isDoorOpenDriverSideRear : isDoorOpenDriverSideRear, (mask & 262144) != 0 ? source.isDoorOpenPassengerSideRear : isDoorOpenPassengerSideRear, (mask & 524288) != 0 ? source.isDoorOpenTrunk : isDoorOpenTrunk, (mask & 1048576) != 0 ? source.isDoorOpenHood : isDoorOpenHood);
    }

    /**
     * True when at least one of the six door flags is set, trunk and hood included. The
     * central-locking flags play no part.
     */
    public final boolean isAnyDoorOpen() {
        return (this.isDoorOpenDriverSideFront || this.isDoorOpenPassengerSideFront || this.isDoorOpenDriverSideRear || this.isDoorOpenPassengerSideRear || this.isDoorOpenTrunk || this.isDoorOpenHood);
    }

    /**
     * True when any of the four side windows is PercentageValue.Unknown, or when isStandardState
     * fails. The multifunction cover and slide pop top count only through isStandardState, which
     * also checks the location bytes. For example, a message whose side windows are all known but
     * whose slidePopTopLocation differs from ByteOps.normalize((byte)0) still returns true.
     */
    public final boolean hasPartialWindowStatus() {
        return (this.windowStatusDriverSideFront instanceof PercentageValue.Unknown || this.windowStatusDriverSideRear instanceof PercentageValue.Unknown || this.windowStatusPassengerSideFront instanceof PercentageValue.Unknown || this.windowStatusPassengerSideRear instanceof PercentageValue.Unknown || !this.isStandardState());
    }

    /**
     * Builds a new message from the arguments alone and never reads the receiver's fields. To
     * change only some fields while keeping the receiver's other values, use copyWithDefaults.
     */
    public final ParkingManeuverInfoMessage copyWith(Side parkingSideStatus,
                                                     Mode parkingScenarioStatus,
                                                     ParkingPhase parkingManeuverStatus,
                                                     Phase parkingDirectionStatus,
                                                     ParkingReversible parkingReversibleStatus,
                                                     PercentageValue windowStatusMultifunctionCover,
                                                     byte multifunctionCoverLocation,
                                                     byte slidePopTopLocation,
                                                     PercentageValue windowStatusSlidePopTop,
                                                     PercentageValue windowStatusPassengerSideFront,
                                                     PercentageValue windowStatusDriverSideFront,
                                                     PercentageValue windowStatusPassengerSideRear,
                                                     PercentageValue windowStatusDriverSideRear,
                                                     boolean isCentralLockingInternalActive,
                                                     boolean isCentralLockingExternalActive,
                                                     boolean isDoorOpenDriverSideFront,
                                                     boolean isDoorOpenPassengerSideFront,
                                                     boolean isDoorOpenDriverSideRear,
                                                     boolean isDoorOpenPassengerSideRear,
                                                     boolean isDoorOpenTrunk,
                                                     boolean isDoorOpenHood) {
        // These checks repeat the primary constructor's checks, so a null argument fails here
        // before the new instance is created.
        Intrinsics.checkNotNullParameter(parkingSideStatus, "parkingSideStatus");
        Intrinsics.checkNotNullParameter(parkingScenarioStatus, "parkingScenarioStatus");
        Intrinsics.checkNotNullParameter(parkingManeuverStatus, "parkingManeuverStatus");
        Intrinsics.checkNotNullParameter(parkingDirectionStatus, "parkingDirectionStatus");
        Intrinsics.checkNotNullParameter(parkingReversibleStatus, "parkingReversibleStatus");
        Intrinsics.checkNotNullParameter(windowStatusMultifunctionCover, "windowStatusMultifunctionCover");
        Intrinsics.checkNotNullParameter(windowStatusSlidePopTop, "windowStatusSlidePopTop");
        Intrinsics.checkNotNullParameter(windowStatusPassengerSideFront, "windowStatusPassengerSideFront");
        Intrinsics.checkNotNullParameter(windowStatusDriverSideFront, "windowStatusDriverSideFront");
        Intrinsics.checkNotNullParameter(windowStatusPassengerSideRear, "windowStatusPassengerSideRear");
        Intrinsics.checkNotNullParameter(windowStatusDriverSideRear, "windowStatusDriverSideRear");

        return new ParkingManeuverInfoMessage(parkingSideStatus,
                parkingScenarioStatus,
                parkingManeuverStatus,
                parkingDirectionStatus,
                parkingReversibleStatus,
                windowStatusMultifunctionCover,
                multifunctionCoverLocation,
                slidePopTopLocation,
                windowStatusSlidePopTop,
                windowStatusPassengerSideFront,
                windowStatusDriverSideFront,
                windowStatusPassengerSideRear,
                windowStatusDriverSideRear,
                isCentralLockingInternalActive,
                isCentralLockingExternalActive,
                isDoorOpenDriverSideFront,
                isDoorOpenPassengerSideFront,
                isDoorOpenDriverSideRear,
                isDoorOpenPassengerSideRear,
                isDoorOpenTrunk,
                isDoorOpenHood,
                null);
    }

    /**
     * True only when no door flag is set and at least one locking flag is. For example, internal
     * locking on with the trunk open gives false.
     */
    public final boolean isCentralLockingOnly() {
        return !this.isAnyDoorOpen() && this.isCentralLockingActive();
    }

    /**
     * Either locking flag is enough; both false gives false.
     */
    public final boolean isCentralLockingActive() {
        return (this.isCentralLockingInternalActive || this.isCentralLockingExternalActive);
    }

    public final Side getParkingSideStatus() {
        return this.parkingSideStatus;
    }

    public final Mode getParkingScenarioStatus() {
        return this.parkingScenarioStatus;
    }

    public final ParkingPhase getParkingManeuverStatus() {
        return this.parkingManeuverStatus;
    }

    public final Phase getParkingDirectionStatus() {
        return this.parkingDirectionStatus;
    }

    public final ParkingReversible getParkingReversibleStatus() {
        return this.parkingReversibleStatus;
    }

    /**
     * Requires both location bytes to equal ByteOps.normalize((byte)0), and requires the
     * multifunction cover and slide pop top to be known values. The four side windows are not
     * checked here.
     */
    public final boolean isStandardState() {
        return (this.multifunctionCoverLocation == ByteOps.normalize((byte)0) && !(this.windowStatusMultifunctionCover instanceof PercentageValue.Unknown) && this.slidePopTopLocation == ByteOps.normalize((byte)0) && !(this.windowStatusSlidePopTop instanceof PercentageValue.Unknown));
    }

    @Override
    public byte[] encode() {
        // The buffer is sized from getPayloadLength (9 bytes), the exact length decode accepts.
        byte[] data = ByteArrays.create(getPayloadLength());
        // Enums are stored by ordinal(). For example, a constant declared third is written as 2
        // into its slot, and decode maps that integer back through the enum's lookup().
        BitPacketUtils.setUIntBits(data, this.parkingSideStatus.ordinal(), getParkingSideBits());
        BitPacketUtils.setUIntBits(data, this.parkingScenarioStatus.ordinal(), getParkingScenarioBits());
        BitPacketUtils.setUIntBits(data, this.parkingManeuverStatus.ordinal(), getParkingManeuverBits());
        BitPacketUtils.setUIntBits(data, this.parkingDirectionStatus.ordinal(), getParkingDirectionBits());
        BitPacketUtils.setUIntBits(data, this.parkingReversibleStatus.ordinal(), getParkingReversibleBits());
        // getRawValue is called on the PercentageValue base type, so Unknown values are written
        // too. The cover and slide pop top get 7 bits, the side windows 8.
        BitPacketUtils.setUIntBits(data, this.windowStatusMultifunctionCover.getRawValue(), getMultifunctionCoverBits());
        // Location bytes go through setByteBits into one-bit slots, whereas enums and percentages
        // use setUIntBits.
        BitPacketUtils.setByteBits(data, this.multifunctionCoverLocation, getMultifunctionCoverLocationBits());
        BitPacketUtils.setByteBits(data, this.slidePopTopLocation, getSlidePopTopLocationBits());
        BitPacketUtils.setUIntBits(data, this.windowStatusSlidePopTop.getRawValue(), getWindowStatusSlidePopTopBits());
        BitPacketUtils.setUIntBits(data, this.windowStatusPassengerSideFront.getRawValue(), getWindowStatusPassengerSideFrontBits());
        BitPacketUtils.setUIntBits(data, this.windowStatusDriverSideFront.getRawValue(), getWindowStatusDriverSideFrontBits());
        BitPacketUtils.setUIntBits(data, this.windowStatusPassengerSideRear.getRawValue(), getWindowStatusPassengerSideRearBits());
        BitPacketUtils.setUIntBits(data, this.windowStatusDriverSideRear.getRawValue(), getWindowStatusDriverSideRearBits());
        // Flags are written with setBool into bits 58 to 65, in field order.
        BitPacketUtils.setBool(data, this.isCentralLockingInternalActive, isCentralLockingInternalBit());
        BitPacketUtils.setBool(data, this.isCentralLockingExternalActive, isCentralLockingExternalBit());
        BitPacketUtils.setBool(data, this.isDoorOpenDriverSideFront, isDoorOpenDriverSideFrontBit());
        BitPacketUtils.setBool(data, this.isDoorOpenPassengerSideFront, isDoorOpenPassengerSideFrontBit());
        BitPacketUtils.setBool(data, this.isDoorOpenDriverSideRear, isDoorOpenDriverSideRearBit());
        BitPacketUtils.setBool(data, this.isDoorOpenPassengerSideRear, isDoorOpenPassengerSideRearBit());
        BitPacketUtils.setBool(data, this.isDoorOpenTrunk, isDoorOpenTrunkBit());
        BitPacketUtils.setBool(data, this.isDoorOpenHood, getIsDoorOpenHoodBit());
        return BitPacketUtils.copyBytes(data);
    }

    @Override
    public MessageCodec getCodec() {
        return this.parser;
    }

    @Override
    public String toString() {
        // Location bytes are formatted through ByteOps.describe. Every other field relies on its
        // own toString through string concatenation.
        return "C2PNormalPrioManeuverInfoMessageMLB(parkingSideStatus=" + this.parkingSideStatus + ", parkingScenarioStatus=" + this.parkingScenarioStatus + ", parkingManeuverStatus=" + this.parkingManeuverStatus + ", parkingDirectionStatus=" + this.parkingDirectionStatus + ", parkingReversibleStatus=" + this.parkingReversibleStatus + ", windowStatusMultifunctionCover=" + this.windowStatusMultifunctionCover + ", multifunctionCoverLocation=" + ByteOps.describe(this.multifunctionCoverLocation) + ", slidePopTopLocation=" + ByteOps.describe(this.slidePopTopLocation) + ", windowStatusSlidePopTop=" + this.windowStatusSlidePopTop + ", windowStatusPassengerSideFront=" + this.windowStatusPassengerSideFront + ", windowStatusDriverSideFront=" + this.windowStatusDriverSideFront + ", windowStatusPassengerSideRear=" + this.windowStatusPassengerSideRear + ", windowStatusDriverSideRear=" + this.windowStatusDriverSideRear + ", isCentralLockingInternalActive=" + this.isCentralLockingInternalActive + ", isCentralLockingExternalActive=" + this.isCentralLockingExternalActive + ", isDoorOpenDriverSideFront=" + this.isDoorOpenDriverSideFront + ", isDoorOpenPassengerSideFront=" + this.isDoorOpenPassengerSideFront + ", isDoorOpenDriverSideRear=" + this.isDoorOpenDriverSideRear + ", isDoorOpenPassengerSideRear=" + this.isDoorOpenPassengerSideRear + ", isDoorOpenTrunk=" + this.isDoorOpenTrunk + ", isDoorOpenHood=" + this.isDoorOpenHood + ")";
    }

    @Override
    public int hashCode() {
        // Folds all 21 fields in declaration order with the multiply-by-31 step, and int overflow
        // simply wraps. Any field hashed here must also be compared in equals, or two equal
        // messages could hash differently.
        int result = this.parkingSideStatus.hashCode();
        result = result * 31 + this.parkingScenarioStatus.hashCode();
        result = result * 31 + this.parkingManeuverStatus.hashCode();
        result = result * 31 + this.parkingDirectionStatus.hashCode();
        result = result * 31 + this.parkingReversibleStatus.hashCode();
        result = result * 31 + this.windowStatusMultifunctionCover.hashCode();
        // Byte fields are hashed through ByteOps.hashOf rather than a boxed Byte.
        result = result * 31 + ByteOps.hashOf(this.multifunctionCoverLocation);
        result = result * 31 + ByteOps.hashOf(this.slidePopTopLocation);
        result = result * 31 + this.windowStatusSlidePopTop.hashCode();
        result = result * 31 + this.windowStatusPassengerSideFront.hashCode();
        result = result * 31 + this.windowStatusDriverSideFront.hashCode();
        result = result * 31 + this.windowStatusPassengerSideRear.hashCode();
        result = result * 31 + this.windowStatusDriverSideRear.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = result * 31 + Boolean.hashCode(this.isCentralLockingInternalActive);
        result = result * 31 + Boolean.hashCode(this.isCentralLockingExternalActive);
        result = result * 31 + Boolean.hashCode(this.isDoorOpenDriverSideFront);
        result = result * 31 + Boolean.hashCode(this.isDoorOpenPassengerSideFront);
        result = result * 31 + Boolean.hashCode(this.isDoorOpenDriverSideRear);
        result = result * 31 + Boolean.hashCode(this.isDoorOpenPassengerSideRear);
        result = result * 31 + Boolean.hashCode(this.isDoorOpenTrunk);
        result = result * 31 + Boolean.hashCode(this.isDoorOpenHood);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // The reference check is a shortcut. After it, fields are compared in declaration order
        // and the method returns false at the first mismatch.
        if (this == other) {
            return true;
        } else if (!(other instanceof ParkingManeuverInfoMessage)) {
            return false;
        } else {
            ParkingManeuverInfoMessage that = (ParkingManeuverInfoMessage)other;
            // Enums compare by identity, which is exact for enum constants. The PercentageValue
            // fields use Intrinsics.areEqual, which is null-safe and otherwise defers to equals.
            // Bytes and booleans compare by value.
            if (this.parkingSideStatus != that.parkingSideStatus) {
                return false;
            } else if (this.parkingScenarioStatus != that.parkingScenarioStatus) {
                return false;
            } else if (this.parkingManeuverStatus != that.parkingManeuverStatus) {
                return false;
            } else if (this.parkingDirectionStatus != that.parkingDirectionStatus) {
                return false;
            } else if (this.parkingReversibleStatus != that.parkingReversibleStatus) {
                return false;
            } else if (!Intrinsics.areEqual(this.windowStatusMultifunctionCover, that.windowStatusMultifunctionCover)) {
                return false;
            } else if (this.multifunctionCoverLocation != that.multifunctionCoverLocation) {
                return false;
            } else if (this.slidePopTopLocation != that.slidePopTopLocation) {
                return false;
            } else if (!Intrinsics.areEqual(this.windowStatusSlidePopTop, that.windowStatusSlidePopTop)) {
                return false;
            } else if (!Intrinsics.areEqual(this.windowStatusPassengerSideFront, that.windowStatusPassengerSideFront)) {
                return false;
            } else if (!Intrinsics.areEqual(this.windowStatusDriverSideFront, that.windowStatusDriverSideFront)) {
                return false;
            } else if (!Intrinsics.areEqual(this.windowStatusPassengerSideRear, that.windowStatusPassengerSideRear)) {
                return false;
            } else if (!Intrinsics.areEqual(this.windowStatusDriverSideRear, that.windowStatusDriverSideRear)) {
                return false;
            } else if (this.isCentralLockingInternalActive != that.isCentralLockingInternalActive) {
                return false;
            } else if (this.isCentralLockingExternalActive != that.isCentralLockingExternalActive) {
                return false;
            } else if (this.isDoorOpenDriverSideFront != that.isDoorOpenDriverSideFront) {
                return false;
            } else if (this.isDoorOpenPassengerSideFront != that.isDoorOpenPassengerSideFront) {
                return false;
            } else if (this.isDoorOpenDriverSideRear != that.isDoorOpenDriverSideRear) {
                return false;
            } else if (this.isDoorOpenPassengerSideRear != that.isDoorOpenPassengerSideRear) {
                return false;
            } else if (this.isDoorOpenTrunk != that.isDoorOpenTrunk) {
                return false;
            } else {
                // Reaching this point means the other 20 fields matched, so the hood flag alone
                // decides the result.
                return this.isDoorOpenHood == that.isDoorOpenHood;
            }
        }
    }

    /**
     * encode and decode read the bit layout only through these static accessors, so editing a
     * BitField above changes both directions together.
     */
    public static final BitField getParkingSideBits() {
        return parkingSideBits;
    }

    public static final BitField getParkingScenarioBits() {
        return parkingScenarioBits;
    }

    public static final BitField getParkingManeuverBits() {
        return parkingManeuverBits;
    }

    public static final BitField getParkingDirectionBits() {
        return parkingDirectionBits;
    }

    public static final BitField getParkingReversibleBits() {
        return parkingReversibleBits;
    }

    public static final BitField getMultifunctionCoverBits() {
        return multifunctionCoverBits;
    }

    public static final BitField getMultifunctionCoverLocationBits() {
        return multifunctionCoverLocationBits;
    }

    public static final BitField getSlidePopTopLocationBits() {
        return slidePopTopLocationBits;
    }

    public static final BitField getWindowStatusSlidePopTopBits() {
        return windowStatusSlidePopTopBits;
    }

    public static final BitField getWindowStatusPassengerSideFrontBits() {
        return windowStatusPassengerSideFrontBits;
    }

    public static final BitField getWindowStatusDriverSideFrontBits() {
        return windowStatusDriverSideFrontBits;
    }

    public static final BitField getWindowStatusPassengerSideRearBits() {
        return windowStatusPassengerSideRearBits;
    }

    public static final BitField getWindowStatusDriverSideRearBits() {
        return windowStatusDriverSideRearBits;
    }

    public static final BitField isCentralLockingInternalBit() {
        return isCentralLockingInternalBit;
    }

    public static final BitField isCentralLockingExternalBit() {
        return isCentralLockingExternalBit;
    }

    public static final BitField isDoorOpenDriverSideFrontBit() {
        return isDoorOpenDriverSideFrontBit;
    }

    public static final BitField isDoorOpenPassengerSideFrontBit() {
        return isDoorOpenPassengerSideFrontBit;
    }

    public static final BitField isDoorOpenDriverSideRearBit() {
        return isDoorOpenDriverSideRearBit;
    }

    public static final BitField isDoorOpenPassengerSideRearBit() {
        return isDoorOpenPassengerSideRearBit;
    }

    public static final BitField isDoorOpenTrunkBit() {
        return isDoorOpenTrunkBit;
    }

    public static final BitField getIsDoorOpenHoodBit() {
        return isDoorOpenHoodBit;
    }

    /**
     * The codec's instance methods forward to these static accessors for key, version and length.
     */
    public static final long getTypeHash() {
        return typeHash;
    }

    public static final byte getMessageVersion() {
        return messageVersion;
    }

    public static final int getPayloadLength() {
        return payloadLength;
    }

    /**
     * A stateless codec. getMessageKey, getVersion and getPayloadLength forward to the outer
     * statics, and decode reverses encode over the same BitField slots.
     */
    public static final class ParkingManeuverInfoMessageCodec implements MessageCodec {
        public ParkingManeuverInfoMessageCodec() {
        }

        @Override
        public long getMessageKey() {
            return ParkingManeuverInfoMessage.getTypeHash();
        }

        @Override
        public byte getVersion() {
            return ParkingManeuverInfoMessage.getMessageVersion();
        }

        public final ParkingManeuverInfoMessage decode(byte[] payload) {
            Intrinsics.checkNotNullParameter(payload, "payload");
            // A length other than 9 returns null rather than throwing, so callers must check for
            // null. For example, an 8-byte or a 10-byte array is rejected before any bit is read.
            if (payload.length != this.getPayloadLength()) {
                return null;
            } else {
                byte[] data = BitPacketUtils.copyBytesImmutable(payload);
                // The two 7-bit percentages are rebuilt with of(raw, 100), while the four 8-bit
                // side windows go through ofWithDefaults with arguments 0, 1 and null. The two
                // groups are not converted by the same call.
                PercentageValue.Companion percentages = PercentageValue.Companion;
                // Each enum is looked up by its slot's integer through that enum's lookup(). If a
                // lookup yields null for some bit pattern, the primary constructor's non-null
                // check throws instead of returning a message.
                return new ParkingManeuverInfoMessage((Side) Side.lookup().get(BitPacketUtils.getInt(data, ParkingManeuverInfoMessage.getParkingSideBits())),
                        (Mode) Mode.lookup().get(BitPacketUtils.getInt(data, ParkingManeuverInfoMessage.getParkingScenarioBits())),
                        (ParkingPhase) ParkingPhase.lookup().get(BitPacketUtils.getInt(data, ParkingManeuverInfoMessage.getParkingManeuverBits())),
                        (Phase) Phase.lookup().get(BitPacketUtils.getInt(data, ParkingManeuverInfoMessage.getParkingDirectionBits())),
                        (ParkingReversible) ParkingReversible.lookup().get(BitPacketUtils.getInt(data, ParkingManeuverInfoMessage.getParkingReversibleBits())),
                        percentages.of(BitPacketUtils.getInt(data, ParkingManeuverInfoMessage.getMultifunctionCoverBits()), 100),
                        BitPacketUtils.getUByte2(data, ParkingManeuverInfoMessage.getMultifunctionCoverLocationBits()),
                        BitPacketUtils.getUByte2(data, ParkingManeuverInfoMessage.getSlidePopTopLocationBits()),
                        percentages.of(BitPacketUtils.getInt(data, ParkingManeuverInfoMessage.getWindowStatusSlidePopTopBits()), 100),
                        PercentageValue.Companion.ofWithDefaults(percentages, BitPacketUtils.getInt(data, ParkingManeuverInfoMessage.getWindowStatusPassengerSideFrontBits()), 0, 1, (Object)null),
                        PercentageValue.Companion.ofWithDefaults(percentages, BitPacketUtils.getInt(data, ParkingManeuverInfoMessage.getWindowStatusDriverSideFrontBits()), 0, 1, (Object)null),
                        PercentageValue.Companion.ofWithDefaults(percentages, BitPacketUtils.getInt(data, ParkingManeuverInfoMessage.getWindowStatusPassengerSideRearBits()), 0, 1, (Object)null),
                        PercentageValue.Companion.ofWithDefaults(percentages, BitPacketUtils.getInt(data, ParkingManeuverInfoMessage.getWindowStatusDriverSideRearBits()), 0, 1, (Object)null),
                        BitPacketUtils.getBool2(data, ParkingManeuverInfoMessage.isCentralLockingInternalBit()),
                        BitPacketUtils.getBool2(data, ParkingManeuverInfoMessage.isCentralLockingExternalBit()),
                        BitPacketUtils.getBool2(data, ParkingManeuverInfoMessage.isDoorOpenDriverSideFrontBit()),
                        BitPacketUtils.getBool2(data, ParkingManeuverInfoMessage.isDoorOpenPassengerSideFrontBit()),
                        BitPacketUtils.getBool2(data, ParkingManeuverInfoMessage.isDoorOpenDriverSideRearBit()),
                        BitPacketUtils.getBool2(data, ParkingManeuverInfoMessage.isDoorOpenPassengerSideRearBit()),
                        BitPacketUtils.getBool2(data, ParkingManeuverInfoMessage.isDoorOpenTrunkBit()),
                        BitPacketUtils.getBool2(data, ParkingManeuverInfoMessage.getIsDoorOpenHoodBit()),
                        null);
            }
        }

        /**
         * Instance form of the payload length, used by decode's length check. It returns the outer
         * constant 9.
         */
        public int getPayloadLength() {
            return ParkingManeuverInfoMessage.getPayloadLength();
        }

        /**
         * Marker overload used by the Companion initializer. It delegates to the no-argument
         * constructor.
         */
        public ParkingManeuverInfoMessageCodec(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
