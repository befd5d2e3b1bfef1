/*
 * Holds one fixed-layout status message with nine fields, eight enum values and one boolean, and
 * converts it to and from a 4-byte payload. encode writes each enum's ordinal and the flag into
 * bit fields described by the static BitField constants, then passes the buffer through
 * BitPacketUtils.toWireFormat. The nested Companion is shared by every instance as its codec. It
 * reports size, version and message key, and decodes by reversing that path: a length check,
 * fromWireFormat, readBits per field, and a lookup of each value in the enum's entries. Instances
 * are immutable; copy and the mask-taking helpers build new ones with defaults or kept values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * Value type: equals and hashCode use all nine fields and every field is final, so a changed
 * message is made with copy rather than by mutation.
 */
public final class C2PHighPrioMessageExtendedMLB implements EncodableMessage {
   /**
    * Always the shared COMPANION, set by the primary constructor; getCodec returns it, so size,
    * version and decoding belong to the class, not to the instance.
    */
   public final MessageCodec descriptor;
   public final ActionState functionStatus;
   public final ObstacleStatus obstacleStatus;
   public final KeyRange keyStatus;
   public final boolean touchDiagnosisRequest;
   public final DriveStopReason stoppingReasonStatusExtended;
   public final HandbrakeStatus handbrakeStatus;
   public final EngineStatus engineStatus;
   public final GearStatus gearStatus;
   public final DdaStatus ddaStatus;
   public static final byte MESSAGE_ID = 33;
   /**
    * Returned by Companion.getMessageKey through access$getTypeSeed$cp.
    */
   public static final long TYPE_SEED = 5931312181814493184L;
   /**
    * Returned by Companion.getVersion.
    */
   public static final byte VERSION = 7;
   /**
    * 4 bytes give 32 bits, of which the BitFields below use 28; Companion.decode rejects any
    * payload whose length differs from this.
    */
   public static final int PAYLOAD_SIZE = 4;
   /**
    * Built during class initialization, before the static block assigns the BitField fields; this
    * works because Companion's constructor reads nothing, and its methods read those fields only
    * when called later.
    */
   public static final C2PHighPrioMessageExtendedMLB.Companion COMPANION = new C2PHighPrioMessageExtendedMLB.Companion(null);
   public static final BitField FUNCTION_STATUS_FIELD;
   public static final BitField OBSTACLE_STATUS_FIELD;
   public static final BitField KEY_STATUS_FIELD;
   public static final BitField TOUCH_DIAGNOSIS_FIELD;
   public static final BitField STOPPING_REASON_FIELD;
   public static final BitField HANDBRAKE_STATUS_FIELD;
   public static final BitField ENGINE_STATUS_FIELD;
   public static final BitField GEAR_STATUS_FIELD;
   public static final BitField DDA_STATUS_FIELD;

   /**
    * Throws through Intrinsics.checkNotNullParameter if any of the eight object arguments is null;
    * the boolean needs no check. Every construction path, including copy and decode, ends here.
    */
   public C2PHighPrioMessageExtendedMLB(ActionState functionStatus, ObstacleStatus obstacleStatus, KeyRange keyStatus, boolean touchDiagnosisRequest, DriveStopReason stoppingReasonStatusExtended, HandbrakeStatus handbrakeStatus, EngineStatus engineStatus, GearStatus gearStatus, DdaStatus ddaStatus) {
      super();
      Intrinsics.checkNotNullParameter(functionStatus, "functionStatus");
      Intrinsics.checkNotNullParameter(obstacleStatus, "obstacleStatus");
      Intrinsics.checkNotNullParameter(keyStatus, "keyStatus");
      Intrinsics.checkNotNullParameter(stoppingReasonStatusExtended, "stoppingReasonStatusExtended");
      Intrinsics.checkNotNullParameter(handbrakeStatus, "handbrakeStatus");
      Intrinsics.checkNotNullParameter(engineStatus, "engineStatus");
      Intrinsics.checkNotNullParameter(gearStatus, "gearStatus");
      Intrinsics.checkNotNullParameter(ddaStatus, "ddaStatus");
      this.functionStatus = functionStatus;
      this.obstacleStatus = obstacleStatus;
      this.keyStatus = keyStatus;
      this.touchDiagnosisRequest = touchDiagnosisRequest;
      this.stoppingReasonStatusExtended = stoppingReasonStatusExtended;
      this.handbrakeStatus = handbrakeStatus;
      this.engineStatus = engineStatus;
      this.gearStatus = gearStatus;
      this.ddaStatus = ddaStatus;
      this.descriptor = COMPANION;
   }

