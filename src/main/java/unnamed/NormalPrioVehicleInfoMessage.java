/*
 * Models one immutable vehicle status snapshot and converts it to and from a 21-byte bit-packed
 * payload. The snapshot covers the sunroof and sunroof cap, four windows, central locking,
 * per-door lock, alarm and open states, trunk, hood, several enum settings and five 16-bit
 * dimensions. The static BitField constants fix where each value sits: encode writes every
 * instance field into its BitField, and Companion.fromPayload reads the same BitFields back, so
 * the two must change together. Enums travel as their ordinal and percentages as a raw integer, so
 * reordering enum constants changes the wire format. The single static Companion is every
 * instance's MessageCodec, supplying version 4 and the signature as message key.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every instance field is final and set only in the constructor, so a decoded message never
 * changes afterwards; equals, hashCode and toString cover exactly the 38 payload values and leave
 * messageHeader out.
 */
public final class NormalPrioVehicleInfoMessage implements EncodableMessage {
    /**
     * Created once with a null marker, which that constructor ignores; every instance stores this
     * same object as messageHeader and returns it from getCodec, so version, key and decoding live
     * in one place.
     */
    public static final Companion Companion = new Companion(null);

    // Payload bit field definitions.
    static public final BitField sunroofOpeningPercentageField = new BitField(0, 7);       // <_, _, _, _, _, _, _>
    /**
     * Read as start bit and width, sunroofModeField begins at bit 7, exactly where the 7-bit
     * percentage at bit 0 ends, and every field below likewise begins where the previous one ends.
     * Inserting or widening a field therefore means shifting every later start, in both encode and
     * fromPayload, since both use these constants.
     */
    static public final BitField sunroofModeField = new BitField(7, 1);                    // <_>
    /**
     * The cap mode takes bit 8 and its percentage bits 9 to 15, so the first four sunroof values
     * fill the first two bytes exactly.
     */
    static public final BitField sunroofCapModeField = new BitField(8, 1);                // <_>
    /**
     * Seven bits hold raw values 0 to 127 only, the same width as the sunroof opening percentage
     * at bit 0.
     */
    static public final BitField sunroofCapOpeningPercentageField = new BitField(9, 7);    // <_, _, _, _, _, _, _>
    /**
     * These two availability bits gate isSunroofInvalid: an Unknown opening percentage counts only
     * when the matching flag is set.
     */
    static public final BitField sunroofAvailableField = new BitField(16, 1);               // <_>
    static public final BitField sunroofCapAvailableField = new BitField(17,1);               // <_>

    /**
     * The four window fields take 8 bits each, raw 0 to 255, starting at 18, 26, 34 and 42. Here
     * passenger side comes before driver side, front and rear alike, which is the reverse of the
     * door lock, alarm and door open fields below.
     */
    static public final BitField windowStatusPassengerSideFrontField = new BitField(18, 8); // <_, _, _, _, _, _, _, _>
    static public final BitField windowStatusDriverSideFrontField = new BitField(26, 8);      // <_, _, _, _, _, _, _, _>
    static public final BitField windowStatusPassengerSideRearField = new BitField(34, 8);
    static public final BitField windowStatusDriverSideRearField = new BitField(42, 8);

    /**
     * Two bits per locking status allow ordinals 0 to 3; decoding indexes CentralLockingStatus
     * entries with the raw value.
     */
    static public final BitField centralLockingInternalStatusField = new BitField(50, 2);  // <_, _>
    static public final BitField centralLockingExternalStatusField = new BitField(52, 2);  // <_, _>
    /**
     * One bit per door from bit 54 to 57, in the order driver front, passenger front, driver rear,
     * passenger rear; the alarm bits 58 to 61 repeat that same door order.
     */
    static public final BitField isDoorLockedDriverSideFrontField = new BitField(54, 1);  // <_>
    static public final BitField isDoorLockedPassengerSideFrontField = new BitField(55, 1);    // <_>
    static public final BitField isDoorLockedDriverSideRearField = new BitField(56, 1);
    static public final BitField isDoorLockedPassengerSideRearField = new BitField(57, 1);

    /**
     * Alarm flags are packed and compared like the others, but none of the summary predicates in
     * this class reads them.
     */
    static public final BitField isDoorAlarmActivatedDriverSideFrontField = new BitField(58, 1);
    static public final BitField isDoorAlarmActivatedPassengerSideFrontField = new BitField(59, 1);
    static public final BitField isDoorAlarmActivatedDriverSideRearField = new BitField(60, 1);
    static public final BitField isDoorAlarmActivatedPassengerSideRearField = new BitField(61, 1);

    /**
     * Two-bit DoorOpenStatus ordinals for the four doors, bits 62 to 69; the passenger-front field
     * at 64 starts a new byte, since 64 is a multiple of 8.
     */
    static public final BitField doorOpenDriverSideFrontStatusField = new BitField(62, 2);       // <_, _>
    static public final BitField doorOpenPassengerSideFrontStatusField = new BitField(64, 2);   // <_, _>
    static public final BitField doorOpenDriverSideRearStatusField = new BitField(66, 2);
    static public final BitField doorOpenPassengerSideRearStatusField = new BitField(68, 2);

    /**
     * Trunk takes bit 70 and hood bit 71, the last bit of the ninth byte, so everything up to the
     * hood fills bytes 0 to 8 exactly (9 × 8 = 72 bits).
     */
    static public final BitField isTrunkOpenField = new BitField(70, 1);                        // <_>
    static public final BitField isHoodOpenField = new BitField(71, 1);                         // <_>

    /**
     * Two ValidityState ordinals, 2 bits each, at bits 72 to 75.
     */
    static public final BitField hvlmAcceptItSystemPeRangeField = new BitField(72, 2);
    static public final BitField acPlugUnlockingField = new BitField(74, 2);

    /**
     * EngineType ordinal in 2 bits at 76 and 77, so ordinals 0 to 3 fit.
     */
    static public final BitField engineTypeField = new BitField(76, 2);
    static public final BitField isBackAxleControlAvailableField = new BitField(78, 1);
    /**
     * Unlike the 2-bit enum fields around it, WheelBase gets a single bit, so only ordinals 0 and
     * 1 can be represented.
     */
    static public final BitField wheelBaseField = new BitField(79, 1);
    /**
     * Bit 80 is the first bit of byte index 10, because 80 / 8 = 10 with no remainder.
     */
    static public final BitField isGarageDoorOpenerAvailableField = new BitField(80, 1);

    /**
     * Last flag at bit 81; the dimensions begin right after it at 82, so they are not byte aligned
     * (82 = 10 × 8 + 2) and each 16-bit value straddles three bytes.
     */
    static public final BitField isComfortClosingPossibleField = new BitField(81, 1);          // <_>

