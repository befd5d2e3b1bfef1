/*
 * Parcelable pairing a version code with a string array; writeToParcel writes them as field 1 and
 * field 2 inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringArrayParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<StringArrayParcel> CREATOR = new StringArrayParcelCreator();
    public final String[] strings;
    public final int versionCode;

    public StringArrayParcel(int versionCode, String[] strings) {
        super();
        this.versionCode = versionCode;
        this.strings = strings;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position returned here must be passed to finishObjectHeader after the last
        // field is written.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeStringArray(parcel, 2, this.strings, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
