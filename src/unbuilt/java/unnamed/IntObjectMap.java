/*
 * Open-addressing hash map from int keys to objects that provides lookup, equality, hashing and
 * printing over arrays that subclasses fill. Each slot has one metadata byte packed eight to a
 * long: a byte with the top bit clear is a full slot holding a 7-bit hash tag, and bytes with the
 * top bit set mark slots with no entry. Lookups hash the key, then scan eight slots at once with
 * word-wide bit tricks, comparing stored keys only where the tag matches. The scan continues until
 * a group shows an empty slot. keys and values are indexed by the same slot number as the metadata
 * bytes, and mask is the slot count minus one.
 */
package unnamed;

public abstract class IntObjectMap {

   public int mask;

   public int size;

   public long[] metadata = EmptyMetadata.GROUP;

   public int[] keys = EmptyIntArrays.get();

   public Object[] values = EmptyValues.VALUES;

   public IntObjectMap(ConstructorMarker marker) {
      this();
   }

   public IntObjectMap() {
   }

   public final boolean containsKey(int key) {
      // The hash splits in two: its low 7 bits become the tag stored in metadata, and the bits
      // above 7, masked to the table size, pick the first slot; with mask 15 only four of those
      // bits choose among 16 slots.
      int hash = Integer.hashCode(key) * -862048943;
      hash ^= hash << 16;
      int tag = hash & 0x7f;
      int mask = this.mask;
      int index = (hash >>> 7) & mask;
      int probeOffset = 0;

      // probe the metadata one group of 8 slots at a time
      while (true) {
         long[] metadata = this.metadata;
         int group = index >> 3;
         int shift = (index & 7) << 3;
         long low = metadata[group] >>> shift;
         // Reads the eight metadata bytes starting at any slot, even one that straddles two longs.
         // For example, index 13 gives group 1 and shift 40, so low holds slots 13 to 15 and the
         // next long shifted left 24 supplies slots 16 to 20. When shift is 0, Java treats a shift
         // by 64 as a shift by 0, so the term -(long) shift >> 63 becomes zero and keeps the whole
         // next long out. This read always touches metadata[group + 1], so the array holds one
         // long past the last group.
         long groupBits = (metadata[group + 1] << (64 - shift)) & (-(long) shift >> 63) | low;
         // XOR with the tag copied into every byte turns matching bytes into zero. The next line
         // sets the top bit of such zero bytes and may also flag a few false ones, which is why
         // each candidate's key is still compared. Bytes with the top bit set never match, since a
         // tag is below 128.
         long matches = tag * 72340172838076673L ^ groupBits;
         long candidates = ~matches & (matches - 72340172838076673L) & 0x8080808080808080L;

         while (candidates != 0L) {
            // Trailing zeros divided by 8 give the byte position inside the group; adding the
            // start index and masking wraps the slot around the end of the table.
            int slot = ((Long.numberOfTrailingZeros(candidates) >> 3) + index) & mask;
            if (this.keys[slot] == key) {
               return true;
            }
            candidates &= candidates - 1L;
         }

         // an empty slot in the group ends the probe sequence
         if ((groupBits & (~groupBits << 6) & 0x8080808080808080L) != 0L) {
            return false;
         }
         // Each step moves 8 slots further than the last; starting at slot 5 with mask 31, the
         // probe visits 13, then 29, then 21.
         probeOffset += 8;
         index = (index + probeOffset) & mask;
      }
   }

   /**
    * Same probe as containsKey; equals uses it to tell a key mapped to null from a key that is
    * absent.
    */
   public final boolean hasKey(int key) {
      int hash = Integer.hashCode(key) * -862048943;
      hash ^= hash << 16;
      int tag = hash & 0x7f;
      int mask = this.mask;
      int index = (hash >>> 7) & mask;
      int probeOffset = 0;

      // probe the metadata one group of 8 slots at a time
      while (true) {
         long[] metadata = this.metadata;
         int group = index >> 3;
         int shift = (index & 7) << 3;
         long low = metadata[group] >>> shift;
         long groupBits = (metadata[group + 1] << (64 - shift)) & (-(long) shift >> 63) | low;
         long matches = tag * 72340172838076673L ^ groupBits;
         long candidates = ~matches & (matches - 72340172838076673L) & 0x8080808080808080L;

         while (candidates != 0L) {
            int slot = ((Long.numberOfTrailingZeros(candidates) >> 3) + index) & mask;
            if (this.keys[slot] == key) {
               return true;
            }
            candidates &= candidates - 1L;
         }

         // an empty slot in the group ends the probe sequence
         if ((groupBits & (~groupBits << 6) & 0x8080808080808080L) != 0L) {
            return false;
         }
         probeOffset += 8;
         index = (index + probeOffset) & mask;
      }
   }