    /**
     * Five unsigned 16-bit dimensions, each 0 to 65535, starting at 82, 98, 114, 130 and 146. The
     * last ends at bit 162, leaving 6 of the payload's 168 bits (21 × 8) that encode never writes.
     */
    static public final BitField vehicleLengthField = new BitField(82, 16);     // <_, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _>
    static public final BitField vehicleWidthField = new BitField(98, 16);      // <_, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _>
    static public final BitField vehicleWheelbaseField = new BitField(114, 16); // <_, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _>
    static public final BitField vehicleFrontOverhangField = new BitField(130, 16);// <_, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _>
    static public final BitField vehicleRearOverhangField = new BitField(146, 16);// <_, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _>

    // Message version, signature and payload size.
    static public final byte version = 4;

    static public final byte centralLockingExternalOffset = 35;

    /**
     * Returned by Companion.getMessageKey as the key for this message type.
     */
    static public final long signature = 5931311095187767296L;
    /**
     * Payload length in bytes: encode allocates exactly this many, and fromPayload returns null
     * for any array of another length.
     */
    static public final int payloadSize = 21;

    /**
     * PercentageValue fields may hold a PercentageValue.Unknown, which hasUnavailableStatus and
     * isSunroofInvalid detect with instanceof; any other PercentageValue counts as known.
     */
    @NotNull public final PercentageValue sunroofOpeningPercentage;         // <_, _, _, _, _, _, _>
    /**
     * Both sunroof modes share the SunroofMode type and are packed into one bit each, so only its
     * first two ordinals can be sent.
     */
    @NotNull public final SunroofMode sunroofMode;                      // <_>
    @NotNull public final SunroofMode sunroofCapMode;                   // <_>
    @NotNull public final PercentageValue sunroofCapOpeningPercentage;      // <_, _, _, _, _, _, _>
    public final boolean sunroofAvailable;                              // <_>
    public final boolean sunroofCapAvailable;                           // <_>
    /**
     * Each window percentage is packed into 8 bits, one bit wider than the sunroof percentages.
     */
    @NotNull public final PercentageValue windowStatusPassengerSideFront;   // <_, _, _, _, _, _, _, _>
    @NotNull public final PercentageValue windowStatusDriverSideFront;      // <_, _, _, _, _, _, _, _>
    @NotNull public final PercentageValue windowStatusPassengerSideRear;    // <_, _, _, _, _, _, _, _>
    @NotNull public final PercentageValue windowStatusDriverSideRear;       // <_, _, _, _, _, _, _, _>
    /**
     * isLocked reads both locking statuses; either one being VERRIEGELT is enough.
     */
    @NotNull public final CentralLockingStatus centralLockingInternalStatus;// <_, _>
    @NotNull public final CentralLockingStatus centralLockingExternalStatus;// <_, _>
    /**
     * All four per-door lock flags must be true for isSecured to return true.
     */
    public final boolean isDoorLockedDriverSideFront;                   // <_>
    public final boolean isDoorLockedPassengerSideFront;                // <_>
    public final boolean isDoorLockedDriverSideRear;                    // <_>
    public final boolean isDoorLockedPassengerSideRear;                 // <_>
    public final boolean isDoorAlarmActivatedDriverSideFront;           // <_>
    public final boolean isDoorAlarmActivatedPassengerSideFront;        // <_>
    public final boolean isDoorAlarmActivatedDriverSideRear;            // <_>
    public final boolean isDoorAlarmActivatedPassengerSideRear;         // <_>
    /**
     * hasOpenDoorOrHood looks for OPEN and hasDoorError looks for ERROR among these four values;
     * any other value counts as neither.
     */
    @NotNull public final DoorOpenStatus doorOpenDriverSideFrontStatus;     // <_, _>
    @NotNull public final DoorOpenStatus doorOpenPassengerSideFrontStatus;  // <_, _>
    @NotNull public final DoorOpenStatus doorOpenDriverSideRearStatus;      // <_, _>
    @NotNull public final DoorOpenStatus doorOpenPassengerSideRearStatus;   // <_, _>
    /**
     * Trunk and hood count as openings in hasOpenDoorOrHood alongside the four doors.
     */
    public final boolean isTrunkOpen;                                   // <_>
    public final boolean isHoodOpen;                                    // <_>
    /**
     * Both ValidityState values are written as 2-bit ordinals.
     */
    @NotNull public final ValidityState hvlmAcceptItSystemPeRange;          // <_, _>
    @NotNull public final ValidityState acPlugUnlocking;                    // <_, _>
    @NotNull public final EngineType engineType;                            // <_, _>
    public final boolean isBackAxleControlAvailable;                    // <_>
    @NotNull public final WheelBase wheelBase;                              // <_>
    public final boolean isGarageDoorOpenerAvailable;                   // <_>
    public final boolean isComfortClosingPossible;                      // <_>
    /**
     * Stored as int but packed into 16 bits, so only values 0 to 65535 can survive an encode and
     * fromPayload round trip.
     */
    public final int vehicleLength;// <_, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _>
    public final int vehicleWidth;                  // <_, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _>
    public final int vehicleWheelbase;              // <_, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _>
    public final int vehicleFrontOverhang;          // <_, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _>
    public final int vehicleRearOverhang;           // <_, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _>
    /**
     * Always the shared Companion, never a per-instance codec; getCodec returns it.
     */
    public final MessageCodec messageHeader;

