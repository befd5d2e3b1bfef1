/*
 * Rebuilds a StringArrayParcel from a SafeParcel-encoded Parcel. It reads the object header to
 * learn where the object ends and decodes fields until the data position reaches that point. It
 * then checks that exactly that point was reached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringArrayParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String[] strings = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Field 1 holds the int and field 2 the string array; any other field is skipped. A
            // field that is absent leaves its default, 0 or null.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    strings = SafeParcelReader.createStringArray(parcel, header);
                }
            } else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Confirms decoding stopped at the end recorded in the header; SafeParcelReader raises a
        // parse error otherwise.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringArrayParcel(value, strings);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StringArrayParcel[i];
    }
}