   /**
    * Returns null both for an absent key and for a key stored with a null value.
    */
   public final Object get(int key) {
      int hash = Integer.hashCode(key) * -862048943;
      hash ^= hash << 16;
      int tag = hash & 0x7f;
      int mask = this.mask;
      int index = (hash >>> 7) & mask;
      int probeOffset = 0;

      // probe the metadata one group of 8 slots at a time
      while (true) {
         long[] metadata = this.metadata;
         int group = index >> 3;
         int shift = (index & 7) << 3;
         long low = metadata[group] >>> shift;
         long groupBits = (metadata[group + 1] << (64 - shift)) & (-(long) shift >> 63) | low;
         long matches = tag * 72340172838076673L ^ groupBits;
         long candidates = ~matches & (matches - 72340172838076673L) & 0x8080808080808080L;

         while (candidates != 0L) {
            int slot = ((Long.numberOfTrailingZeros(candidates) >> 3) + index) & mask;
            if (this.keys[slot] == key) {
               return this.values[slot];
            }
            candidates &= candidates - 1L;
         }

         // an empty slot in the group ends the probe sequence
         if ((groupBits & (~groupBits << 6) & 0x8080808080808080L) != 0L) {
            return null;
         }
         probeOffset += 8;
         index = (index + probeOffset) & mask;
      }
   }

   public final int getMask() {
      return this.mask;
   }

   public final int getSize() {
      return this.size;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof IntObjectMap)) {
         return false;
      } else {
         IntObjectMap otherMap = (IntObjectMap)other;
         if (otherMap.getSize() != this.getSize()) {
            return false;
         } else {
            Object[] valueArray = this.values;
            long[] m = this.metadata;
            // The final long only pads the straddling reads in the probe, so iteration covers
            // groups 0 to length minus 2.
            int lastGroup = m.length - 2;
            if (lastGroup >= 0) {
               int groupIndex = 0;

               while(true) {
                  long group = m[groupIndex];
                  // Skips a group when all eight bytes have the top bit set and bit 0 clear, since
                  // such a group cannot hold a full slot.
                  if (((~group << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                     // Gives 8 for every group except the last, where groupIndex minus lastGroup
                     // is 0 and only 7 bytes are read; the break below then ends the scan.
                     int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);

                     for(int n = 0; n < slotCount; ++n) {
                        if ((group & 255L) < 128L) {
                           int slot = (groupIndex << 3) + n;
                           int k = this.keys[slot];
                           Object value = valueArray[slot];
                           if (value == null) {
                              // A null value matches only if the other map holds the key with a
                              // null value, which get alone cannot show.
                              if (otherMap.get(k) != null || !otherMap.hasKey(k)) {
                                 return false;
                              }
                           } else if (!Intrinsics.areEqual(value, otherMap.get(k))) {
                              return false;
                           }
                        }

                        group >>= 8;
                     }

                     if (slotCount != 8) {
                        break;
                     }
                  }

                  if (groupIndex == lastGroup) {
                     break;
                  }

                  ++groupIndex;
               }
            }

            return true;
         }
      }
   }

   public final boolean isEmpty() {
      return this.size == 0;
   }

   public final boolean isNotEmpty() {
      return this.size != 0;
   }

   @Override
   public int hashCode() {
      int result = 0;
      Object[] valueArray = this.values;
      long[] m = this.metadata;
      int lastGroup = m.length - 2;
      if (lastGroup >= 0) {
         int groupIndex = 0;

         while(true) {
            long group = m[groupIndex];
            if (((~group << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
               int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);

               for(int n = 0; n < slotCount; ++n) {
                  if ((group & 255L) < 128L) {
                     int slot = (groupIndex << 3) + n;
                     int k = this.keys[slot];
                     Object value = valueArray[slot];
                     // Per entry, the key hash XOR the value hash is summed, so the result does
                     // not depend on slot order, and equal maps with different layouts hash alike.
                     result += (Integer.hashCode(k) ^ (value != null ? value.hashCode() : 0));
                  }

                  group >>= 8;
               }

               if (slotCount != 8) {
                  break;
               }
            }

            if (groupIndex == lastGroup) {
               break;
            }

            ++groupIndex;
         }
      }

      return result;
   }

   @Override
   public String toString() {
      if (this.isEmpty()) {
         return "{}";
      } else {
         StringBuilder s = new StringBuilder();
         s.append('{');
         int i = 0;
         Object[] valueArray = this.values;
         long[] m = this.metadata;
         int lastGroup = m.length - 2;
         if (lastGroup >= 0) {
            int groupIndex = 0;

            while(true) {
               long group = m[groupIndex];
               if (((~group << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                  int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);

                  for(int n = 0; n < slotCount; ++n) {
                     if ((group & 255L) < 128L) {
                        int slot = (groupIndex << 3) + n;
                        int k = this.keys[slot];
                        Object stored = valueArray[slot];
                        // A value that is the map itself prints as "(this)", because appending it
                        // would call toString again without end.
                        Object value = stored == this ? "(this)" : stored;
                        s.append(k);
                        s.append("=");
                        s.append(value);
                        ++i;
                        // The entry counter puts separators only between entries, so size 2 prints
                        // as {1=a, 2=b}.
                        if (i < this.size) {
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

               if (groupIndex == lastGroup) {
                  break;
               }

               ++groupIndex;
            }
         }

         s.append('}');
         String result = s.toString();
         Intrinsics.checkNotNullExpressionValue(result, "s.append('}').toString()");
         return result;
      }
   }
}