    /**
     * Stores each argument as given, with no range or null check; callers must keep each value
     * within its BitField's width, for example a window raw value within 0 to 255.
     */
    public NormalPrioVehicleInfoMessage(@NotNull PercentageValue sunroofOpeningPercentage, @NotNull SunroofMode sunroofMode, @NotNull SunroofMode sunroofCapMode, @NotNull PercentageValue sunroofCapOpeningPercentage, boolean sunroofAvailable, boolean sunroofCapAvailable, @NotNull PercentageValue windowStatusPassengerSideFront, @NotNull PercentageValue windowStatusDriverSideFront, @NotNull PercentageValue windowStatusPassengerSideRear, @NotNull PercentageValue windowStatusDriverSideRear, @NotNull CentralLockingStatus centralLockingInternalStatus, @NotNull CentralLockingStatus centralLockingExternalStatus, boolean isDoorLockedDriverSideFront, boolean isDoorLockedPassengerSideFront, boolean isDoorLockedDriverSideRear, boolean isDoorLockedPassengerSideRear, boolean isDoorAlarmActivatedDriverSideFront, boolean isDoorAlarmActivatedPassengerSideFront, boolean isDoorAlarmActivatedDriverSideRear, boolean isDoorAlarmActivatedPassengerSideRear, @NotNull DoorOpenStatus doorOpenDriverSideFrontStatus, @NotNull DoorOpenStatus doorOpenPassengerSideFrontStatus, @NotNull DoorOpenStatus doorOpenDriverSideRearStatus, @NotNull DoorOpenStatus doorOpenPassengerSideRearStatus, boolean isTrunkOpen, boolean isHoodOpen, @NotNull ValidityState hvlmAcceptItSystemPeRange, @NotNull ValidityState acPlugUnlocking, @NotNull EngineType engineType, boolean isBackAxleControlAvailable, @NotNull WheelBase wheelBase, boolean isGarageDoorOpenerAvailable, boolean isComfortClosingPossible, int vehicleLength, int vehicleWidth, int vehicleWheelbase, int vehicleFrontOverhang, int vehicleRearOverhang) {
        this.sunroofOpeningPercentage = sunroofOpeningPercentage;
        this.sunroofMode = sunroofMode;
        this.sunroofCapMode = sunroofCapMode;
        this.sunroofCapOpeningPercentage = sunroofCapOpeningPercentage;
        this.sunroofAvailable = sunroofAvailable;
        this.sunroofCapAvailable = sunroofCapAvailable;
        this.windowStatusPassengerSideFront = windowStatusPassengerSideFront;
        this.windowStatusDriverSideFront = windowStatusDriverSideFront;
        this.windowStatusPassengerSideRear = windowStatusPassengerSideRear;
        this.windowStatusDriverSideRear = windowStatusDriverSideRear;
        this.centralLockingInternalStatus = centralLockingInternalStatus;
        this.centralLockingExternalStatus = centralLockingExternalStatus;
        this.isDoorLockedDriverSideFront = isDoorLockedDriverSideFront;
        this.isDoorLockedPassengerSideFront = isDoorLockedPassengerSideFront;
        this.isDoorLockedDriverSideRear = isDoorLockedDriverSideRear;
        this.isDoorLockedPassengerSideRear = isDoorLockedPassengerSideRear;
        this.isDoorAlarmActivatedDriverSideFront = isDoorAlarmActivatedDriverSideFront;
        this.isDoorAlarmActivatedPassengerSideFront = isDoorAlarmActivatedPassengerSideFront;
        this.isDoorAlarmActivatedDriverSideRear = isDoorAlarmActivatedDriverSideRear;
        this.isDoorAlarmActivatedPassengerSideRear = isDoorAlarmActivatedPassengerSideRear;
        this.doorOpenDriverSideFrontStatus = doorOpenDriverSideFrontStatus;
        this.doorOpenPassengerSideFrontStatus = doorOpenPassengerSideFrontStatus;
        this.doorOpenDriverSideRearStatus = doorOpenDriverSideRearStatus;
        this.doorOpenPassengerSideRearStatus = doorOpenPassengerSideRearStatus;
        this.isTrunkOpen = isTrunkOpen;
        this.isHoodOpen = isHoodOpen;
        this.hvlmAcceptItSystemPeRange = hvlmAcceptItSystemPeRange;
        this.acPlugUnlocking = acPlugUnlocking;
        this.engineType = engineType;
        this.isBackAxleControlAvailable = isBackAxleControlAvailable;
        this.wheelBase = wheelBase;
        this.isGarageDoorOpenerAvailable = isGarageDoorOpenerAvailable;
        this.isComfortClosingPossible = isComfortClosingPossible;
        this.vehicleLength = vehicleLength;
        this.vehicleWidth = vehicleWidth;
        this.vehicleWheelbase = vehicleWheelbase;
        this.vehicleFrontOverhang = vehicleFrontOverhang;
        this.vehicleRearOverhang = vehicleRearOverhang;
        // The codec is not a constructor argument: every instance gets the same static Companion.
        this.messageHeader = Companion;
    }

    // Defaults constructor: each set bit in i / i1 replaces the matching argument with its default value.
    public NormalPrioVehicleInfoMessage(PercentageValue sunroofOpeningPercentage, SunroofMode sunroofMode, SunroofMode sunroofCapMode, PercentageValue sunroofCapOpeningPercentage, boolean sunroofAvailable, boolean sunroofCapAvailable, PercentageValue windowStatusPassengerSideFront, PercentageValue windowStatusDriverSideFront, PercentageValue windowStatusPassengerSideRear, PercentageValue windowStatusDriverSideRear, CentralLockingStatus centralLockingInternalStatus, CentralLockingStatus centralLockingExternalStatus, boolean isDoorLockedDriverSideFront, boolean isDoorLockedPassengerSideFront, boolean isDoorLockedDriverSideRear, boolean isDoorLockedPassengerSideRear, boolean isDoorAlarmActivatedDriverSideFront, boolean isDoorAlarmActivatedPassengerSideFront, boolean isDoorAlarmActivatedDriverSideRear, boolean isDoorAlarmActivatedPassengerSideRear, DoorOpenStatus doorOpenDriverSideFrontStatus, DoorOpenStatus doorOpenPassengerSideFrontStatus, DoorOpenStatus doorOpenDriverSideRearStatus, DoorOpenStatus doorOpenPassengerSideRearStatus, boolean isTrunkOpen, boolean isHoodOpen, ValidityState hvlmAcceptItSystemPeRange, ValidityState acPlugUnlocking, EngineType engineType, boolean isBackAxleControlAvailable, WheelBase wheelBase, boolean isGarageDoorOpenerAvailable, boolean isComfortClosingPossible, int vehicleLength, int vehicleWidth, int vehicleWheelbase, int vehicleFrontOverhang, int vehicleRearOverhang, int i, int i1, DefaultConstructorMarker marker) {
        // Bits 0 to 31 of i cover the first 32 arguments in order, with Integer.MIN_VALUE as bit
        // 31 for isGarageDoorOpenerAvailable; bits 0 to 5 of i1 cover the last six, from
        // isComfortClosingPossible to vehicleRearOverhang. For example, i = 1 | 1024 = 1025 and i1
        // = 2 replace sunroofOpeningPercentage with a new PercentageValue.Value(0, 1, null),
        // centralLockingInternalStatus with INIT and vehicleLength with 0, and keep every other
        // argument. marker is never read.
        this((i & 1) != 0 ?
                        new PercentageValue.Value(0, 1, null) :
                        sunroofOpeningPercentage,
                (i & 2) != 0 ?
                        SunroofMode.Sliding :
                        sunroofMode,
                (i & 4) != 0 ?
                        SunroofMode.Sliding :
                        sunroofCapMode,
                (i & 8) != 0 ?
                        new PercentageValue.Value(0, 1, null) :
                        sunroofCapOpeningPercentage,
                (i & 16) != 0 ?
                        false :
                        sunroofAvailable,
                (i & 32) != 0 ?
                        false :
                        sunroofCapAvailable,
                (i & 64) != 0 ?
                        new PercentageValue.Value(0, 1, null) :
                        windowStatusPassengerSideFront,
                (i & 128) != 0 ?
                        new PercentageValue.Value(0, 1, null) :
                        windowStatusDriverSideFront,
                (i & 256) != 0 ?
                        new PercentageValue.Value(0, 1, null) :
                        windowStatusPassengerSideRear,
                (i & 512) != 0 ?
                        new PercentageValue.Value(0, 1, null) :
                        windowStatusDriverSideRear,
                (i & 1024) != 0 ?
                        CentralLockingStatus.INIT :
                        centralLockingInternalStatus,
                (i & 2048) != 0 ?
                        CentralLockingStatus.INIT :
                        centralLockingExternalStatus,
                (i & 4096) != 0 ?
                        false :
                        isDoorLockedDriverSideFront,
                (i & 8192) != 0 ?
                        false :
                        isDoorLockedPassengerSideFront,
                (i & 16384) != 0 ?
                        false :
                        isDoorLockedDriverSideRear,
                (i & 32768) != 0 ?
                        false :
                        isDoorLockedPassengerSideRear,
                (i & 65536) != 0 ?
                        false :
                        isDoorAlarmActivatedDriverSideFront,
                (i & 131072) != 0 ?
                        false :
                        isDoorAlarmActivatedPassengerSideFront,
                (i & 262144) != 0 ?
                        false :
                        isDoorAlarmActivatedDriverSideRear,
                (i & 524288) != 0 ?
                        false :
                        isDoorAlarmActivatedPassengerSideRear,
                (i & 1048576) != 0 ?
                        DoorOpenStatus.INIT :
                        doorOpenDriverSideFrontStatus,
                (i & 2097152) != 0 ?
                        DoorOpenStatus.INIT :
                        doorOpenPassengerSideFrontStatus,
                (i & 4194304) != 0 ?
                        DoorOpenStatus.INIT :
                        doorOpenDriverSideRearStatus,
                (i & 8388608) != 0 ?
                        DoorOpenStatus.INIT :
                        doorOpenPassengerSideRearStatus,
                (i & 16777216) != 0 ?
                        false :
                        isTrunkOpen,
                (i & 33554432) != 0 ?
                        false :
                        isHoodOpen,
                (i & 67108864) != 0 ?
                        ValidityState.INVALID :
                        hvlmAcceptItSystemPeRange,
                (i & 134217728) != 0 ?
                        ValidityState.INVALID :
                        acPlugUnlocking,
                (i & 268435456) != 0 ?
                        EngineType.COMBUSTION :
                        engineType,
                (i & 536870912) != 0 ?
                        false :
                        isBackAxleControlAvailable,
                (i & 1073741824) != 0 ?
                        WheelBase.NORMAL_WHEEL_BASE :
                        wheelBase,
                (i & Integer.MIN_VALUE) != 0 ?
                        false :
                        isGarageDoorOpenerAvailable,
                (i1 & 1) != 0 ?
                        false :
                        isComfortClosingPossible,
                (i1 & 2) != 0 ?
                        0 :
                        vehicleLength,
                (i1 & 4) != 0 ?
                        0 :
                        vehicleWidth,
                (i1 & 8) != 0 ?
                        0 :
                        vehicleWheelbase,
                (i1 & 16) != 0 ?
                        0 :
                        vehicleFrontOverhang,
                (i1 & 32) != 0 ?
                        0 :
                        vehicleRearOverhang
        );
    }

