/*
 * Decodes the UTF-8 bytes from startIndex up to endIndex into a String, replacing every malformed,
 * truncated, overlong or surrogate sequence with U+FFFD. The lead byte selects the branch: ASCII
 * runs are copied directly, while the two-, three- and four-byte forms check each continuation
 * byte for the 10xxxxxx pattern before assembling the code point. When a sequence breaks, one
 * U+FFFD is written and only the bytes that still looked valid are skipped, so the next byte is
 * examined again as a lead byte.
 */
package unnamed;

public abstract class Utf8Decoder {
   // Decodes UTF-8, writing U+FFFD for malformed or truncated sequences.
   public static final String decodeUtf8(byte[] bytes, int startIndex, int endIndex) {
      // consumed defaults to 3 and is reset to 3 after every character, because the truncated
      // four-byte case assigns only 1 or 2. If both bytes after the lead are continuation bytes it
      // keeps 3, so F0 9F 98 at the end of the input becomes one U+FFFD.
      int consumed = 3;
      if (startIndex < 0 || endIndex > bytes.length || startIndex > endIndex) {
         throw new IndexOutOfBoundsException("size=" + bytes.length + " beginIndex=" + startIndex + " endIndex=" + endIndex);
      }

      // One char per input byte is enough, because each branch consumes at least as many bytes as
      // the chars it writes; the largest case is two chars for four bytes.
      char[] chars = new char[endIndex - startIndex];
      int strIndex = 0;

      while (startIndex < endIndex) {
         byte b0 = bytes[startIndex];
         int next;
         if (b0 >= 0) {
            // Copy a run of ASCII bytes.
            next = strIndex + 1;
            chars[strIndex] = (char) b0;
            startIndex++;
            while (startIndex < endIndex) {
               byte b1 = bytes[startIndex];
               if (b1 < 0) {
                  break;
               }
               startIndex++;
               chars[next] = (char) b1;
               next++;
            }
            strIndex = next;
         } else if (b0 >> 5 != -2) {
            if (b0 >> 4 == -2) {
               // Three-byte sequence.
               int thirdIndex = startIndex + 2;
               int size;
               if (endIndex <= thirdIndex) {
                  next = strIndex + 1;
                  chars[strIndex] = (char) 65533;
                  int secondIndex = startIndex + 1;
                  // With too few bytes left, the U+FFFD also covers the second byte only if that
                  // byte is a continuation byte.
                  if (endIndex <= secondIndex || (bytes[secondIndex] & 0xc0) != 128) {
                     size = 1;
                  } else {
                     size = 2;
                  }
               } else {
                  byte b1 = bytes[startIndex + 1];
                  if ((b1 & 0xc0) != 128) {
                     next = strIndex + 1;
                     chars[strIndex] = (char) 65533;
                     size = 1;
                  } else {
                     byte b2 = bytes[thirdIndex];
                     if ((b2 & 0xc0) == 128) {
                        // The bytes are sign-extended ints, and the constant cancels both the
                        // extension bits and the prefix bits; for E2 82 AC the XOR gives 0x20AC.
                        int codePoint = b2 ^ 0xfffe1f80 ^ b1 << 6 ^ b0 << 12;
                        // Values below 2048 are overlong and D800 to DFFF are surrogate halves;
                        // both become U+FFFD while still consuming all three bytes.
                        if (codePoint < 2048) {
                           next = strIndex + 1;
                           chars[strIndex] = (char) 65533;
                        } else if (55296 <= codePoint && codePoint < 57344) {
                           next = strIndex + 1;
                           chars[strIndex] = (char) 65533;
                        } else {
                           next = strIndex + 1;
                           chars[strIndex] = (char) codePoint;
                        }
                        size = 3;
                     } else {
                        next = strIndex + 1;
                        chars[strIndex] = (char) 65533;
                        size = 2;
                     }
                  }
               }
               startIndex += size;
               strIndex = next;
            } else {
               if (b0 >> 3 == -2) {
                  // Four-byte sequence.
                  int fourthIndex = startIndex + 3;
                  if (endIndex <= fourthIndex) {
                     next = strIndex + 1;
                     chars[strIndex] = '\ufffd';
                     int secondIndex = startIndex + 1;
                     if (endIndex <= secondIndex || (bytes[secondIndex] & 0xc0) != 128) {
                        consumed = 1;
                     } else {
                        int thirdIndex = startIndex + 2;
                        if (endIndex <= thirdIndex || (bytes[thirdIndex] & 0xc0) != 128) {
                           consumed = 2;
                        }
                     }
                  } else {
                     byte b1 = bytes[startIndex + 1];
                     if ((b1 & 0xc0) != 128) {
                        next = strIndex + 1;
                        chars[strIndex] = '\ufffd';
                        consumed = 1;
                     } else {
                        byte b2 = bytes[startIndex + 2];
                        if ((b2 & 0xc0) == 128) {
                           byte b3 = bytes[fourthIndex];
                           if ((b3 & 0xc0) == 128) {
                              // The same cancelling XOR for four bytes: F0 9F 98 80 gives 0x1F600.
                              int codePoint = b3 ^ 0x381f80 ^ b2 << 6 ^ b1 << 12 ^ b0 << 18;
                              // Results above 10FFFF, in the surrogate range, or below 65536
                              // (overlong) all yield U+FFFD.
                              if (codePoint > 1114111) {
                                 next = strIndex + 1;
                                 chars[strIndex] = '\ufffd';
                              } else if (55296 <= codePoint && codePoint < 57344) {
                                 next = strIndex + 1;
                                 chars[strIndex] = '\ufffd';
                              } else if (codePoint >= 65536) {
                                 if (codePoint != 65533) {
                                    // Splits into a surrogate pair, where 55232 folds the
                                    // minus-65536 step into the high base, so 0x1F600 gives D83D
                                    // then DE00.
                                    chars[strIndex] = (char) ((codePoint >>> 10) + 55232);
                                    next = strIndex + 2;
                                    chars[strIndex + 1] = (char) ((codePoint & 0x3ff) + 56320);
                                 } else {
                                    chars[strIndex] = '\ufffd';
                                    next = strIndex + 1;
                                 }
                              } else {
                                 next = strIndex + 1;
                                 chars[strIndex] = '\ufffd';
                              }
                              consumed = 4;
                           } else {
                              next = strIndex + 1;
                              chars[strIndex] = '\ufffd';
                              consumed = 3;
                           }
                        } else {
                           next = strIndex + 1;
                           chars[strIndex] = '\ufffd';
                           consumed = 2;
                        }
                     }
                  }
                  startIndex += consumed;
               } else {
                  // A stray continuation byte or a lead byte of the form 11111xxx yields one
                  // U+FFFD and advances a single byte.
                  next = strIndex + 1;
                  chars[strIndex] = '\ufffd';
                  startIndex++;
               }
               strIndex = next;
            }
         } else {
            // Two-byte sequence.
            int secondIndex = startIndex + 1;
            int size;
            if (endIndex <= secondIndex) {
               next = strIndex + 1;
               chars[strIndex] = (char) 65533;
               size = 1;
            } else {
               byte b1 = bytes[secondIndex];
               if ((b1 & 0xc0) == 128) {
                  // For C3 A9, b0 << 6 is 0xFFFFF0C0 and b1 ^ 0xF80 is 0xFFFFF029, whose XOR is
                  // 0xE9. A result below 128 is overlong, so C0 80 gives U+FFFD.
                  int codePoint = b0 << 6 ^ (b1 ^ 0xf80);
                  if (codePoint < 128) {
                     next = strIndex + 1;
                     chars[strIndex] = (char) 65533;
                  } else {
                     next = strIndex + 1;
                     chars[strIndex] = (char) codePoint;
                  }
                  size = 2;
               } else {
                  next = strIndex + 1;
                  chars[strIndex] = (char) 65533;
                  size = 1;
               }
            }
            startIndex += size;
            strIndex = next;
         }
         consumed = 3;
      }

      return new String(chars, 0, strIndex);
   }

   // Bits of "mask" select which bounds fall back to the whole array.
   public static String decodeUtf8$default(byte[] bytes, int startIndex, int endIndex, int mask, Object unused) {
      // For example, mask 3 decodes the whole array whatever bounds are passed, and mask 2 decodes
      // from startIndex to the end.
      return decodeUtf8(bytes, (mask & 1) != 0 ? 0 : startIndex, (mask & 2) != 0 ? bytes.length : endIndex);
   }
}