   // Each set bit in mask replaces the matching argument with its default value.
   public C2PHighPrioMessageExtendedMLB(ActionState functionStatus, ObstacleStatus obstacleStatus, KeyRange keyStatus, boolean touchDiagnosisRequest, DriveStopReason stoppingReasonStatusExtended, HandbrakeStatus handbrakeStatus, EngineStatus engineStatus, GearStatus gearStatus, DdaStatus ddaStatus, int mask, DefaultConstructorMarker marker) {
      // Example: mask 0 keeps all arguments; mask 511 (all nine bits) yields ActionState.INIT,
      // NOT_DETECTED, KeyRange.INIT, false, NO_REASON and the remaining INIT or NOT_RUNNING
      // defaults; mask 64 replaces only engineStatus. An argument whose bit is clear is still
      // null-checked by the primary constructor.
      this((mask & 1) != 0 ? ActionState.INIT : functionStatus,
         (mask & 2) != 0 ? ObstacleStatus.NOT_DETECTED : obstacleStatus,
         (mask & 4) != 0 ? KeyRange.INIT : keyStatus,
         (mask & 8) != 0 ? false : touchDiagnosisRequest,
         (mask & 16) != 0 ? DriveStopReason.NO_REASON : stoppingReasonStatusExtended,
         (mask & 32) != 0 ? HandbrakeStatus.INIT : handbrakeStatus,
         (mask & 64) != 0 ? EngineStatus.NOT_RUNNING : engineStatus,
         (mask & 128) != 0 ? GearStatus.INIT : gearStatus,
         (mask & 256) != 0 ? DdaStatus.INIT : ddaStatus);
   }

   public final ActionState getFunctionStatus() {
      return this.functionStatus;
   }

   public final ObstacleStatus getObstacleStatus() {
      return this.obstacleStatus;
   }

   public final KeyRange getKeyStatus() {
      return this.keyStatus;
   }

   public final boolean isTouchDiagnosisRequest() {
      return this.touchDiagnosisRequest;
   }

   /**
    * Returns the stoppingReasonStatusExtended field despite the shorter name.
    */
   public final DriveStopReason getStoppingReasonStatus() {
      return this.stoppingReasonStatusExtended;
   }

   public final HandbrakeStatus getHandbrakeStatus() {
      return this.handbrakeStatus;
   }

   public final EngineStatus getEngineStatus() {
      return this.engineStatus;
   }

   public final GearStatus getGearStatus() {
      return this.gearStatus;
   }

   // Each set bit in mask keeps the matching value of source instead of the argument.
   public static C2PHighPrioMessageExtendedMLB copy$default(C2PHighPrioMessageExtendedMLB source, ActionState functionStatus, ObstacleStatus obstacleStatus, KeyRange keyStatus, boolean touchDiagnosisRequest, DriveStopReason stoppingReasonStatusExtended, HandbrakeStatus handbrakeStatus, EngineStatus engineStatus, GearStatus gearStatus, DdaStatus ddaStatus, int mask, Object marker) {
      // Example: mask 8 keeps source's touchDiagnosisRequest and takes the eight other arguments;
      // mask 511 returns a copy equal to source. Bits above 256 have no effect.
      if ((mask & 1) != 0) {
         functionStatus = source.functionStatus;
      }

      if ((mask & 2) != 0) {
         obstacleStatus = source.obstacleStatus;
      }

      if ((mask & 4) != 0) {
         keyStatus = source.keyStatus;
      }

      if ((mask & 8) != 0) {
         touchDiagnosisRequest = source.touchDiagnosisRequest;
      }

      if ((mask & 16) != 0) {
         stoppingReasonStatusExtended = source.stoppingReasonStatusExtended;
      }

      if ((mask & 32) != 0) {
         handbrakeStatus = source.handbrakeStatus;
      }

      if ((mask & 64) != 0) {
         engineStatus = source.engineStatus;
      }

      if ((mask & 128) != 0) {
         gearStatus = source.gearStatus;
      }

      if ((mask & 256) != 0) {
         ddaStatus = source.ddaStatus;
      }

      // copy re-runs the null checks, so an argument whose bit is clear must not be null.
      return source.copy(functionStatus, obstacleStatus, keyStatus, touchDiagnosisRequest, stoppingReasonStatusExtended, handbrakeStatus, engineStatus, gearStatus, ddaStatus);
   }