    /**
     * Static accessors like this one return the BitField constants unchanged;
     * Companion.fromPayload finds every field position through them, while encode reads the
     * constants directly, so both paths use the same objects.
     */
    public static final BitField getSunroofModeField() {
        return sunroofModeField;
    }

    public static final BitField getSunroofOpeningPercentageField() {
        return sunroofOpeningPercentageField;
    }

    public static final BitField getSunroofCapAvailableField() {
        return sunroofCapAvailableField;
    }

    public static final BitField getSunroofCapModeField() {
        return sunroofCapModeField;
    }

    public static final BitField getSunroofCapOpeningPercentageField() {
        return sunroofCapOpeningPercentageField;
    }

    public static final BitField getVehicleLengthField() {
        return vehicleLengthField;
    }

    public static final BitField getVehicleFrontOverhangField() {
        return vehicleFrontOverhangField;
    }

    public static final BitField getVehicleRearOverhangField() {
        return vehicleRearOverhangField;
    }

    public static final BitField getVehicleWheelbaseField() {
        return vehicleWheelbaseField;
    }

    public static final BitField getVehicleWidthField() {
        return vehicleWidthField;
    }

    public static final BitField getWheelBaseField() {
        return wheelBaseField;
    }

    public static final BitField getIsComfortClosingPossibleField() {
        return isComfortClosingPossibleField;
    }

    public static final BitField getIsHoodOpenField() {
        return isHoodOpenField;
    }

    public static final BitField getIsTrunkOpenField() {
        return isTrunkOpenField;
    }

    public static final BitField getCentralLockingExternalStatusField() {
        return centralLockingExternalStatusField;
    }

    public static final BitField getCentralLockingInternalStatusField() {
        return centralLockingInternalStatusField;
    }

    /**
     * Same value 4 that Companion.getVersion reports.
     */
    public static final byte getVersion() {
        return version;
    }

    /**
     * Same value that Companion.getMessageKey reports.
     */
    public static final long getSignature() {
        return signature;
    }

    /**
     * Returns 21; Companion.getPayloadSize delegates here for the length check in fromPayload.
     */
    public static final int getPayloadSize() {
        return payloadSize;
    }

    public static final BitField getWindowStatusPassengerSideFrontField() {
        return windowStatusPassengerSideFrontField;
    }

    public static final BitField getDoorOpenPassengerSideFrontStatusField() {
        return doorOpenPassengerSideFrontStatusField;
    }

    public static final BitField getIsDoorAlarmActivatedPassengerSideFrontField() {
        return isDoorAlarmActivatedPassengerSideFrontField;
    }

    public static final BitField getIsDoorLockedPassengerSideFrontField() {
        return isDoorLockedPassengerSideFrontField;
    }

    public static final BitField getEngineTypeField() {
        return engineTypeField;
    }

    public static final BitField getWindowStatusDriverSideFrontField() {
        return windowStatusDriverSideFrontField;
    }

    public static final BitField getDoorOpenDriverSideFrontStatusField() {
        return doorOpenDriverSideFrontStatusField;
    }

    public static final BitField getIsDoorAlarmActivatedDriverSideFrontField() {
        return isDoorAlarmActivatedDriverSideFrontField;
    }

    public static final BitField getIsDoorLockedDriverSideFrontField() {
        return isDoorLockedDriverSideFrontField;
    }

    public static final BitField getIsGarageDoorOpenerAvailableField() {
        return isGarageDoorOpenerAvailableField;
    }

    public static final BitField getIsBackAxleControlAvailableField() {
        return isBackAxleControlAvailableField;
    }

    public static final BitField getWindowStatusPassengerSideRearField() {
        return windowStatusPassengerSideRearField;
    }

    public static final BitField getDoorOpenPassengerSideRearStatusField() {
        return doorOpenPassengerSideRearStatusField;
    }

    public static final BitField getIsDoorAlarmActivatedPassengerSideRearField() {
        return isDoorAlarmActivatedPassengerSideRearField;
    }

    public static final BitField getIsDoorLockedPassengerSideRearField() {
        return isDoorLockedPassengerSideRearField;
    }

    public static final BitField getWindowStatusDriverSideRearField() {
        return windowStatusDriverSideRearField;
    }

    public static final BitField getDoorOpenDriverSideRearStatusField() {
        return doorOpenDriverSideRearStatusField;
    }

    public static final BitField getIsDoorAlarmActivatedDriverSideRearField() {
        return isDoorAlarmActivatedDriverSideRearField;
    }

    public static final BitField getIsDoorLockedDriverSideRearField() {
        return isDoorLockedDriverSideRearField;
    }

