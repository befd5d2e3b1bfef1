/*
 * Models a fixed 141-byte message holding three version bytes and four equipment flags, and
 * converts it to and from bytes. Each value has a static BitField. encode uses these fields to
 * write the values into a fresh payload, and the nested MessageDecoder uses the same fields to
 * read them back, so the two directions agree only while both keep using those constants. Every
 * instance points its codec at the one shared decoder, which reports messageId as its version and
 * messageKey as its key.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ControlInput implements EncodableMessage {
   /**
    * Created once when the class loads; the seven-argument constructor assigns this same object to
    * every instance's codec, so getCodec never returns a per-message decoder.
    */
   public static final MessageDecoder decoder = new MessageDecoder(null);
   public static final byte messageGroup = 16;
   public static final long messageKey = 6216454029803782144L;
   public static final byte messageId = 4;
   /**
    * Byte length used both when encode allocates the payload and when decode checks its input; a
    * 140- or 142-byte array decodes to null.
    */
   public static final int payloadSize = 141;
   public static final BitField majorVersionField;
   public static final BitField minorVersionField;
   public static final BitField patchVersionField;
   public static final BitField sunroofField;
   public static final BitField electricalField;
   public static final BitField halField;
   public static final BitField lwbField;
   public final byte majorVersion;
   public final byte minorVersion;
   public final byte patchVersion;
   public final boolean sunroofEquipped;
   public final boolean electricalVehicle;
   public final boolean halEquipped;
   public final boolean lwbEquipped;
   public final MessageCodec codec;

   static {
      // Changing any BitField argument here changes the layout for encode and decode at once, so
      // bytes produced under the previous arguments would read back as different values.
      majorVersionField = new BitField(0, 8);
      minorVersionField = new BitField(8, 8);
      patchVersionField = new BitField(16, 8);
      sunroofField = new BitField(32, 1);
      electricalField = new BitField(33, 1);
      halField = new BitField(34, 1);
      lwbField = new BitField(35, 1);
   }

   /**
    * The trailing marker is ignored and the arguments are forwarded unchanged, which gives decode
    * and the defaults constructor a route to the main constructor.
    */
   public ControlInput(byte majorVersion, byte minorVersion, byte patchVersion, boolean sunroofEquipped, boolean electricalVehicle, boolean halEquipped, boolean lwbEquipped, DefaultConstructorMarker marker) {
      this(majorVersion, minorVersion, patchVersion, sunroofEquipped, electricalVehicle, halEquipped, lwbEquipped);
   }

   public ControlInput(byte majorVersion, byte minorVersion, byte patchVersion, boolean sunroofEquipped, boolean electricalVehicle, boolean halEquipped, boolean lwbEquipped) {
      this.majorVersion = majorVersion;
      this.minorVersion = minorVersion;
      this.patchVersion = patchVersion;
      this.sunroofEquipped = sunroofEquipped;
      this.electricalVehicle = electricalVehicle;
      this.halEquipped = halEquipped;
      this.lwbEquipped = lwbEquipped;
      this.codec = decoder;
   }

   // Bits of "mask" select which arguments fall back to their defaults.
   public ControlInput(byte majorVersion, byte minorVersion, byte patchVersion, boolean sunroofEquipped, boolean electricalVehicle, boolean halEquipped, boolean lwbEquipped, int mask, DefaultConstructorMarker marker) {
      // Bits map to arguments in declaration order: 1, 2 and 4 replace the version bytes with
      // ByteCodec.of((byte)0), and 8 through 64 set the flags to false. For example, mask 9 keeps
      // every argument except majorVersion and sunroofEquipped, which become the zero default and
      // false.
      this((mask & 1) != 0 ? ByteCodec.of((byte)0) : majorVersion, (mask & 2) != 0 ? ByteCodec.of((byte)0) : minorVersion, (mask & 4) != 0 ? ByteCodec.of((byte)0) : patchVersion, (mask & 8) != 0 ? false : sunroofEquipped, (mask & 16) != 0 ? false : electricalVehicle, (mask & 32) != 0 ? false : halEquipped, (mask & 64) != 0 ? false : lwbEquipped, (DefaultConstructorMarker)null);
   }

   public static final long messageKey() {
      return messageKey;
   }

   public static final int payloadSize() {
      return payloadSize;
   }

   public static final byte messageId() {
      return messageId;
   }

   public static final BitField majorVersionField() {
      return majorVersionField;
   }

   public static final BitField minorVersionField() {
      return minorVersionField;
   }

   public static final BitField patchVersionField() {
      return patchVersionField;
   }

   public static final BitField electricalField() {
      return electricalField;
   }

   public static final BitField halField() {
      return halField;
   }

   public static final BitField lwbField() {
      return lwbField;
   }

   public static final BitField sunroofField() {
      return sunroofField;
   }

   @Override
   public byte[] encode() {
      // Allocates a payloadSize array, writes the three bytes and four booleans through
      // BitPacketUtils at their static fields, and returns BitPacketUtils.copyBytes of the result.
      byte[] payload = ByteArrays.create(payloadSize);
      BitPacketUtils.setByteBits(payload, this.majorVersion, majorVersionField);
      BitPacketUtils.setByteBits(payload, this.minorVersion, minorVersionField);
      BitPacketUtils.setByteBits(payload, this.patchVersion, patchVersionField);
      BitPacketUtils.setBool(payload, this.sunroofEquipped, sunroofField);
      BitPacketUtils.setBool(payload, this.electricalVehicle, electricalField);
      BitPacketUtils.setBool(payload, this.halEquipped, halField);
      BitPacketUtils.setBool(payload, this.lwbEquipped, lwbField);
      return BitPacketUtils.copyBytes(payload);
   }

   @Override
   public MessageCodec getCodec() {
      return this.codec;
   }

   /**
    * Compares the seven data fields in declaration order and ignores codec, which is the same
    * shared decoder for every instance anyway.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ControlInput)) {
         return false;
      } else {
         ControlInput that = (ControlInput)other;
         if (this.majorVersion != that.majorVersion) {
            return false;
         } else if (this.minorVersion != that.minorVersion) {
            return false;
         } else if (this.patchVersion != that.patchVersion) {
            return false;
         } else if (this.sunroofEquipped != that.sunroofEquipped) {
            return false;
         } else if (this.electricalVehicle != that.electricalVehicle) {
            return false;
         } else if (this.halEquipped != that.halEquipped) {
            return false;
         } else {
            return this.lwbEquipped == that.lwbEquipped;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the same seven fields as equals with the multiply-by-31 scheme, so objects that are
      // equal under equals always hash alike.
      int result = ByteCodec.hash(this.majorVersion);
      result = result * 31 + ByteCodec.hash(this.minorVersion);
      result = result * 31 + ByteCodec.hash(this.patchVersion);
      result = result * 31 + Boolean.hashCode(this.sunroofEquipped);
      result = result * 31 + Boolean.hashCode(this.electricalVehicle);
      result = result * 31 + Boolean.hashCode(this.halEquipped);
      result = result * 31 + Boolean.hashCode(this.lwbEquipped);
      return result;
   }

   public final boolean isElectricalVehicle() {
      return this.electricalVehicle;
   }

   @Override
   public String toString() {
      // The label printed here is the string literal, not the class name, so logs show that label.
      return "C2PVehicleDataResponseMessagePPE(majorVersion=" + ByteCodec.format(this.majorVersion) + ", minorVersion=" + ByteCodec.format(this.minorVersion) + ", patchVersion=" + ByteCodec.format(this.patchVersion) + ", isSunroofEquipped=" + this.sunroofEquipped + ", isElectricalVehicle=" + this.electricalVehicle + ", isHALEquipped=" + this.halEquipped + ", isLWBEquipped=" + this.lwbEquipped + ")";
   }

   public static final class MessageDecoder implements MessageCodec {
      public MessageDecoder(DefaultConstructorMarker marker) {
         this();
      }

      public MessageDecoder() {
      }

      @Override
      public byte getVersion() {
         return ControlInput.messageId;
      }

      @Override
      public long getMessageKey() {
         return ControlInput.messageKey;
      }

      public final ControlInput decode(byte[] payload) {
         // The length is checked before any bit is read, so short or long input yields null
         // instead of an exception; a null array would throw NullPointerException on .length.
         if (payload.length != this.getPayloadSize()) {
            return null;
         } else {
            byte[] bytes = BitPacketUtils.copyBytesImmutable(payload);
            // Reads with the same BitField constants that encode writes, using unsigned-byte reads
            // for the versions and boolean reads for the flags, and builds the result through the
            // marker constructor.
            return new ControlInput(BitPacketUtils.getUByte(bytes, ControlInput.majorVersionField), BitPacketUtils.getUByte(bytes, ControlInput.minorVersionField), BitPacketUtils.getUByte(bytes, ControlInput.patchVersionField), BitPacketUtils.getBool(bytes, ControlInput.sunroofField), BitPacketUtils.getBool(bytes, ControlInput.electricalField), BitPacketUtils.getBool(bytes, ControlInput.halField), BitPacketUtils.getBool(bytes, ControlInput.lwbField), (DefaultConstructorMarker) null);
         }
      }

      public int getPayloadSize() {
         return ControlInput.payloadSize;
      }
   }
}
