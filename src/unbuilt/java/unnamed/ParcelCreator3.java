/*
 * Rebuilds a SafeParcelRecord from a Parcel by reading fields tagged 1, 2 and 3, in whatever order
 * they appear, until the object's end; newArray sizes arrays of the record type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator3 implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      int parcelSize = ParcelReader.validateObjectHeader(parcel);
      BinaryMessage recipe = null;
      int f = 0;
      TimerInfo timers = null;

      // Fields missing from the parcel keep their start values, 0 for the int and null for recipe
      // and timers; a repeated field keeps its last value.
      while (parcel.dataPosition() < parcelSize) {
         int previousPosition = ParcelReader.readHeader(parcel);
         int field = ParcelReader.getFieldId(previousPosition);
         switch (field) {
            case 1:
               f = ParcelReader.readInt(parcel, previousPosition);
               break;
            case 2:
               recipe = (BinaryMessage)ParcelReader.createParcelable(parcel, previousPosition, BinaryMessage.CREATOR);
               break;
            case 3:
               timers = (TimerInfo)ParcelReader.createParcelable(parcel, previousPosition, TimerInfo.CREATOR);
               break;
            default:
               // Unknown field ids are skipped, so extra fields do not stop the read.
               ParcelReader.skipUnknownField(parcel, previousPosition);
         }
      }

      ParcelReader.ensureAtEnd(parcel, parcelSize);
      return new SafeParcelRecord(f, recipe, timers);
   }

   public final Object[] newArray(int size) {
      return new SafeParcelRecord[size];
   }
}