    public static final BitField getHvlmAcceptItSystemPeRangeField() {
        return hvlmAcceptItSystemPeRangeField;
    }

    public static final BitField getAcPlugUnlockingField() {
        return acPlugUnlockingField;
    }

    /**
     * fromPayload reads the sunroof availability bit at 16 through this accessor.
     */
    public static final BitField getSunroofAvailableField() {
        return sunroofAvailableField;
    }

    /**
     * True when either the external or the internal central-locking status is VERRIEGELT, whatever
     * the other holds. For example, external INIT with internal VERRIEGELT still gives true, while
     * both INIT gives false.
     */
    public final boolean isLocked() {
        return

           (this.centralLockingExternalStatus == CentralLockingStatus.VERRIEGELT) ||

          (this.centralLockingInternalStatus == CentralLockingStatus.VERRIEGELT);



    }

    /**
     * True if any of the four doors reports OPEN or the trunk or hood flag is set. A door
     * reporting ERROR or INIT doesn't count as open here; hasDoorError covers ERROR separately.
     */
    public final boolean hasOpenDoorOrHood() {
        return

           (this.doorOpenDriverSideFrontStatus == DoorOpenStatus.OPEN) ||

          (this.doorOpenPassengerSideFrontStatus == DoorOpenStatus.OPEN) ||

         (this.doorOpenDriverSideRearStatus == DoorOpenStatus.OPEN) ||

        (this.doorOpenPassengerSideRearStatus == DoorOpenStatus.OPEN) ||
        this.isTrunkOpen ||

        this.isHoodOpen;



    }

    /**
     * True when any of the four window percentages is Unknown, or when isSunroofInvalid holds. A
     * known window value of any size, including 0, counts as available, and an Unknown sunroof
     * counts only through the availability gating in isSunroofInvalid.
     */
    public final boolean hasUnavailableStatus() {
        return

           (this.windowStatusPassengerSideFront instanceof PercentageValue.Unknown) ||

          (this.windowStatusDriverSideFront instanceof PercentageValue.Unknown) ||

         (this.windowStatusPassengerSideRear instanceof PercentageValue.Unknown) ||

        (this.windowStatusDriverSideRear instanceof PercentageValue.Unknown)
                ||

       isSunroofInvalid();



    }

    /**
     * Has the same name as the field; Java keeps methods and fields in separate namespaces, so
     * this simply returns the stored flag.
     */
    public final boolean isComfortClosingPossible() {
        return this.isComfortClosingPossible;
    }

    /**
     * True if any of the four doors reports ERROR; OPEN doors, the trunk and the hood don't affect
     * it.
     */
    public final boolean hasDoorError() {
        return

           (this.doorOpenDriverSideFrontStatus == DoorOpenStatus.ERROR) ||

          (this.doorOpenPassengerSideFrontStatus == DoorOpenStatus.ERROR) ||

         (this.doorOpenDriverSideRearStatus == DoorOpenStatus.ERROR) ||

        (this.doorOpenPassengerSideRearStatus == DoorOpenStatus.ERROR);



    }

    /**
     * An Unknown percentage makes the sunroof invalid only when the matching availability flag is
     * set. For example, sunroofAvailable false with an Unknown opening percentage yields false,
     * while sunroofCapAvailable true with an Unknown cap percentage yields true.
     */
    public final boolean isSunroofInvalid() {
        return

           (
                  (this.sunroofAvailable && (this.sunroofOpeningPercentage instanceof PercentageValue.Unknown))

                          ||

                  (this.sunroofCapAvailable && (this.sunroofCapOpeningPercentage instanceof PercentageValue.Unknown))



        );

    }

    /**
     * Requires all of these: nothing open according to hasOpenDoorOrHood, isLocked true, and all
     * four per-door lock flags true. Alarm flags and door ERROR states are not consulted.
     * Evaluation stops at the first failing term, so an open trunk returns false before any lock
     * is checked.
     */
    public final boolean isSecured() {
        return (!this.hasOpenDoorOrHood()
                && this.isLocked()
                && this.isDoorLockedDriverSideFront
                && this.isDoorLockedPassengerSideFront
                && this.isDoorLockedDriverSideRear
                && this.isDoorLockedPassengerSideRear);
    }

