/*
 * Parcelable key that wraps one int index, with equality and hashing based only on that index.
 * CREATOR rebuilds a key by reading one int, which matches writeToParcel writing only the index,
 * so the two must change together. newArray allocates an array of the requested size with null
 * slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LazyKey implements Parcelable {
   public final int index;
   public static final Parcelable.Creator<LazyKey> CREATOR = new Parcelable.Creator<LazyKey>() {
      @Override
      public LazyKey createFromParcel(Parcel parcel) {
         return new LazyKey(parcel.readInt());
      }

      @Override
      public LazyKey[] newArray(int size) {
         return new LazyKey[size];
      }
   };
   public static final Marker Companion = new Marker(null);

   public LazyKey(int index) {
      this.index = index;
   }

   @Override
   public int describeContents() {
      // Zero declares that the parcel carries no special objects such as file descriptors.
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LazyKey)) {
         return false;
      } else {
         LazyKey that = (LazyKey)other;
         return this.index == that.index;
      }
   }

   @Override
   public int hashCode() {
      // Equal keys share an index, so hashing just the index keeps hashCode consistent with
      // equals; index 5 hashes to 5.
      return Integer.hashCode(this.index);
   }

   @Override
   public String toString() {
      return "DefaultLazyKey(index=" + this.index + ")";
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.index);
   }

   public static final class Marker {
      public Marker() {
      }

      public Marker(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