   public final C2PHighPrioMessageExtendedMLB copy(ActionState functionStatus, ObstacleStatus obstacleStatus, KeyRange keyStatus, boolean touchDiagnosisRequest, DriveStopReason stoppingReasonStatusExtended, HandbrakeStatus handbrakeStatus, EngineStatus engineStatus, GearStatus gearStatus, DdaStatus ddaStatus) {
      Intrinsics.checkNotNullParameter(functionStatus, "functionStatus");
      Intrinsics.checkNotNullParameter(obstacleStatus, "obstacleStatus");
      Intrinsics.checkNotNullParameter(keyStatus, "keyStatus");
      Intrinsics.checkNotNullParameter(stoppingReasonStatusExtended, "stoppingReasonStatusExtended");
      Intrinsics.checkNotNullParameter(handbrakeStatus, "handbrakeStatus");
      Intrinsics.checkNotNullParameter(engineStatus, "engineStatus");
      Intrinsics.checkNotNullParameter(gearStatus, "gearStatus");
      Intrinsics.checkNotNullParameter(ddaStatus, "ddaStatus");
      return new C2PHighPrioMessageExtendedMLB(functionStatus, obstacleStatus, keyStatus, touchDiagnosisRequest, stoppingReasonStatusExtended, handbrakeStatus, engineStatus, gearStatus, ddaStatus);
   }

   public String toString() {
      ActionState functionStatus = this.functionStatus;
      ObstacleStatus obstacleStatus = this.obstacleStatus;
      KeyRange keyStatus = this.keyStatus;
      boolean touchDiagnosisRequest = this.touchDiagnosisRequest;
      DriveStopReason stoppingReasonStatusExtended = this.stoppingReasonStatusExtended;
      HandbrakeStatus handbrakeStatus = this.handbrakeStatus;
      EngineStatus engineStatus = this.engineStatus;
      GearStatus gearStatus = this.gearStatus;
      DdaStatus ddaStatus = this.ddaStatus;
      // The flag is labelled isTouchDiagnosisRequest, matching its getter rather than the field
      // name.
      return "C2PHighPrioMessageExtendedMLB(functionStatus=" + functionStatus + ", obstacleStatus=" + obstacleStatus + ", keyStatus=" + keyStatus + ", isTouchDiagnosisRequest=" + touchDiagnosisRequest + ", stoppingReasonStatusExtended=" + stoppingReasonStatusExtended + ", handbrakeStatus=" + handbrakeStatus + ", engineStatus=" + engineStatus + ", gearStatus=" + gearStatus + ", ddaStatus=" + ddaStatus + ")";
   }