    /**
     * Writes every value into its own BitField of a fresh buffer; the fields don't overlap, so the
     * write order doesn't matter, but fromPayload must decode with the same BitFields.
     */
    @Override
    public byte[] encode() {
        // Exactly 21 bytes, the one length fromPayload accepts.
        byte[] bytes = ByteArrays.create(payloadSize);

        // A PercentageValue goes out as its raw integer, and fromPayload rebuilds it with
        // PercentageValue.Companion.fromRaw$default, so those two conversions must agree.
        BitPacketUtils.setUIntBits(bytes, this.sunroofOpeningPercentage.getRawValue(), sunroofOpeningPercentageField);
        // Enums are written by ordinal and read back by indexing getEntries() with the same
        // number, so the order of constants is part of the wire format.
        BitPacketUtils.setUIntBits(bytes, this.sunroofMode.ordinal(), sunroofModeField);
        BitPacketUtils.setUIntBits(bytes, this.sunroofCapMode.ordinal(), sunroofCapModeField);
        BitPacketUtils.setUIntBits(bytes, this.sunroofCapOpeningPercentage.getRawValue(), sunroofCapOpeningPercentageField);
        // Booleans go through setBool here and come back through getBool2 in fromPayload.
        BitPacketUtils.setBool(bytes, this.sunroofAvailable, sunroofAvailableField);
        BitPacketUtils.setBool(bytes, this.sunroofCapAvailable, sunroofCapAvailableField);
        // Window percentages go into 8-bit fields, so their raw values may reach 255.
        BitPacketUtils.setUIntBits(bytes, this.windowStatusPassengerSideFront.getRawValue(), windowStatusPassengerSideFrontField);
        BitPacketUtils.setUIntBits(bytes, this.windowStatusDriverSideFront.getRawValue(), windowStatusDriverSideFrontField);
        BitPacketUtils.setUIntBits(bytes, this.windowStatusPassengerSideRear.getRawValue(), windowStatusPassengerSideRearField);
        BitPacketUtils.setUIntBits(bytes, this.windowStatusDriverSideRear.getRawValue(), windowStatusDriverSideRearField);
        BitPacketUtils.setUIntBits(bytes, this.centralLockingInternalStatus.ordinal(), centralLockingInternalStatusField);
        BitPacketUtils.setUIntBits(bytes, this.centralLockingExternalStatus.ordinal(), centralLockingExternalStatusField);
        // Per-door lock and alarm flags, one bit each, fill bits 54 to 61.
        BitPacketUtils.setBool(bytes, this.isDoorLockedDriverSideFront, isDoorLockedDriverSideFrontField);
        BitPacketUtils.setBool(bytes, this.isDoorLockedPassengerSideFront, isDoorLockedPassengerSideFrontField);
        BitPacketUtils.setBool(bytes, this.isDoorLockedDriverSideRear, isDoorLockedDriverSideRearField);
        BitPacketUtils.setBool(bytes, this.isDoorLockedPassengerSideRear, isDoorLockedPassengerSideRearField);
        BitPacketUtils.setBool(bytes, this.isDoorAlarmActivatedDriverSideFront, isDoorAlarmActivatedDriverSideFrontField);
        BitPacketUtils.setBool(bytes, this.isDoorAlarmActivatedPassengerSideFront, isDoorAlarmActivatedPassengerSideFrontField);
        BitPacketUtils.setBool(bytes, this.isDoorAlarmActivatedDriverSideRear, isDoorAlarmActivatedDriverSideRearField);
        BitPacketUtils.setBool(bytes, this.isDoorAlarmActivatedPassengerSideRear, isDoorAlarmActivatedPassengerSideRearField);
        // Door statuses are packed by ordinal into 2-bit fields, so DoorOpenStatus ordinals above
        // 3 don't fit.
        BitPacketUtils.setUIntBits(bytes, this.doorOpenDriverSideFrontStatus.ordinal(), doorOpenDriverSideFrontStatusField);
        BitPacketUtils.setUIntBits(bytes, this.doorOpenPassengerSideFrontStatus.ordinal(), doorOpenPassengerSideFrontStatusField);
        BitPacketUtils.setUIntBits(bytes, this.doorOpenDriverSideRearStatus.ordinal(), doorOpenDriverSideRearStatusField);
        BitPacketUtils.setUIntBits(bytes, this.doorOpenPassengerSideRearStatus.ordinal(), doorOpenPassengerSideRearStatusField);
        BitPacketUtils.setBool(bytes, this.isTrunkOpen, isTrunkOpenField);
        BitPacketUtils.setBool(bytes, this.isHoodOpen, isHoodOpenField);
        BitPacketUtils.setUIntBits(bytes, this.hvlmAcceptItSystemPeRange.ordinal(), hvlmAcceptItSystemPeRangeField);
        BitPacketUtils.setUIntBits(bytes, this.acPlugUnlocking.ordinal(), acPlugUnlockingField);
        BitPacketUtils.setUIntBits(bytes, this.engineType.ordinal(), engineTypeField);
        BitPacketUtils.setBool(bytes, this.isBackAxleControlAvailable, isBackAxleControlAvailableField);
        // WheelBase goes through setUIntBits like the other enums, even though its field is a
        // single bit.
        BitPacketUtils.setUIntBits(bytes, this.wheelBase.ordinal(), wheelBaseField);
        BitPacketUtils.setBool(bytes, this.isGarageDoorOpenerAvailable, isGarageDoorOpenerAvailableField);
        BitPacketUtils.setBool(bytes, this.isComfortClosingPossible, isComfortClosingPossibleField);
        // The dimension ints are written unchanged into 16-bit fields.
        BitPacketUtils.setUIntBits(bytes, this.vehicleLength, vehicleLengthField);
        BitPacketUtils.setUIntBits(bytes, this.vehicleWidth, vehicleWidthField);
        BitPacketUtils.setUIntBits(bytes, this.vehicleWheelbase, vehicleWheelbaseField);
        BitPacketUtils.setUIntBits(bytes, this.vehicleFrontOverhang, vehicleFrontOverhangField);
        BitPacketUtils.setUIntBits(bytes, this.vehicleRearOverhang, vehicleRearOverhangField);
        return BitPacketUtils.copyBytes(bytes);
    }

    @Override
    public MessageCodec getCodec() {
        // Returns the shared Companion, which supplies the version, message key and decoder for
        // this type.
        return this.messageHeader;
    }

