/*
 * Reads and writes bit fields packed into byte arrays, where a BitField gives a starting bit
 * offset and a bit count. Bits are numbered least significant first within each byte and carry on
 * into the next byte, so offset 10 is bit 2 of byte 1. Every read goes through getUByte, which
 * extracts at most 8 bits; getUShort joins two such reads for up to 16 bits, and getInt, getShort,
 * getByte and getBool add width checks or masking on top. Writes end in setByteBits, with
 * setShortBits and setIntBits splitting wider values into 8-bit pieces at successive offsets, and
 * the alias methods at the end each forward to one of these.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public abstract class BitPacketUtils {
   public static final boolean getBool(byte[] $this$getBool, BitField bitPacket) {
      try {
         Intrinsics.checkNotNullParameter($this$getBool, "$this$getBool");
         Intrinsics.checkNotNullParameter(bitPacket, "bitPacket");
         // A flag is one bit wide; a length of 0 also passes this check and then reads as false,
         // because getUByte returns 0 for an empty field.
         if (bitPacket.getLength() > 1) {
            throw new Exception("getBool() for bitPacket: " + bitPacket + " is not valid");
         } else {
            boolean result;
            if (getByte($this$getBool, bitPacket) != 0) {
               result = true;
            } else {
               result = false;
            }

            return result;
         }
      } catch (Throwable thrown) {
         // The exception propagates unchanged, including the one thrown just above; the catch
         // exists only because getByte declares a checked Exception that this method does not
         // declare.
         throw rethrow(thrown);
      }
   }

   public static final byte getByte(byte[] $this$getByte, BitField bitPacket) throws Exception {
      Intrinsics.checkNotNullParameter($this$getByte, "$this$getByte");
      Intrinsics.checkNotNullParameter(bitPacket, "bitPacket");
      // A field wider than 8 bits cannot fit the byte result, so it is rejected before getUByte
      // repeats the same check.
      if (bitPacket.getLength() > 8) {
         throw new Exception("getByte() for bitPacket: " + bitPacket + " is not valid");
      } else {
         return getUByte($this$getByte, bitPacket);
      }
   }

   /**
    * Reads through getShort and getUShort, so fields longer than 16 bits fail inside getUByte on
    * the high half.
    */
   public static final int getInt(byte[] $this$getInt, BitField bitPacket) {
      Intrinsics.checkNotNullParameter($this$getInt, "$this$getInt");
      Intrinsics.checkNotNullParameter(bitPacket, "bitPacket");
      // The field is unsigned: a 16-bit value of 0xFFFF is 65535, not -1.
      return getShort($this$getInt, bitPacket) & 0xFFFF;
   }

   public static final short getShort(byte[] $this$getShort, BitField bitPacket) {
      Intrinsics.checkNotNullParameter($this$getShort, "$this$getShort");
      Intrinsics.checkNotNullParameter(bitPacket, "bitPacket");
      return getUShort($this$getShort, bitPacket);
   }

   public static final byte getUByte(byte[] $this$getUByte, BitField bitPacket) {
      try {
         Intrinsics.checkNotNullParameter($this$getUByte, "$this$getUByte");
         Intrinsics.checkNotNullParameter(bitPacket, "bitPacket");
         if (bitPacket.getLength() > 8) {
            throw new Exception("getUByte() for bitPacket: " + bitPacket + " is not valid");
         } else {
            // bitIndex is the position being filled in the result, while offset and byteIndex
            // locate the source bit; offset may start above 7 and is normalised inside the loop.
            int bitIndex = 0;
            int result = UIntValue.constructorImpl(0);
            int offset = bitPacket.getOffset();
            int byteIndex = 0;

            while (bitIndex < bitPacket.getLength()) {
               // Move on to the byte that holds the current bit offset.
               if (offset > 7) {
                  ++byteIndex;
                  offset -= 8;
                  // The continue skips the bit increments, so an offset of 20 takes two passes to
                  // reach byte 2, bit 4 before any bit is read.
                  continue;
               }

               // Shifts the source byte right by offset, keeps its lowest bit and places it at
               // bitIndex. For bytes 0xB0, 0x01 with offset 4 and length 5: bits 4 to 7 of 0xB0
               // are 1,1,0,1, giving 11, then bit 0 of byte 1 adds 16, giving 27.
               result = UIntValue.constructorImpl(result | UIntValue.constructorImpl(UIntValue.constructorImpl(UIntValue.constructorImpl(UIntValue.constructorImpl(ByteArrays.get($this$getUByte, byteIndex) & 255) >>> offset) & UIntValue.constructorImpl(1)) << bitIndex));
               ++bitIndex;
               ++offset;
            }

            // Truncated to a byte, so an 8-bit field with its top bit set comes back negative;
            // callers mask it with & 255 to use it as unsigned.
            return ByteOps.constructorImpl((byte)result);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static final short getUShort(byte[] $this$getUShort, BitField bitPacket) {
      Intrinsics.checkNotNullParameter($this$getUShort, "$this$getUShort");
      Intrinsics.checkNotNullParameter(bitPacket, "bitPacket");
      int lowLength;
      int highLength;
      // The low piece takes up to 8 bits and the high piece the rest, e.g. length 12 at offset 3
      // reads 8 bits from offset 3 and 4 bits from offset 11.
      if (bitPacket.getLength() > 8) {
         lowLength = UIntValue.constructorImpl(8);
         highLength = UIntValue.constructorImpl(bitPacket.getLength() - 8);
      } else {
         lowLength = UIntValue.constructorImpl(bitPacket.getLength());
         highLength = UIntValue.constructorImpl(0);
      }

      byte low = getUByte($this$getUShort, new BitField(bitPacket.getOffset(), lowLength));
      // The high piece is shifted up 8 and ORed with the low one; bytes 0xAB, 0x0C with offset 0
      // and length 12 give 0xAB and 0xC, so the result is 0xCAB (3243).
      return UShortValue.constructorImpl((short)UIntValue.constructorImpl(UIntValue.constructorImpl(UIntValue.constructorImpl(getUByte($this$getUShort, new BitField(bitPacket.getOffset() + lowLength, highLength)) & 255) << 8) | UIntValue.constructorImpl(low & 255)));
   }

   /**
    * Writes the low bits of value into the field one at a time, least significant first, leaving
    * every other bit of each touched byte as it was. There is no length check: for bitIndex 8 and
    * above, (value & 255) >>> bitIndex is 0, so those positions are written as zero.
    */
   public static final void setByteBits(byte[] $this$setValue, byte value, BitField bitPacket) {
      Intrinsics.checkNotNullParameter($this$setValue, "$this$setValue");
      Intrinsics.checkNotNullParameter(bitPacket, "bitPacket");
      int offset = bitPacket.getOffset();
      int bitIndex = 0;
      int byteIndex = 0;

      while (bitIndex < bitPacket.getLength()) {
         // Move on to the byte that holds the current bit offset.
         if (offset > 7) {
            ++byteIndex;
            offset -= 8;
            continue;
         }

         int bit = UIntValue.constructorImpl(UIntValue.constructorImpl(UIntValue.constructorImpl(value & 255) >>> bitIndex) & UIntValue.constructorImpl(1));
         byte current = ByteArrays.get($this$setValue, byteIndex);
         // Clears the target bit first, so that the OR two steps later can set it to either 0 or
         // 1.
         ByteArrays.set($this$setValue, byteIndex, ByteOps.constructorImpl((byte)(ByteOps.constructorImpl((byte)~(1 << offset)) & current)));
         byte cleared = ByteArrays.get($this$setValue, byteIndex);
         // Ors in the extracted bit at the same position; because the bit was cleared just before,
         // the final bit equals bit.
         ByteArrays.set($this$setValue, byteIndex, ByteOps.constructorImpl((byte)(ByteOps.constructorImpl((byte)UIntValue.constructorImpl(bit << offset)) | cleared)));
         ++bitIndex;
         ++offset;
      }

   }

   public static final void setIntBits(byte[] $this$setValue, int value, BitField bitPacket) {
      try {
         Intrinsics.checkNotNullParameter($this$setValue, "$this$setValue");
         Intrinsics.checkNotNullParameter(bitPacket, "bitPacket");
         // Wider fields are rejected because value holds only 32 bits.
         if (bitPacket.getLength() > 32) {
            StringBuilder message = new StringBuilder();
            message.append("UByteArray.setValue(value: ");
            message.append(UIntValue.toStringImpl(value));
            message.append(",  bitPacket: ");
            message.append(bitPacket);
            message.append(") is not valid! bitPacket.length is > 32");
            throw new Exception(message.toString());
         } else if (bitPacket.getLength() <= 8) {
            setByteBits($this$setValue, ByteOps.constructorImpl((byte)value), bitPacket);
         } else if (bitPacket.getLength() <= 16) {
            setShortBits($this$setValue, UShortValue.constructorImpl((short)value), bitPacket);
         } else {
            // Fields of 17 to 32 bits are written as 16, then up to 8, then the rest. For length
            // 20 that is 16 bits at offset, 4 bits at offset+16 and no third piece.
            int remaining = bitPacket.getLength();
            setShortBits($this$setValue, UShortValue.constructorImpl((short)value), new BitField(bitPacket.getOffset(), 16));
            remaining -= 16;
            int middleLength = Math.min(remaining, 8);
            // The mask keeps bits 16 to 23 of value, and the shift moves them down to the low byte
            // that setByteBits writes.
            setByteBits($this$setValue, ByteOps.constructorImpl((byte)UIntValue.constructorImpl(UIntValue.constructorImpl(UIntValue.constructorImpl(16711680) & value) >>> 16)), new BitField(bitPacket.getOffset() + 16, middleLength));
            remaining -= middleLength;
            if (remaining > 0) {
               // The unsigned shift leaves only the top byte of value, so no sign bits reach the
               // last piece.
               setByteBits($this$setValue, ByteOps.constructorImpl((byte)UIntValue.constructorImpl(value >>> 24)), new BitField(bitPacket.getOffset() + 24, remaining));
            }

         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static final void setUByteBits(byte[] $this$setValue, byte value, BitField bitPacket) {
      Intrinsics.checkNotNullParameter($this$setValue, "$this$setValue");
      Intrinsics.checkNotNullParameter(bitPacket, "bitPacket");
      setByteBits($this$setValue, ByteOps.constructorImpl(value), bitPacket);
   }

   public static final void setUIntBits(byte[] $this$setValue, int value, BitField bitPacket) {
      Intrinsics.checkNotNullParameter($this$setValue, "$this$setValue");
      Intrinsics.checkNotNullParameter(bitPacket, "bitPacket");
      setIntBits($this$setValue, UIntValue.constructorImpl(value), bitPacket);
   }

   public static final void setBool(byte[] $this$setValue, boolean value, BitField bitPacket) {
      Intrinsics.checkNotNullParameter($this$setValue, "$this$setValue");
      Intrinsics.checkNotNullParameter(bitPacket, "bitPacket");
      byte bit;
      // Writes 1 or 0; in a field wider than one bit, every bit above the lowest is written as
      // zero.
      if (value) {
         bit = 1;
      } else {
         bit = 0;
      }

      setUByteBits($this$setValue, bit, bitPacket);
   }

   public static final void setShortBits(byte[] $this$setValue, short value, BitField bitPacket) {
      Intrinsics.checkNotNullParameter($this$setValue, "$this$setValue");
      Intrinsics.checkNotNullParameter(bitPacket, "bitPacket");
      if (bitPacket.getLength() > 8) {
         int unsigned = value & 0xffff;
         // The low 8 bits go at the field offset and the high byte at offset+8 for length-8 bits;
         // for lengths above 16, setByteBits writes zeros past the first 8 bits of that high
         // piece.
         setByteBits($this$setValue, ByteOps.constructorImpl((byte)UIntValue.constructorImpl(UIntValue.constructorImpl(unsigned) & UIntValue.constructorImpl(255))), new BitField(bitPacket.getOffset(), 8));
         setByteBits($this$setValue, ByteOps.constructorImpl((byte)UIntValue.constructorImpl(UIntValue.constructorImpl(unsigned) >>> 8)), new BitField(bitPacket.getOffset() + 8, bitPacket.getLength() - 8));
      } else {
         setByteBits($this$setValue, ByteOps.constructorImpl((byte)value), bitPacket);
      }

   }

   public static final byte[] toBytes(byte[] $this$toBytes) {
      Intrinsics.checkNotNullParameter($this$toBytes, "$this$toBytes");
      // The result is a new array of the same length, so later writes to it do not reach the
      // source array.
      byte[] copy = Arrays.copyOf($this$toBytes, $this$toBytes.length);
      Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
      return copy;
   }

   public static final byte[] toUBytes(byte[] bytes) {
      Intrinsics.checkNotNullParameter(bytes, "<this>");
      byte[] copy = Arrays.copyOf(bytes, bytes.length);
      Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
      // The copy is made first and then passed through ByteArrays.constructorImpl as the returned
      // array.
      byte[] result = ByteArrays.constructorImpl(copy);
      return result;
   }

   // The codecs call these under other names.
   public static final boolean getBool2(byte[] bytes, BitField bitPacket) { return getBool(bytes, bitPacket); }
   public static final boolean readFlag(byte[] bytes, BitField bitPacket) { return getBool(bytes, bitPacket); }
   public static final byte getUByte2(byte[] bytes, BitField bitPacket) { return getUByte(bytes, bitPacket); }
   /**
    * Returns an unsigned value of at most 16 bits, since getInt reads through getUShort.
    */
   public static final int readBits(byte[] bytes, BitField bitPacket) { return getInt(bytes, bitPacket); }
   /**
    * Accepts fields up to 32 bits, since setIntBits splits wider values into pieces.
    */
   public static final void writeBits(byte[] bytes, int value, BitField bitPacket) { setUIntBits(bytes, value, bitPacket); }
   public static final void writeFlag(byte[] bytes, boolean value, BitField bitPacket) { setBool(bytes, value, bitPacket); }
   public static final byte[] copyBytes(byte[] bytes) { return toBytes(bytes); }
   public static final byte[] toWire(byte[] bytes) { return toBytes(bytes); }
   public static final byte[] toWireFormat(byte[] bytes) { return toBytes(bytes); }
   public static final byte[] copyBytesImmutable(byte[] bytes) { return toUBytes(bytes); }
   public static final byte[] fromWire(byte[] bytes) { return toUBytes(bytes); }
   public static final byte[] fromWireFormat(byte[] bytes) { return toUBytes(bytes); }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased at run time, so the cast never fails and the original Throwable is thrown as
      // it is; the RuntimeException return type lets callers write throw rethrow(...) so the
      // compiler sees the branch end.
      throw (T) thrown;
   }
}