   public int hashCode() {
      // A 31-multiplier fold over the same nine fields that equals compares, in declaration order,
      // so equal messages hash alike; Boolean.hashCode covers the primitive flag.
      return (((((((this.functionStatus.hashCode() * 31 + this.obstacleStatus.hashCode()) * 31 + this.keyStatus.hashCode()) * 31 + Boolean.hashCode(this.touchDiagnosisRequest)) * 31 + this.stoppingReasonStatusExtended.hashCode()) * 31 + this.handbrakeStatus.hashCode()) * 31 + this.engineStatus.hashCode()) * 31 + this.gearStatus.hashCode()) * 31 + this.ddaStatus.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof C2PHighPrioMessageExtendedMLB)) {
         return false;
      } else {
         C2PHighPrioMessageExtendedMLB otherMessage = (C2PHighPrioMessageExtendedMLB)other;
         // Enum fields compare by identity, which is how enum constants are equal.
         if (this.functionStatus != otherMessage.functionStatus) {
            return false;
         } else if (this.obstacleStatus != otherMessage.obstacleStatus) {
            return false;
         } else if (this.keyStatus != otherMessage.keyStatus) {
            return false;
         } else if (this.touchDiagnosisRequest != otherMessage.touchDiagnosisRequest) {
            return false;
         } else if (this.stoppingReasonStatusExtended != otherMessage.stoppingReasonStatusExtended) {
            return false;
         } else if (this.handbrakeStatus != otherMessage.handbrakeStatus) {
            return false;
         } else if (this.engineStatus != otherMessage.engineStatus) {
            return false;
         } else if (this.gearStatus != otherMessage.gearStatus) {
            return false;
         } else {
            return this.ddaStatus == otherMessage.ddaStatus;
         }
      }
   }

   @Override
   public byte[] encode() {
      // Starts from a fresh PAYLOAD_SIZE buffer; each write below targets its own BitField.
      byte[] payload = ByteArrays.allocate(PAYLOAD_SIZE);
      // Ordinals go on the wire, so reordering or inserting constants in any of these enums
      // changes the encoding and how decode maps values back.
      BitPacketUtils.writeBits(payload, this.functionStatus.ordinal(), FUNCTION_STATUS_FIELD);
      BitPacketUtils.writeBits(payload, this.obstacleStatus.ordinal(), OBSTACLE_STATUS_FIELD);
      BitPacketUtils.writeBits(payload, this.keyStatus.ordinal(), KEY_STATUS_FIELD);
      BitPacketUtils.writeFlag(payload, this.touchDiagnosisRequest, TOUCH_DIAGNOSIS_FIELD);
      BitPacketUtils.writeBits(payload, this.stoppingReasonStatusExtended.ordinal(), STOPPING_REASON_FIELD);
      BitPacketUtils.writeBits(payload, this.handbrakeStatus.ordinal(), HANDBRAKE_STATUS_FIELD);
      BitPacketUtils.writeBits(payload, this.engineStatus.ordinal(), ENGINE_STATUS_FIELD);
      BitPacketUtils.writeBits(payload, this.gearStatus.ordinal(), GEAR_STATUS_FIELD);
      BitPacketUtils.writeBits(payload, this.ddaStatus.ordinal(), DDA_STATUS_FIELD);
      // Companion.decode undoes this with fromWireFormat before reading fields, so the two
      // conversions must stay paired.
      return BitPacketUtils.toWireFormat(payload);
   }

   @Override
   public MessageCodec getCodec() {
      return this.descriptor;
   }

   /**
    * These static accessors hand the constants to Companion; each returns the field as it is at
    * the time of the call.
    */
   public static final long access$getTypeSeed$cp() {
      return TYPE_SEED;
   }

   public static final int access$getPayloadLength$cp() {
      return PAYLOAD_SIZE;
   }

   public static final byte access$getVersion$cp() {
      return VERSION;
   }

   public static final BitField access$getFunctionStatusField$cp() {
      return FUNCTION_STATUS_FIELD;
   }

   public static final BitField access$getObstacleStatusField$cp() {
      return OBSTACLE_STATUS_FIELD;
   }

   public static final BitField access$getKeyStatusField$cp() {
      return KEY_STATUS_FIELD;
   }

   public static final BitField access$getTouchDiagnosisField$cp() {
      return TOUCH_DIAGNOSIS_FIELD;
   }

   public static final BitField access$getStoppingReasonField$cp() {
      return STOPPING_REASON_FIELD;
   }

   public static final BitField access$getHandbrakeStatusField$cp() {
      return HANDBRAKE_STATUS_FIELD;
   }

   public static final BitField access$getEngineStatusField$cp() {
      return ENGINE_STATUS_FIELD;
   }

   public static final BitField access$getGearStatusField$cp() {
      return GEAR_STATUS_FIELD;
   }

   public static final BitField access$getDdaStatusField$cp() {
      return DDA_STATUS_FIELD;
   }

   static {
      // In each pair the first number equals the previous pair's sum (0+4=4, 4+1=5, up to
      // 21+4=25). Read as start bit and width, the nine fields therefore sit back to back over
      // bits 0 to 27. Changing a width means shifting every later start and checking the 28-bit
      // total against PAYLOAD_SIZE.
      FUNCTION_STATUS_FIELD = new BitField(0, 4);
      OBSTACLE_STATUS_FIELD = new BitField(4, 1);
      KEY_STATUS_FIELD = new BitField(5, 3);
      TOUCH_DIAGNOSIS_FIELD = new BitField(8, 1);
      STOPPING_REASON_FIELD = new BitField(9, 6);
      HANDBRAKE_STATUS_FIELD = new BitField(15, 4);
      ENGINE_STATUS_FIELD = new BitField(19, 2);
      GEAR_STATUS_FIELD = new BitField(21, 4);
      DDA_STATUS_FIELD = new BitField(25, 3);
   }

   /**
    * Codec for the message: getSize, getVersion and getMessageKey return the outer constants, and
    * decode turns a payload back into an instance.
    */
   public static final class Companion implements MessageCodec {
      public Companion() {
         super();
      }

      public int getSize() {
         return C2PHighPrioMessageExtendedMLB.access$getPayloadLength$cp();
      }

      @Override
      public byte getVersion() {
         return C2PHighPrioMessageExtendedMLB.access$getVersion$cp();
      }

      @Override
      public long getMessageKey() {
         return C2PHighPrioMessageExtendedMLB.access$getTypeSeed$cp();
      }

      /**
       * Returns null rather than throwing for a negative index or one at or beyond the list size;
       * decode treats that as an unknown value.
       */
      private static Object entryAt(List entries, int index) {
         return index >= 0 && index < entries.size() ? entries.get(index) : null;
      }

      // Returns null when the payload does not have the expected length
      // or holds a value outside the known entries.
      public final C2PHighPrioMessageExtendedMLB decode(byte[] payload) {
         Intrinsics.checkNotNullParameter(payload, "payload");
         // Example: a 3- or 5-byte array returns null here, before any bits are read.
         if (payload.length != this.getSize()) {
            return null;
         } else {
            byte[] bits = BitPacketUtils.fromWireFormat(payload);
            // A field's raw value is used as an index into the enum's entries, the inverse of
            // ordinal() in encode; a raw 2, for instance, maps to the third ActionState constant.
            ActionState functionStatus = (ActionState)entryAt(ActionState.getEntries(), BitPacketUtils.readBits(bits, C2PHighPrioMessageExtendedMLB.access$getFunctionStatusField$cp()));
            ObstacleStatus obstacleStatus = (ObstacleStatus)entryAt(ObstacleStatus.getEntries(), BitPacketUtils.readBits(bits, C2PHighPrioMessageExtendedMLB.access$getObstacleStatusField$cp()));
            KeyRange keyStatus = (KeyRange)entryAt(KeyRange.getEntries(), BitPacketUtils.readBits(bits, C2PHighPrioMessageExtendedMLB.access$getKeyStatusField$cp()));
            // A one-bit flag cannot be out of range, so it is left out of the null check below.
            boolean touchDiagnosisRequest = BitPacketUtils.readFlag(bits, C2PHighPrioMessageExtendedMLB.access$getTouchDiagnosisField$cp());
            DriveStopReason stoppingReasonStatusExtended = (DriveStopReason)entryAt(DriveStopReason.getEntries(), BitPacketUtils.readBits(bits, C2PHighPrioMessageExtendedMLB.access$getStoppingReasonField$cp()));
            HandbrakeStatus handbrakeStatus = (HandbrakeStatus)entryAt(HandbrakeStatus.getEntries(), BitPacketUtils.readBits(bits, C2PHighPrioMessageExtendedMLB.access$getHandbrakeStatusField$cp()));
            EngineStatus engineStatus = (EngineStatus)entryAt(EngineStatus.getEntries(), BitPacketUtils.readBits(bits, C2PHighPrioMessageExtendedMLB.access$getEngineStatusField$cp()));
            GearStatus gearStatus = (GearStatus)entryAt(GearStatus.getEntries(), BitPacketUtils.readBits(bits, C2PHighPrioMessageExtendedMLB.access$getGearStatusField$cp()));
            DdaStatus ddaStatus = (DdaStatus)entryAt(DdaStatus.getEntries(), BitPacketUtils.readBits(bits, C2PHighPrioMessageExtendedMLB.access$getDdaStatusField$cp()));
            // Decoding is all or nothing: one unknown value in any of the eight enum fields
            // discards every other field, and no default is substituted.
            if (functionStatus == null || obstacleStatus == null || keyStatus == null || stoppingReasonStatusExtended == null || handbrakeStatus == null || engineStatus == null || gearStatus == null || ddaStatus == null) {
               return null;
            }

            return new C2PHighPrioMessageExtendedMLB(functionStatus, obstacleStatus, keyStatus, touchDiagnosisRequest, stoppingReasonStatusExtended, handbrakeStatus, engineStatus, gearStatus, ddaStatus);
         }
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
