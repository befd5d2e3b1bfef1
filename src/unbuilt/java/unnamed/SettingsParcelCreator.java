/*
 * Rebuilds a ParcelableSettings from an Android Parcel written as header-tagged fields.
 * ParcelReader first reads the object header to find where the object ends. Then each field header
 * supplies an id, and the loop reads the matching int, boolean or string. Ids 2 through 9 feed the
 * constructor's eight arguments in order, and fields may arrive in any order. Ids never seen keep
 * their starting values (0, false or null), and unknown ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsParcelCreator implements
        Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean field8 = false;
        int field2 = 0;
        int end = ParcelReader.validateObjectHeader(parcel);
        String field9 = null;
        int field7 = 0;
        int field6 = 0;
        int field5 = 0;
        int field4 = 0;
        int field3 = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    field2 = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    field3 = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    field4 = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    field5 = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    field6 = ParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    field7 = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    field8 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    field9 = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableSettings(field2, field3, field4, field5, field6, field7, field8, field9);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of nulls of the requested size, as Parcelable.Creator needs for typed
        // arrays.
        return new ParcelableSettings[i];
    }
}
