/*
 * Rebuilds a ParcelRecord from a parcel by validating the object header and then reading field
 * headers until the recorded end position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the data position where this object's payload stops, and ensureAtEnd later checks
        // that the parcel reached it.
        int end = ParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        // Fields absent from the parcel keep these defaults: null for the strings and 0 for the
        // number.
        int number = 0;
        // Field 1 and 2 are strings, field 3 is an int; unknown fields are skipped.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                first = ParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                second = ParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                number = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelRecord(first, second, number);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array is typed as ParcelRecord so it matches the objects this creator builds.
        return new ParcelRecord[i];
    }
}