    /**
     * Compares the 38 payload values in constructor order and returns false at the first mismatch;
     * messageHeader isn't compared because every instance holds the same Companion.
     */
    @Override
    public boolean equals(Object other) {
        // Comparing an object with itself returns true without reading any field.
        if (this == other) {
            return true;
        } else {
            // This also rejects null, since instanceof is false for a null reference.
            if (!(other instanceof NormalPrioVehicleInfoMessage)) {
                return false;
            } else {
                NormalPrioVehicleInfoMessage that = (NormalPrioVehicleInfoMessage) other;
                // Intrinsics.areEqual compares the PercentageValue objects with equals and
                // tolerates null, whereas == would compare identity.
                if (!Intrinsics.areEqual(this.sunroofOpeningPercentage, that.sunroofOpeningPercentage)) {
                    return false;
                } else if (this.sunroofMode != that.sunroofMode) {
                    return false;
                } else if (this.sunroofCapMode != that.sunroofCapMode) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sunroofCapOpeningPercentage, that.sunroofCapOpeningPercentage)) {
                    return false;
                } else if (this.sunroofAvailable != that.sunroofAvailable) {
                    return false;
                } else if (this.sunroofCapAvailable != that.sunroofCapAvailable) {
                    return false;
                } else if (!Intrinsics.areEqual(this.windowStatusPassengerSideFront, that.windowStatusPassengerSideFront)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.windowStatusDriverSideFront, that.windowStatusDriverSideFront)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.windowStatusPassengerSideRear, that.windowStatusPassengerSideRear)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.windowStatusDriverSideRear, that.windowStatusDriverSideRear)) {
                    return false;
                } else if (this.centralLockingInternalStatus != that.centralLockingInternalStatus) {
                    return false;
                } else if (this.centralLockingExternalStatus != that.centralLockingExternalStatus) {
                    return false;
                } else if (this.isDoorLockedDriverSideFront != that.isDoorLockedDriverSideFront) {
                    return false;
                } else if (this.isDoorLockedPassengerSideFront != that.isDoorLockedPassengerSideFront) {
                    return false;
                } else if (this.isDoorLockedDriverSideRear != that.isDoorLockedDriverSideRear) {
                    return false;
                } else if (this.isDoorLockedPassengerSideRear != that.isDoorLockedPassengerSideRear) {
                    return false;
                } else if (this.isDoorAlarmActivatedDriverSideFront != that.isDoorAlarmActivatedDriverSideFront) {
                    return false;
                } else if (this.isDoorAlarmActivatedPassengerSideFront != that.isDoorAlarmActivatedPassengerSideFront) {
                    return false;
                } else if (this.isDoorAlarmActivatedDriverSideRear != that.isDoorAlarmActivatedDriverSideRear) {
                    return false;
                } else if (this.isDoorAlarmActivatedPassengerSideRear != that.isDoorAlarmActivatedPassengerSideRear) {
                    return false;
                } else if (this.doorOpenDriverSideFrontStatus != that.doorOpenDriverSideFrontStatus) {
                    return false;
                } else if (this.doorOpenPassengerSideFrontStatus != that.doorOpenPassengerSideFrontStatus) {
                    return false;
                } else if (this.doorOpenDriverSideRearStatus != that.doorOpenDriverSideRearStatus) {
                    return false;
                } else if (this.doorOpenPassengerSideRearStatus != that.doorOpenPassengerSideRearStatus) {
                    return false;
                } else if (this.isTrunkOpen != that.isTrunkOpen) {
                    return false;
                } else if (this.isHoodOpen != that.isHoodOpen) {
                    return false;
                } else if (this.hvlmAcceptItSystemPeRange != that.hvlmAcceptItSystemPeRange) {
                    return false;
                } else if (this.acPlugUnlocking != that.acPlugUnlocking) {
                    return false;
                } else if (this.engineType != that.engineType) {
                    return false;
                } else if (this.isBackAxleControlAvailable != that.isBackAxleControlAvailable) {
                    return false;
                } else if (this.wheelBase != that.wheelBase) {
                    return false;
                } else if (this.isGarageDoorOpenerAvailable != that.isGarageDoorOpenerAvailable) {
                    return false;
                } else if (this.isComfortClosingPossible != that.isComfortClosingPossible) {
                    return false;
                } else if (this.vehicleLength != that.vehicleLength) {
                    return false;
                } else if (this.vehicleWidth != that.vehicleWidth) {
                    return false;
                } else if (this.vehicleWheelbase != that.vehicleWheelbase) {
                    return false;
                } else if (this.vehicleFrontOverhang != that.vehicleFrontOverhang) {
                    return false;
                } else {
                    // Once every earlier value has matched, the rear overhang decides the result.
                    return this.vehicleRearOverhang == that.vehicleRearOverhang;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the same 38 values as equals, in the same order, as h = h * 31 + fieldHash, so
        // equal messages get equal hashes; int overflow just wraps. Reference fields are
        // dereferenced directly, which relies on the @NotNull contract of the constructor.
        return ((((((((((((((((((((((((((((((((((((sunroofOpeningPercentage.hashCode() * 31 + sunroofMode.hashCode()) * 31 + sunroofCapMode.hashCode()) * 31 + sunroofCapOpeningPercentage.hashCode()) * 31 + Boolean.hashCode(sunroofAvailable)) * 31 + Boolean.hashCode(sunroofCapAvailable)) * 31 + windowStatusPassengerSideFront.hashCode()) * 31 + windowStatusDriverSideFront.hashCode()) * 31 + windowStatusPassengerSideRear.hashCode()) * 31 + windowStatusDriverSideRear.hashCode()) * 31 + centralLockingInternalStatus.hashCode()) * 31 + centralLockingExternalStatus.hashCode()) * 31 + Boolean.hashCode(isDoorLockedDriverSideFront)) * 31 + Boolean.hashCode(isDoorLockedPassengerSideFront)) * 31 + Boolean.hashCode(isDoorLockedDriverSideRear)) * 31 + Boolean.hashCode(isDoorLockedPassengerSideRear)) * 31 + Boolean.hashCode(isDoorAlarmActivatedDriverSideFront)) * 31 + Boolean.hashCode(isDoorAlarmActivatedPassengerSideFront)) * 31 + Boolean.hashCode(isDoorAlarmActivatedDriverSideRear)) * 31 + Boolean.hashCode(isDoorAlarmActivatedPassengerSideRear)) * 31 + doorOpenDriverSideFrontStatus.hashCode()) * 31 + doorOpenPassengerSideFrontStatus.hashCode()) * 31 + doorOpenDriverSideRearStatus.hashCode()) * 31 + doorOpenPassengerSideRearStatus.hashCode()) * 31 + Boolean.hashCode(isTrunkOpen)) * 31 + Boolean.hashCode(isHoodOpen)) * 31 + hvlmAcceptItSystemPeRange.hashCode()) * 31 + acPlugUnlocking.hashCode()) * 31 + engineType.hashCode()) * 31 + Boolean.hashCode(isBackAxleControlAvailable)) * 31 + wheelBase.hashCode()) * 31 + Boolean.hashCode(isGarageDoorOpenerAvailable)) * 31 + Boolean.hashCode(isComfortClosingPossible)) * 31 + Integer.hashCode(vehicleLength)) * 31 + Integer.hashCode(vehicleWidth)) * 31 + Integer.hashCode(vehicleWheelbase)) * 31 + Integer.hashCode(vehicleFrontOverhang)) * 31 + Integer.hashCode(vehicleRearOverhang);
    }

    @Override
    public String toString() {
        // Prints all 38 fields as name=value pairs in constructor order; the label before the
        // parenthesis is this fixed string, so logs show it rather than the class's simple name.
        return "C2PNormalPrioVehicleInfoMessagePPE(" +
                "sunroofOpeningPercentage=" + this.sunroofOpeningPercentage + ", " +
                "sunroofMode=" + this.sunroofMode + ", " +
                "sunroofCapMode=" + this.sunroofCapMode + ", " +
                "sunroofCapOpeningPercentage=" + this.sunroofCapOpeningPercentage + ", " +
                "sunroofAvailable=" + this.sunroofAvailable + ", " +
                "sunroofCapAvailable=" + this.sunroofCapAvailable + ", " +
                "windowStatusPassengerSideFront=" + this.windowStatusPassengerSideFront + ", " +
                "windowStatusDriverSideFront=" + this.windowStatusDriverSideFront + ", " +
                "windowStatusPassengerSideRear=" + this.windowStatusPassengerSideRear + ", " +
                "windowStatusDriverSideRear=" + this.windowStatusDriverSideRear + ", " +
                "centralLockingInternalStatus=" + this.centralLockingInternalStatus + ", " +
                "centralLockingExternalStatus=" + this.centralLockingExternalStatus + ", " +
                "isDoorLockedDriverSideFront=" + this.isDoorLockedDriverSideFront + ", " +
                "isDoorLockedPassengerSideFront=" + this.isDoorLockedPassengerSideFront + ", " +
                "isDoorLockedDriverSideRear=" + this.isDoorLockedDriverSideRear + ", " +
                "isDoorLockedPassengerSideRear=" + this.isDoorLockedPassengerSideRear + ", " +
                "isDoorAlarmActivatedDriverSideFront=" + this.isDoorAlarmActivatedDriverSideFront + ", " +
                "isDoorAlarmActivatedPassengerSideFront=" + this.isDoorAlarmActivatedPassengerSideFront + ", " +
                "isDoorAlarmActivatedDriverSideRear=" + this.isDoorAlarmActivatedDriverSideRear + ", " +
                "isDoorAlarmActivatedPassengerSideRear=" + this.isDoorAlarmActivatedPassengerSideRear + ", " +
                "doorOpenDriverSideFrontStatus=" + this.doorOpenDriverSideFrontStatus + ", " +
                "doorOpenPassengerSideFrontStatus=" + this.doorOpenPassengerSideFrontStatus + ", " +
                "doorOpenDriverSideRearStatus=" + this.doorOpenDriverSideRearStatus + ", " +
                "doorOpenPassengerSideRearStatus=" + this.doorOpenPassengerSideRearStatus + ", " +
                "isTrunkOpen=" + this.isTrunkOpen + ", " +
                "isHoodOpen=" + this.isHoodOpen + ", " +
                "hvlmAcceptItSystemPeRange=" + this.hvlmAcceptItSystemPeRange + ", " +
                "acPlugUnlocking=" + this.acPlugUnlocking + ", " +
                "engineType=" + this.engineType + ", " +
                "isBackAxleControlAvailable=" + this.isBackAxleControlAvailable + ", " +
                "wheelBase=" + this.wheelBase + ", " +
                "isGarageDoorOpenerAvailable=" + this.isGarageDoorOpenerAvailable + ", " +
                "isComfortClosingPossible=" + this.isComfortClosingPossible + ", " +
                "vehicleLength=" + this.vehicleLength + ", " +
                "vehicleWidth=" + this.vehicleWidth + ", " +
                "vehicleWheelbase=" + this.vehicleWheelbase + ", " +
                "vehicleFrontOverhang=" + this.vehicleFrontOverhang + ", " +
                "vehicleRearOverhang=" + this.vehicleRearOverhang +
                ")";
    }

    /**
     * Serves as both this message's MessageCodec and its decoder; it has no fields, so the one
     * static instance can serve every caller.
     */
    static public final class Companion implements MessageCodec {
        /**
         * The marker is ignored; the static initializer passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        @Override
        public byte getVersion() {
            // Reports the outer version constant, 4.
            return version;
        }

        @Override
        public long getMessageKey() {
            // The outer signature serves as the key that identifies this message type.
            return signature;
        }

        @Nullable
        public final NormalPrioVehicleInfoMessage fromPayload(@NotNull byte[] payload) {
            // A 20- or 22-byte array yields null rather than an exception.
            if (payload.length != this.getPayloadSize()) {
                return null;
            } else {
                // All reads below come from this copyBytesImmutable result rather than from
                // payload itself.
                byte[] dataImmutable = BitPacketUtils.copyBytesImmutable(payload);

                // Each value is read with the same BitField that encode used and passed in
                // constructor order. Enum lookups index getEntries() with the raw value, so a raw
                // value at or beyond an enum's constant count makes get throw
                // IndexOutOfBoundsException instead of returning null. For example, raw 3 in a
                // 2-bit field fails if that enum has three constants. Dimensions come back from
                // getInt as plain ints.
                return new NormalPrioVehicleInfoMessage(
                        PercentageValue.Companion.fromRaw$default(PercentageValue.Companion, BitPacketUtils.getInt(dataImmutable, getSunroofOpeningPercentageField()), 0, 1, null),
                        SunroofMode.getEntries().get(BitPacketUtils.getInt(dataImmutable, getSunroofModeField())),
                        SunroofMode.getEntries().get(BitPacketUtils.getInt(dataImmutable, getSunroofCapModeField())),
                        PercentageValue.Companion.fromRaw$default(PercentageValue.Companion, BitPacketUtils.getInt(dataImmutable, getSunroofCapOpeningPercentageField()), 0, 1, null),
                        BitPacketUtils.getBool2(dataImmutable, getSunroofAvailableField()),
                        BitPacketUtils.getBool2(dataImmutable, getSunroofCapAvailableField()),
                        PercentageValue.Companion.fromRaw$default(PercentageValue.Companion, BitPacketUtils.getInt(dataImmutable, getWindowStatusPassengerSideFrontField()), 0, 1, null),
                        PercentageValue.Companion.fromRaw$default(PercentageValue.Companion, BitPacketUtils.getInt(dataImmutable, getWindowStatusDriverSideFrontField()), 0, 1, null),
                        PercentageValue.Companion.fromRaw$default(PercentageValue.Companion, BitPacketUtils.getInt(dataImmutable, getWindowStatusPassengerSideRearField()), 0, 1, null),
                        PercentageValue.Companion.fromRaw$default(PercentageValue.Companion, BitPacketUtils.getInt(dataImmutable, getWindowStatusDriverSideRearField()), 0, 1, null),
                        CentralLockingStatus.getEntries().get(BitPacketUtils.getInt(dataImmutable, getCentralLockingInternalStatusField())),
                        CentralLockingStatus.getEntries().get(BitPacketUtils.getInt(dataImmutable, getCentralLockingExternalStatusField())),
                        BitPacketUtils.getBool2(dataImmutable, getIsDoorLockedDriverSideFrontField()),
                        BitPacketUtils.getBool2(dataImmutable, getIsDoorLockedPassengerSideFrontField()),
                        BitPacketUtils.getBool2(dataImmutable, getIsDoorLockedDriverSideRearField()),
                        BitPacketUtils.getBool2(dataImmutable, getIsDoorLockedPassengerSideRearField()),
                        BitPacketUtils.getBool2(dataImmutable, getIsDoorAlarmActivatedDriverSideFrontField()),
                        BitPacketUtils.getBool2(dataImmutable, getIsDoorAlarmActivatedPassengerSideFrontField()),
                        BitPacketUtils.getBool2(dataImmutable, getIsDoorAlarmActivatedDriverSideRearField()),
                        BitPacketUtils.getBool2(dataImmutable, getIsDoorAlarmActivatedPassengerSideRearField()),
                        DoorOpenStatus.getEntries().get(BitPacketUtils.getInt(dataImmutable, getDoorOpenDriverSideFrontStatusField())),
                        DoorOpenStatus.getEntries().get(BitPacketUtils.getInt(dataImmutable, getDoorOpenPassengerSideFrontStatusField())),
                        DoorOpenStatus.getEntries().get(BitPacketUtils.getInt(dataImmutable, getDoorOpenDriverSideRearStatusField())),
                        DoorOpenStatus.getEntries().get(BitPacketUtils.getInt(dataImmutable, getDoorOpenPassengerSideRearStatusField())),
                        BitPacketUtils.getBool2(dataImmutable, getIsTrunkOpenField()),
                        BitPacketUtils.getBool2(dataImmutable, getIsHoodOpenField()),
                        ValidityState.getEntries().get(BitPacketUtils.getInt(dataImmutable, getHvlmAcceptItSystemPeRangeField())),
                        ValidityState.getEntries().get(BitPacketUtils.getInt(dataImmutable, getAcPlugUnlockingField())),
                        EngineType.getEntries().get(BitPacketUtils.getInt(dataImmutable, getEngineTypeField())),
                        BitPacketUtils.getBool2(dataImmutable, getIsBackAxleControlAvailableField()),
                        WheelBase.getEntries().get(BitPacketUtils.getInt(dataImmutable, getWheelBaseField())),
                        BitPacketUtils.getBool2(dataImmutable, getIsGarageDoorOpenerAvailableField()),
                        BitPacketUtils.getBool2(dataImmutable, getIsComfortClosingPossibleField()),
                        BitPacketUtils.getInt(dataImmutable, getVehicleLengthField()),
                        BitPacketUtils.getInt(dataImmutable, getVehicleWidthField()),
                        BitPacketUtils.getInt(dataImmutable, getVehicleWheelbaseField()),
                        BitPacketUtils.getInt(dataImmutable, getVehicleFrontOverhangField()),
                        BitPacketUtils.getInt(dataImmutable, getVehicleRearOverhangField())
                );
            }
        }

        public int getPayloadSize() {
            // Delegates to the outer static payloadSize, 21.
            return NormalPrioVehicleInfoMessage.getPayloadSize();
        }
    }
}
