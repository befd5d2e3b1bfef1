/*
 * Parcelable pair of strings, written as fields 1 and 2 between the XE1.a and XE1.b calls, with
 * Jy2 as its CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends D0 {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new Jy2();
    public final String first;
    public final String second;

    public StringPairParcelable(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from XE1.a is handed to XE1.b once both strings are written.
        int a = XE1.a(parcel);
        XE1.n(parcel, 1, this.first, false);
        XE1.n(parcel, 2, this.second, false);
        XE1.b(parcel, a);
    }
}
