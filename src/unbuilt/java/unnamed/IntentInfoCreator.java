/*
 * Rebuilds an IntentInfo from a parcel laid out as numbered fields. createFromParcel reads field
 * headers up to the end position returned by validateHeader. Ids 1 and 2 are ints, id 3 is a
 * PendingIntent, id 4 is a string, and any other id is skipped. A field that never appears keeps 0
 * or null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String str = null;
        int i = 0;
        int i2 = 0;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            // Skipping unknown ids keeps the read position in step with the field
                            // layout.
                            ParcelReader.skipField(parcel, header);
                        } else {
                            str = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                } else {
                    i2 = ParcelReader.readInt(parcel, header);
                }
            } else {
                i = ParcelReader.readInt(parcel, header);
            }
        }
        // Runs after the loop to check that reading stopped exactly at the end position.
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor arguments follow field ids 1 to 4.
        return new IntentInfo(i, i2, pendingIntent, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntentInfo[i];
    }
}
