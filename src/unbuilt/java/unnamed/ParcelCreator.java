/*
 * Rebuilds a Feature from a Parcel in the SafeParcel field-header layout. After the object header
 * is validated, it reads field-tagged entries until the object's end position. Field 1 becomes the
 * string, 2 the int and 3 the long, and the three values build the Feature.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Values used when a field is absent: long -1, int 0, string null.
        long longValue = -1;
        int intValue = 0;
        String stringValue = null;
        // Fields may come in any order and a repeated field id keeps its last value; after the
        // loop, ensureAtEnd is called with the end position.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                stringValue = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                intValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                // Unknown field ids are skipped using their header, so they do not stop the parse.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                longValue = SafeParcelReader.readLong(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Feature(stringValue, intValue, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Feature[size];
    }
}
