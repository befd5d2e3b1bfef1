/*
 * Implements lookups and whole-map operations for an open-addressing map from int to int, with
 * keys and values kept in parallel arrays indexed by slot. metadata packs one control byte per
 * slot, eight to a long, and mask bounds every slot index. indexOf hashes a key, scans the control
 * bytes a group at a time, and confirms candidates against keys. containsKey, get and getOrDefault
 * go through indexOf, while equals, hashCode and toString walk metadata group by group to visit
 * the occupied slots.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class IntIntHashMap {
   public long[] metadata;
   public int[] keys;
   public int[] values;
   public int size;
   public int mask;

   public IntIntHashMap() {
      this.metadata = EmptyGroups.EMPTY;
      this.keys = EmptyIntArrays.empty();
      this.values = EmptyIntArrays.empty();
   }

   public IntIntHashMap(eO marker) {
      this();
   }

   public final boolean containsKey(int key) {
      return this.indexOf(key) >= 0;
   }

   // Probes the metadata groups eight control bytes at a time; returns the slot of the key or -1.
   public final int indexOf(int key) {
      // The multiply scrambles the key. Its low seven bits become hash2, which is matched against
      // the control bytes, and the bits above them, masked, pick the first slot to probe.
      int hash1 = Integer.hashCode(key) * -862048943;
      hash1 ^= hash1 << 16;
      int hash2 = hash1 & 0x7f;
      int mask = this.mask;
      int probe = hash1 >>> 7 & mask;
      int step = 0;

      while (true) {
         long[] metadata = this.metadata;
         int groupIndex = probe >> 3;
         int shift = (probe & 7) << 3;
         long low = metadata[groupIndex] >>> shift;
         // Assembles the eight control bytes that start at probe, even when they straddle two
         // longs. For probe 11, shift is 24, so bytes 11 to 15 come from metadata[1] and bytes 16
         // to 18 from metadata[2]. When shift is 0 the and-term is 0; a long shifted by 64 is
         // unchanged in Java and would otherwise mix in the whole next word.
         long group = metadata[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
         long compared = hash2 * 72340172838076673L ^ group;
         // compared has a zero byte wherever a control byte equals hash2, and matches flags those
         // positions. A flag can be spurious, which is why each candidate is confirmed by
         // comparing keys.
         for (long matches = ~compared & compared - 72340172838076673L & 0x8080808080808080L; matches != 0L; matches &= matches - 1L) {
            // The byte position is added to probe and masked, so candidate slots wrap past the end
            // back to slot 0.
            int slot = (Long.numberOfTrailingZeros(matches) >> 3) + probe & mask;
            if (this.keys[slot] == key) {
               return slot;
            }
         }

         // Returns -1 once the group holds a control byte whose top bit is set and bit 1 is clear;
         // otherwise the key may still lie further on.
         if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
            return -1;
         }

         step += 8;
         // step grows by 8 each round, so successive groups start 8, 16, then 24 slots further on,
         // each position wrapped by mask.
         probe = probe + step & mask;
      }
   }

   public final int get(int key) {
      int index = this.indexOf(key);
      if (index < 0) {
         throw new NoSuchElementException("Cannot find value for key " + key);
      } else {
         return this.values[index];
      }
   }

   public final int getMask() {
      return this.mask;
   }

   public final int getOrDefault(int key, int defaultValue) {
      int index = this.indexOf(key);
      return index >= 0 ? this.values[index] : defaultValue;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof IntIntHashMap)) {
         return false;
      } else {
         IntIntHashMap thatMap = (IntIntHashMap)other;
         // Sizes must match first. Then every occupied entry here must appear in the other map
         // with the same value, which, given equal sizes, means the key sets match.
         if (thatMap.getSize() != this.getSize()) {
            return false;
         } else {
            int[] keys = this.keys;
            int[] values = this.values;
            long[] metadata = this.metadata;
            int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
               int groupIndex = 0;
               while (true) {
                  long group = metadata[groupIndex];
                  // A control byte below 0x80 marks an occupied slot.
                  if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                     // Gives 8 slots for every group before lastIndex and 7 for the last one: for
                     // groupIndex 1 and lastIndex 1 the difference is 0, ~0 is -1, and -1 >>> 31
                     // is 1. The final long, at metadata.length - 1, is never used as a starting
                     // group.
                     int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                     for (int j = 0; j < slotCount; j++) {
                        if ((0xffL & group) < 128L) {
                           int index = (groupIndex << 3) + j;
                           int key = keys[index];
                           int thatIndex = thatMap.indexOf(key);
                           if (thatIndex < 0 || values[index] != thatMap.values[thatIndex]) {
                              return false;
                           }
                        }

                        group >>= 8;
                     }

                     if (slotCount != 8) {
                        return true;
                     }
                  }

                  if (groupIndex == lastIndex) {
                     return true;
                  }

                  groupIndex++;
               }
            }

            return true;
         }
      }
   }

   public final int getSize() {
      return this.size;
   }

   public final boolean isEmpty() {
      return this.size == 0;
   }

   @Override
   public int hashCode() {
      int[] keys = this.keys;
      int[] values = this.values;
      long[] metadata = this.metadata;
      int lastIndex = metadata.length - 2;
      int hash = 0;
      if (lastIndex >= 0) {
         int groupIndex = 0;
         while (true) {
            long group = metadata[groupIndex];
            if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
               int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
               for (int j = 0; j < slotCount; j++) {
                  if ((0xffL & group) < 128L) {
                     int index = (groupIndex << 3) + j;
                     int key = keys[index];
                     int value = values[index];
                     int keyHash = Integer.hashCode(key);
                     // Sums per-entry mixes of key and value, so the total does not depend on slot
                     // order, and equal maps with different layouts hash alike.
                     hash += Integer.hashCode(value) ^ keyHash;
                  }

                  group >>= 8;
               }

               if (slotCount != 8) {
                  return hash;
               }
            }

            if (groupIndex == lastIndex) {
               return hash;
            }

            groupIndex++;
         }
      }

      return hash;
   }

   @Override
   public String toString() {
      if (this.isEmpty()) {
         return "{}";
      } else {
         StringBuilder s = new StringBuilder();
         s.append('{');
         int[] keys = this.keys;
         int[] values = this.values;
         long[] metadata = this.metadata;
         int lastIndex = metadata.length - 2;
         if (lastIndex >= 0) {
            int groupIndex = 0;
            int written = 0;
            while (true) {
               long group = metadata[groupIndex];
               if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                  int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                  for (int j = 0; j < slotCount; j++) {
                     if ((0xffL & group) < 128L) {
                        int index = (groupIndex << 3) + j;
                        int key = keys[index];
                        int value = values[index];
                        s.append(key);
                        s.append("=");
                        s.append(value);
                        written++;
                        // written counts the entries already appended; a separator follows each
                        // entry except the size-th, giving text like {1=2, 3=4}.
                        if (written < this.size) {
                           s.append(',');
                           s.append(' ');
                        }
                     }

                     group >>= 8;
                  }

                  if (slotCount != 8) {
                     break;
                  }
               }

               if (groupIndex == lastIndex) {
                  break;
               }

               groupIndex++;
            }
         }

         return s.append('}').toString();
      }
   }
}
