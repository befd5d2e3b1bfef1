/*
 * Holds a title and subtitle and writes them into a Parcel as fields 2 and 3 inside a header that
 * ParcelWriter opens and then closes; CREATOR is the factory Android uses to read it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TextParcelable> CREATOR = new TextParcelableCreator();
    public String title;
    public String subtitle;

    public TextParcelable(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from beginHeader is handed to finishHeader after both strings are written.
        int a = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 2, this.title, false);
        ParcelWriter.writeString(parcel, 3, this.subtitle, false);
        ParcelWriter.finishHeader(parcel, a);
    }
}
