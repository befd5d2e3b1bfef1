/*
 * Rebuilds DoublePair objects from a Parcel written in a field-tagged layout. beginObjectHeader
 * returns the position where the object's data ends, and the loop reads field headers until the
 * data position reaches it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DoublePairCreator implements Parcelable.Creator<DoublePair> {

    @Override // android.os.Parcelable.Creator
    public final DoublePair createFromParcel(Parcel parcel) {
        int begin = ParcelReader.beginObjectHeader(parcel);
        double first = 0.0;
        double second = 0.0;
        while (parcel.dataPosition() < begin) {
            int field = ParcelReader.readFieldHeader(parcel);
            // Field id 1 fills first and id 2 fills second, and unknown ids are skipped so extra
            // fields are tolerated. An absent field keeps its 0.0 start value; for example, a
            // parcel carrying only field 2 = 3.5 yields (0.0, 3.5).
            switch (ParcelReader.getFieldId(field)) {
                case 1:
                    first = ParcelReader.readDouble(parcel, field);
                    break;
                case 2:
                    second = ParcelReader.readDouble(parcel, field);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, begin);
        return new DoublePair(first, second);
    }

    @Override // android.os.Parcelable.Creator
    public final DoublePair[] newArray(int size) {
        return new DoublePair[size];
    }
}
