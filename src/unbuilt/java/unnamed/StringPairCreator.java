/*
 * Rebuilds a StringPair from a Parcel written as a series of fields, each with its own header.
 * Field 1 is the key and field 2 is the value; any other field id is skipped. A field that is
 * absent leaves its string null. Reading stops at the end offset taken from the object header, and
 * ensureAtEnd then checks the final position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String key = null;
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            // If a field id repeats, the later read overwrites the earlier one, so the last
            // occurrence wins.
            if (fieldId == 1) {
                key = ParcelReader.readString(parcel, header);
            } else if (fieldId == 2) {
                value = ParcelReader.readString(parcel, header);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StringPair(key, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }
}
