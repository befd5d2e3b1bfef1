/*
 * Packs and unpacks an eight-byte vehicle status payload made of door, locking, trunk, sensor,
 * window and sunroof fields. Each field owns a static BitField; encode writes the fields into a
 * byte buffer through BitPacketUtils, and Companion.decode reads the same BitFields back in
 * constructor-parameter order, so a field's encode line, decode argument and constructor position
 * must stay in step. The single static Companion serves as the MessageCodec every instance
 * returns, answering with the message type as version and the message id as key. Instances are
 * immutable, and a few derived queries combine the stored flags, for example
 * isCentralLockingActive.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VehicleInfoMessage implements EncodableMessage {
    /**
     * Created once at class load; the constructor stores this same object as defaultDescriptor, so
     * all messages share one codec.
     */
    public static final Companion Companion = new Companion(null);
    public static final byte MESSAGE_SEED = (byte)35;
    /**
     * Exposed through messageId() and reported by the codec as its message key.
     */
    public static final long MESSAGE_ID = 5931312194699395072L;
    /**
     * Exposed through messageType() and reported by the codec's getVersion.
     */
    public static final byte MESSAGE_TYPE = (byte)6;
    /**
     * Eight bytes give 64 bits; the layout below reaches bit 56, and decode refuses any payload
     * whose length differs from this.
     */
    public static final int PAYLOAD_LENGTH = 8;
    /**
     * The first argument of each BitField equals the previous one's first plus second argument, so
     * taken as start and width the fields tile without gaps: thirteen single flags at 0 to 12, two
     * two-bit enums at 13 and 15, four eight-bit window values from 17 to 48, a seven-bit sunroof
     * percentage at 49 and a one-bit sunroof mode at 56.
     */
    public static final BitField centralLockingInternalActiveBit = new BitField(0, 1);
    public static final BitField centralLockingExternalActiveBit = new BitField(1, 1);
    public static final BitField doorOpenDriverSideFrontBit = new BitField(2, 1);
    public static final BitField doorOpenPassengerSideFrontBit = new BitField(3, 1);
    public static final BitField doorOpenDriverSideRearBit = new BitField(4, 1);
    public static final BitField doorOpenPassengerSideRearBit = new BitField(5, 1);
    public static final BitField trunkOpenBit = new BitField(6, 1);
    public static final BitField bluetoothRequiredBit = new BitField(7, 1);
    public static final BitField keyAvailableBit = new BitField(8, 1);
    public static final BitField doorOpenBit = new BitField(9, 1);
    public static final BitField trailerDetectedBit = new BitField(10, 1);
    public static final BitField sensorDirtyBit = new BitField(11, 1);
    public static final BitField gearLevelCorrectBit = new BitField(12, 1);
    /**
     * Two bits hold the ActiveRemoteSystem ordinal, so only ordinals 0 to 3 fit here; the same
     * holds for activeControlElementBit below.
     */
    public static final BitField activeRemoteSystemBit = new BitField(13, 2);
    public static final BitField activeControlElementBit = new BitField(15, 2);
    /**
     * Passenger front comes before driver front in the bit layout, the reverse of the field and
     * constructor order; encode and decode pair each field with its own BitField by name, so the
     * order difference does not matter while that pairing holds.
     */
    public static final BitField windowStatusPassengerSideFrontBit = new BitField(17, 8);
    public static final BitField windowStatusDriverSideFrontBit = new BitField(25, 8);
    public static final BitField windowStatusPassengerSideRearBit = new BitField(33, 8);
    public static final BitField windowStatusDriverSideRearBit = new BitField(41, 8);
    /**
     * Seven bits cap the raw sunroof value at 127, one bit narrower than the window fields; decode
     * also reads this value with a different fromRaw call, see Companion.decode.
     */
    public static final BitField sunroofOpeningPercentageBit = new BitField(49, 7);
    /**
     * One bit, so only SunroofMode ordinals 0 and 1 can be represented.
     */
    public static final BitField sunroofModeBit = new BitField(56, 1);
    public final boolean centralLockingInternalActive;
    public final boolean centralLockingExternalActive;
    public final boolean doorOpenDriverSideFront;
    public final boolean doorOpenPassengerSideFront;
    public final boolean doorOpenDriverSideRear;
    public final boolean doorOpenPassengerSideRear;
    public final boolean trunkOpen;
    public final boolean bluetoothRequired;
    public final boolean keyAvailable;
    public final boolean isDoorOpen;
    public final boolean trailerDetected;
    public final boolean sensorDirty;
    public final boolean gearLevelCorrect;
    /**
     * Enums are written by ordinal and read back by index into their entries, so reordering the
     * constants of these enums changes the value on the wire.
     */
    public final ActiveRemoteSystem activeRemoteSystem;
    public final ActiveControlElement activeControlElement;
    /**
     * Percentage fields go out through toRaw and come back through
     * PercentageValue.Companion.fromRaw, and may be any PercentageValue subtype, including the
     * PercentageValue.Invalid that hasInvalidWindowOrSunroofStatus looks for.
     */
    public final PercentageValue windowStatusDriverSideFront;
    public final PercentageValue windowStatusPassengerSideFront;
    public final PercentageValue windowStatusDriverSideRear;
    public final PercentageValue windowStatusPassengerSideRear;
    public final PercentageValue sunroofOpeningPercentage;
    public final SunroofMode sunroofMode;
    /**
     * Always the shared Companion; getCodec returns it.
     */
    public final MessageCodec defaultDescriptor;
    
    /**
     * Takes every field in declaration order, booleans first, then the two enums, the five
     * percentage values and the sunroof mode; decode and the mask constructor both call it with
     * arguments in exactly this order.
     */
    public VehicleInfoMessage(boolean isCentralLockingInternalActive, boolean isCentralLockingExternalActive, boolean isDoorOpenDriverSideFront, boolean isDoorOpenPassengerSideFront, boolean isDoorOpenDriverSideRear, boolean isDoorOpenPassengerSideRear, boolean isTrunkOpen, boolean isBluetoothRequired, boolean isKeyAvailable, boolean isDoorOpen, boolean isTrailerDetected, boolean isSensorDirty, boolean isGearLevelCorrect,
    ActiveRemoteSystem activeRemoteSystem,
    ActiveControlElement activeControlElement,
    PercentageValue windowStatusDriverSideFront,
    PercentageValue windowStatusPassengerSideFront,
    PercentageValue windowStatusDriverSideRear,
    PercentageValue windowStatusPassengerSideRear,
    PercentageValue sunroofOpeningPercentage,
    SunroofMode sunroofMode) {
        super();
        // Every non-primitive argument is checked before any field is assigned, so a null
        // reference fails construction and no half-filled message exists.
        Intrinsics.checkNotNullParameter(activeRemoteSystem, "activeRemoteSystem");
        Intrinsics.checkNotNullParameter(activeControlElement, "activeControlElement");
        Intrinsics.checkNotNullParameter(windowStatusDriverSideFront, "windowStatusDriverSideFront");
        Intrinsics.checkNotNullParameter(windowStatusPassengerSideFront, "windowStatusPassengerSideFront");
        Intrinsics.checkNotNullParameter(windowStatusDriverSideRear, "windowStatusDriverSideRear");
        Intrinsics.checkNotNullParameter(windowStatusPassengerSideRear, "windowStatusPassengerSideRear");
        Intrinsics.checkNotNullParameter(sunroofOpeningPercentage, "sunroofOpeningPercentage");
        Intrinsics.checkNotNullParameter(sunroofMode, "sunroofMode");
        this.centralLockingInternalActive = isCentralLockingInternalActive;
        this.centralLockingExternalActive = isCentralLockingExternalActive;
        this.doorOpenDriverSideFront = isDoorOpenDriverSideFront;
        this.doorOpenPassengerSideFront = isDoorOpenPassengerSideFront;
        this.doorOpenDriverSideRear = isDoorOpenDriverSideRear;
        this.doorOpenPassengerSideRear = isDoorOpenPassengerSideRear;
        this.trunkOpen = isTrunkOpen;
        this.bluetoothRequired = isBluetoothRequired;
        this.keyAvailable = isKeyAvailable;
        this.isDoorOpen = isDoorOpen;
        this.trailerDetected = isTrailerDetected;
        this.sensorDirty = isSensorDirty;
        this.gearLevelCorrect = isGearLevelCorrect;
        this.activeRemoteSystem = activeRemoteSystem;
        this.activeControlElement = activeControlElement;
        this.windowStatusDriverSideFront = windowStatusDriverSideFront;
        this.windowStatusPassengerSideFront = windowStatusPassengerSideFront;
        this.windowStatusDriverSideRear = windowStatusDriverSideRear;
        this.windowStatusPassengerSideRear = windowStatusPassengerSideRear;
        this.sunroofOpeningPercentage = sunroofOpeningPercentage;
        this.sunroofMode = sunroofMode;
        // Not taken from a parameter: each instance points at the one static Companion, which
        // supplies version, key and decode.
        this.defaultDescriptor = Companion;
    }
    
    /**
     * Uses defaults for every argument whose bit is set in {@code mask}.
     */
    public VehicleInfoMessage(boolean isCentralLockingInternalActive, boolean isCentralLockingExternalActive, boolean isDoorOpenDriverSideFront, boolean isDoorOpenPassengerSideFront, boolean isDoorOpenDriverSideRear, boolean isDoorOpenPassengerSideRear, boolean isTrunkOpen, boolean isBluetoothRequired, boolean isKeyAvailable, boolean isDoorOpen, boolean isTrailerDetected, boolean isSensorDirty, boolean isGearLevelCorrect,
    ActiveRemoteSystem activeRemoteSystem,
    ActiveControlElement activeControlElement,
    PercentageValue windowStatusDriverSideFront,
    PercentageValue windowStatusPassengerSideFront,
    PercentageValue windowStatusDriverSideRear,
    PercentageValue windowStatusPassengerSideRear,
    PercentageValue sunroofOpeningPercentage,
    SunroofMode sunroofMode, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask selects the n-th parameter counted from zero: 0x1 to 0x1000 cover the
        // thirteen booleans, which default to false, 0x2000 and 0x4000 the enums, defaulting to
        // INIT, 0x8000 to 0x80000 the five percentage values, each getting its own new
        // PercentageValue.Value(0, 1, null), and 0x100000 sunroofMode, defaulting to Sliding. For
        // example mask 0x2041 forces isCentralLockingInternalActive and isTrunkOpen to false and
        // activeRemoteSystem to INIT, passing all other arguments through. The marker argument is
        // ignored.
        this((mask & 1) != 0 ? false : isCentralLockingInternalActive,
                (mask & 2) != 0 ? false : isCentralLockingExternalActive,
                (mask & 4) != 0 ? false : isDoorOpenDriverSideFront,
                (mask & 8) != 0 ? false : isDoorOpenPassengerSideFront,
                (mask & 0x10) != 0 ? false : isDoorOpenDriverSideRear,
                (mask & 0x20) != 0 ? false : isDoorOpenPassengerSideRear,
                (mask & 0x40) != 0 ? false : isTrunkOpen,
                (mask & 0x80) != 0 ? false : isBluetoothRequired,
                (mask & 0x100) != 0 ? false : isKeyAvailable,
                (mask & 0x200) != 0 ? false : isDoorOpen,
                (mask & 0x400) != 0 ? false : isTrailerDetected,
                (mask & 0x800) != 0 ? false : isSensorDirty,
                (mask & 0x1000) != 0 ? false : isGearLevelCorrect,
                (mask & 0x2000) != 0 ? ActiveRemoteSystem.INIT : activeRemoteSystem,
                (mask & 0x4000) != 0 ? ActiveControlElement.INIT : activeControlElement,
                (mask & 0x8000) != 0 ? new PercentageValue.Value(0, 1, null) : windowStatusDriverSideFront,
                (mask & 0x10000) != 0 ? new PercentageValue.Value(0, 1, null) : windowStatusPassengerSideFront,
                (mask & 0x20000) != 0 ? new PercentageValue.Value(0, 1, null) : windowStatusDriverSideRear,
                (mask & 0x40000) != 0 ? new PercentageValue.Value(0, 1, null) : windowStatusPassengerSideRear,
                (mask & 0x80000) != 0 ? new PercentageValue.Value(0, 1, null) : sunroofOpeningPercentage,
                (mask & 0x100000) != 0 ? SunroofMode.Sliding : sunroofMode);
    }
    
    /**
     * The static accessors below return the same constants and shared BitField objects;
     * Companion.decode reads every BitField through them, and the codec methods read id, type and
     * length the same way.
     */
    public static final long messageId() {
        return MESSAGE_ID;
    }
    
    public static final BitField windowStatusPassengerSideFrontBit() {
        return windowStatusPassengerSideFrontBit;
    }
    
    public static final int payloadLength() {
        return PAYLOAD_LENGTH;
    }
    
    public static final BitField windowStatusDriverSideFrontBit() {
        return windowStatusDriverSideFrontBit;
    }
    
    public static final BitField windowStatusPassengerSideRearBit() {
        return windowStatusPassengerSideRearBit;
    }
    
    public static final BitField windowStatusDriverSideRearBit() {
        return windowStatusDriverSideRearBit;
    }
    
    public static final BitField sunroofModeBit() {
        return sunroofModeBit;
    }
    
    public static final BitField sunroofOpeningPercentageBit() {
        return sunroofOpeningPercentageBit;
    }
    
    public static final BitField activeControlElementBit() {
        return activeControlElementBit;
    }
    
    public static final BitField bluetoothRequiredBit() {
        return bluetoothRequiredBit;
    }
    
    public static final BitField activeRemoteSystemBit() {
        return activeRemoteSystemBit;
    }
    
    public static final BitField doorOpenBit() {
        return doorOpenBit;
    }
    
    public static final BitField gearLevelCorrectBit() {
        return gearLevelCorrectBit;
    }
    
    public static final BitField keyAvailableBit() {
        return keyAvailableBit;
    }
    
    public static final BitField sensorDirtyBit() {
        return sensorDirtyBit;
    }
    
    public static final BitField trailerDetectedBit() {
        return trailerDetectedBit;
    }
    
    public static final byte messageType() {
        return MESSAGE_TYPE;
    }
    
    public static final BitField doorOpenPassengerSideFrontBit() {
        return doorOpenPassengerSideFrontBit;
    }
    
    public static final BitField centralLockingExternalActiveBit() {
        return centralLockingExternalActiveBit;
    }
    
    public static final BitField centralLockingInternalActiveBit() {
        return centralLockingInternalActiveBit;
    }
    
    public static final BitField doorOpenDriverSideFrontBit() {
        return doorOpenDriverSideFrontBit;
    }
    
    public static final BitField doorOpenPassengerSideRearBit() {
        return doorOpenPassengerSideRearBit;
    }
    
    public static final BitField trunkOpenBit() {
        return trunkOpenBit;
    }
    
    public static final BitField doorOpenDriverSideRearBit() {
        return doorOpenDriverSideRearBit;
    }
    
    /**
     * True if any door, the trunk or the general door flag reports open.
     */
    public final boolean isAnyDoorOpen() {
        // Feeds isCentralLockingActive; window and sunroof state play no part, so an open window
        // alone leaves this false.
        return doorOpenDriverSideFront || doorOpenPassengerSideFront || doorOpenDriverSideRear
                || doorOpenPassengerSideRear || trunkOpen || isDoorOpen;
    }
    
    /**
     * Checks the five percentage fields by type only: any one of them being
     * PercentageValue.Invalid makes the result true, whatever the others hold.
     */
    public final boolean hasInvalidWindowOrSunroofStatus() {
        return windowStatusDriverSideFront instanceof PercentageValue.Invalid
                || windowStatusDriverSideRear instanceof PercentageValue.Invalid
                || windowStatusPassengerSideFront instanceof PercentageValue.Invalid
                || windowStatusPassengerSideRear instanceof PercentageValue.Invalid
                || sunroofOpeningPercentage instanceof PercentageValue.Invalid;
    }
    
    /**
     * Central locking counts as active only when some lock flag is set and nothing isAnyDoorOpen
     * checks is open. For example external locking true with trunkOpen true gives false, and with
     * all doors and trunk closed gives true; both lock flags false gives false in every case.
     */
    public final boolean isCentralLockingActive() {
        return !isAnyDoorOpen() && (centralLockingExternalActive || centralLockingInternalActive);
    }
    
    @java.lang.Override()
    public byte[] encode() {
        // The buffer is PAYLOAD_LENGTH bytes and every field is written into it at its own
        // BitField; no field covers bits 57 to 63.
        byte[] bytes = ByteArrays.create(PAYLOAD_LENGTH);
        BitPacketUtils.setBool(bytes, centralLockingInternalActive, centralLockingInternalActiveBit);
        BitPacketUtils.setBool(bytes, centralLockingExternalActive, centralLockingExternalActiveBit);
        BitPacketUtils.setBool(bytes, doorOpenDriverSideFront, doorOpenDriverSideFrontBit);
        BitPacketUtils.setBool(bytes, doorOpenPassengerSideFront, doorOpenPassengerSideFrontBit);
        BitPacketUtils.setBool(bytes, doorOpenDriverSideRear, doorOpenDriverSideRearBit);
        BitPacketUtils.setBool(bytes, doorOpenPassengerSideRear, doorOpenPassengerSideRearBit);
        BitPacketUtils.setBool(bytes, trunkOpen, trunkOpenBit);
        BitPacketUtils.setBool(bytes, bluetoothRequired, bluetoothRequiredBit);
        BitPacketUtils.setBool(bytes, keyAvailable, keyAvailableBit);
        BitPacketUtils.setBool(bytes, isDoorOpen, doorOpenBit);
        BitPacketUtils.setBool(bytes, trailerDetected, trailerDetectedBit);
        BitPacketUtils.setBool(bytes, sensorDirty, sensorDirtyBit);
        BitPacketUtils.setBool(bytes, gearLevelCorrect, gearLevelCorrectBit);
        // Enums are written by ordinal, the inverse of the index lookup in decode; percentage
        // values go through toRaw, the counterpart of fromRaw there.
        BitPacketUtils.setUIntBits(bytes, activeRemoteSystem.ordinal(), activeRemoteSystemBit);
        BitPacketUtils.setUIntBits(bytes, activeControlElement.ordinal(), activeControlElementBit);
        BitPacketUtils.setUIntBits(bytes, windowStatusDriverSideFront.toRaw(), windowStatusDriverSideFrontBit);
        BitPacketUtils.setUIntBits(bytes, windowStatusPassengerSideFront.toRaw(), windowStatusPassengerSideFrontBit);
        BitPacketUtils.setUIntBits(bytes, windowStatusDriverSideRear.toRaw(), windowStatusDriverSideRearBit);
        BitPacketUtils.setUIntBits(bytes, windowStatusPassengerSideRear.toRaw(), windowStatusPassengerSideRearBit);
        BitPacketUtils.setUIntBits(bytes, sunroofOpeningPercentage.toRaw(), sunroofOpeningPercentageBit);
        BitPacketUtils.setUIntBits(bytes, sunroofMode.ordinal(), sunroofModeBit);
        // Converted with BitPacketUtils.toBytes before returning, matching the toUBytes conversion
        // decode applies to incoming payloads.
        return BitPacketUtils.toBytes(bytes);
    }
    
    @java.lang.Override()
    public MessageCodec getCodec() {
        // Hands back the shared Companion, so every instance reports the same codec object.
        return defaultDescriptor;
    }
    
    /**
     * All 21 fields are compared. Enums compare by identity and percentage values through
     * Intrinsics.areEqual, covering the same fields that hashCode folds in.
     */
    @java.lang.Override()
    public boolean equals(Object other) {
        // Identity shortcut before the field-by-field checks.
        if (this == other) {
            return true;
        }
        // Also rejects null, since instanceof is false for null.
        if (!(other instanceof VehicleInfoMessage)) {
            return false;
        }
        VehicleInfoMessage that = (VehicleInfoMessage) other;
        // Checks run in declaration order and return at the first mismatch; booleans and enums
        // compare with the equality operator.
        if (centralLockingInternalActive != that.centralLockingInternalActive) {
            return false;
        }
        if (centralLockingExternalActive != that.centralLockingExternalActive) {
            return false;
        }
        if (doorOpenDriverSideFront != that.doorOpenDriverSideFront) {
            return false;
        }
        if (doorOpenPassengerSideFront != that.doorOpenPassengerSideFront) {
            return false;
        }
        if (doorOpenDriverSideRear != that.doorOpenDriverSideRear) {
            return false;
        }
        if (doorOpenPassengerSideRear != that.doorOpenPassengerSideRear) {
            return false;
        }
        if (trunkOpen != that.trunkOpen) {
            return false;
        }
        if (bluetoothRequired != that.bluetoothRequired) {
            return false;
        }
        if (keyAvailable != that.keyAvailable) {
            return false;
        }
        if (isDoorOpen != that.isDoorOpen) {
            return false;
        }
        if (trailerDetected != that.trailerDetected) {
            return false;
        }
        if (sensorDirty != that.sensorDirty) {
            return false;
        }
        if (gearLevelCorrect != that.gearLevelCorrect) {
            return false;
        }
        if (activeRemoteSystem != that.activeRemoteSystem) {
            return false;
        }
        if (activeControlElement != that.activeControlElement) {
            return false;
        }
        // Percentage values go through Intrinsics.areEqual, which calls PercentageValue's equals
        // rather than comparing references, so equality here is whatever PercentageValue.equals
        // defines.
        if (!Intrinsics.areEqual(windowStatusDriverSideFront, that.windowStatusDriverSideFront)) {
            return false;
        }
        if (!Intrinsics.areEqual(windowStatusPassengerSideFront, that.windowStatusPassengerSideFront)) {
            return false;
        }
        if (!Intrinsics.areEqual(windowStatusDriverSideRear, that.windowStatusDriverSideRear)) {
            return false;
        }
        if (!Intrinsics.areEqual(windowStatusPassengerSideRear, that.windowStatusPassengerSideRear)) {
            return false;
        }
        if (!Intrinsics.areEqual(sunroofOpeningPercentage, that.sunroofOpeningPercentage)) {
            return false;
        }
        // The last field, sunroofMode, decides the result directly.
        return sunroofMode == that.sunroofMode;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // The usual 31-multiplier fold over the same 21 fields as equals, in the same order.
        // Boolean.hashCode yields 1231 for true and 1237 for false; with internal locking true and
        // external false the first step gives 1231 * 31 + 1237 = 39398 before the next multiply.
        // The running value overflows int long before the last field and wraps, which Java
        // arithmetic defines.
        return (((((((((((((((((((Boolean.hashCode(centralLockingInternalActive) * 31
                + Boolean.hashCode(centralLockingExternalActive)) * 31 + Boolean.hashCode(doorOpenDriverSideFront)) * 31
                + Boolean.hashCode(doorOpenPassengerSideFront)) * 31 + Boolean.hashCode(doorOpenDriverSideRear)) * 31
                + Boolean.hashCode(doorOpenPassengerSideRear)) * 31
                + Boolean.hashCode(trunkOpen)) * 31 + Boolean.hashCode(bluetoothRequired)) * 31
                + Boolean.hashCode(keyAvailable)) * 31
                + Boolean.hashCode(isDoorOpen)) * 31 + Boolean.hashCode(trailerDetected)) * 31
                + Boolean.hashCode(sensorDirty)) * 31
                + Boolean.hashCode(gearLevelCorrect)) * 31 + activeRemoteSystem.hashCode()) * 31
                + activeControlElement.hashCode()) * 31 + windowStatusDriverSideFront.hashCode()) * 31
                + windowStatusPassengerSideFront.hashCode()) * 31 + windowStatusDriverSideRear.hashCode()) * 31
                + windowStatusPassengerSideRear.hashCode()) * 31 + sunroofOpeningPercentage.hashCode()) * 31
                + sunroofMode.hashCode();
    }
    
    @java.lang.Override()
    public String toString() {
        // Booleans are labelled with their constructor parameter names, such as isTrunkOpen,
        // rather than the field names; percentage and enum values print through their own
        // toString.
        return "C2PNormalPrioVehicleInfoMessageMEB(isCentralLockingInternalActive=" + centralLockingInternalActive
                + ", isCentralLockingExternalActive=" + centralLockingExternalActive
                + ", isDoorOpenDriverSideFront=" + doorOpenDriverSideFront
                + ", isDoorOpenPassengerSideFront=" + doorOpenPassengerSideFront
                + ", isDoorOpenDriverSideRear=" + doorOpenDriverSideRear
                + ", isDoorOpenPassengerSideRear=" + doorOpenPassengerSideRear + ", isTrunkOpen=" + trunkOpen
                + ", isBluetoothRequired=" + bluetoothRequired + ", isKeyAvailable=" + keyAvailable
                + ", isDoorOpen=" + isDoorOpen + ", isTrailerDetected=" + trailerDetected
                + ", isSensorDirty=" + sensorDirty + ", isGearLevelCorrect=" + gearLevelCorrect
                + ", activeRemoteSystem=" + activeRemoteSystem + ", activeControlElement=" + activeControlElement
                + ", windowStatusDriverSideFront=" + windowStatusDriverSideFront
                + ", windowStatusPassengerSideFront=" + windowStatusPassengerSideFront
                + ", windowStatusDriverSideRear=" + windowStatusDriverSideRear
                + ", windowStatusPassengerSideRear=" + windowStatusPassengerSideRear
                + ", sunroofOpeningPercentage=" + sunroofOpeningPercentage + ", sunroofMode=" + sunroofMode + ")";
    }
    
    /**
     * The codec for this message: getVersion and getMessageKey forward to the outer static
     * constants, and decode turns a raw payload into an instance.
     */
    public static final class Companion implements MessageCodec {
        
        /**
         * Used by the outer class's static initializer with a null marker; it only delegates to
         * the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        public Companion() {
            super();
        }
        
        @java.lang.Override()
        public byte getVersion() {
            return VehicleInfoMessage.messageType();
        }
        
        @java.lang.Override()
        public long getMessageKey() {
            return VehicleInfoMessage.messageId();
        }
        
        /**
         * Returns null when the payload does not have the expected length.
         */
        public final VehicleInfoMessage decode(byte[] payload) {
            // A null payload is rejected here rather than surfacing later at the length read.
            Intrinsics.checkNotNullParameter(payload, "payload");
            // Exact length match required: a 7- or 9-byte payload returns null instead of being
            // partly read or padded.
            if (payload.length != getPayloadLength()) {
                return null;
            }
            // All reads below use the converted array, mirroring the toBytes step at the end of
            // encode.
            byte[] bytes = BitPacketUtils.toUBytes(payload);
            PercentageValue.Companion percentageCompanion = PercentageValue.Companion;
            // Arguments follow the constructor order, each read from the BitField its encode line
            // writes. Enum fields index their entries with the raw number, the inverse of
            // ordinal(), so a two-bit value of 0 to 3 selects one of the first four constants. The
            // four window values go through fromRaw$default with mask 1, which leaves fromRaw's
            // second parameter at its default, while the sunroof percentage calls fromRaw directly
            // with 100 as that parameter.
            return new VehicleInfoMessage(
                    BitPacketUtils.getBool(bytes, VehicleInfoMessage.centralLockingInternalActiveBit()),
                    BitPacketUtils.getBool(bytes, VehicleInfoMessage.centralLockingExternalActiveBit()),
                    BitPacketUtils.getBool(bytes, VehicleInfoMessage.doorOpenDriverSideFrontBit()),
                    BitPacketUtils.getBool(bytes, VehicleInfoMessage.doorOpenPassengerSideFrontBit()),
                    BitPacketUtils.getBool(bytes, VehicleInfoMessage.doorOpenDriverSideRearBit()),
                    BitPacketUtils.getBool(bytes, VehicleInfoMessage.doorOpenPassengerSideRearBit()),
                    BitPacketUtils.getBool(bytes, VehicleInfoMessage.trunkOpenBit()),
                    BitPacketUtils.getBool(bytes, VehicleInfoMessage.bluetoothRequiredBit()),
                    BitPacketUtils.getBool(bytes, VehicleInfoMessage.keyAvailableBit()),
                    BitPacketUtils.getBool(bytes, VehicleInfoMessage.doorOpenBit()),
                    BitPacketUtils.getBool(bytes, VehicleInfoMessage.trailerDetectedBit()),
                    BitPacketUtils.getBool(bytes, VehicleInfoMessage.sensorDirtyBit()),
                    BitPacketUtils.getBool(bytes, VehicleInfoMessage.gearLevelCorrectBit()),
                    (ActiveRemoteSystem) ActiveRemoteSystem.getEntries()
                            .get(BitPacketUtils.getInt(bytes, VehicleInfoMessage.activeRemoteSystemBit())),
                    (ActiveControlElement) ActiveControlElement.getEntries()
                            .get(BitPacketUtils.getInt(bytes, VehicleInfoMessage.activeControlElementBit())),
                    PercentageValue.Companion.fromRaw$default(percentageCompanion,
                            BitPacketUtils.getInt(bytes, VehicleInfoMessage.windowStatusDriverSideFrontBit()), 0, 1, null),
                    PercentageValue.Companion.fromRaw$default(percentageCompanion,
                            BitPacketUtils.getInt(bytes, VehicleInfoMessage.windowStatusPassengerSideFrontBit()), 0, 1, null),
                    PercentageValue.Companion.fromRaw$default(percentageCompanion,
                            BitPacketUtils.getInt(bytes, VehicleInfoMessage.windowStatusDriverSideRearBit()), 0, 1, null),
                    PercentageValue.Companion.fromRaw$default(percentageCompanion,
                            BitPacketUtils.getInt(bytes, VehicleInfoMessage.windowStatusPassengerSideRearBit()), 0, 1, null),
                    percentageCompanion.fromRaw(
                            BitPacketUtils.getInt(bytes, VehicleInfoMessage.sunroofOpeningPercentageBit()), 100),
                    (SunroofMode) SunroofMode.getEntries()
                            .get(BitPacketUtils.getInt(bytes, VehicleInfoMessage.sunroofModeBit())));
        }
        
        /**
         * Decode compares payload length against this, which is PAYLOAD_LENGTH, eight.
         */
        public int getPayloadLength() {
            return VehicleInfoMessage.payloadLength();
        }
    }
}
