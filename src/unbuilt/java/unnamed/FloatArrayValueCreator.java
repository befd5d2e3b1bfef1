/*
 * Reads a FloatArrayValue from a Parcel laid out as tagged fields. validateHeader gives the end
 * position, and the loop reads one header per field and picks the reader by field id: 1 is a float
 * array, 2 is an int, 3 is a boolean.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatArrayValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        float[] values = null;
        boolean flag = false;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Unknown ids are skipped, so extra fields do not stop decoding. A field
                        // that is absent keeps its default of null, 0 or false.
                        ParcelReader.skipField(parcel, header);
                    } else {
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                } else {
                    intValue = ParcelReader.readInt(parcel, header);
                }
            } else {
                values = ParcelReader.createFloatArray(parcel, header);
            }
        }
        // Checks against the end from validateHeader that the loop consumed exactly the declared
        // region.
        ParcelReader.ensureAtEnd(parcel, end);
        return new FloatArrayValue(values, intValue, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FloatArrayValue[size];
    }
}
