/*
 * Parcelable record of four ints and a timestamp, written field by field under ids 1 to 5 inside a
 * header; CREATOR builds instances on the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SpanInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SpanInfo> CREATOR = new SpanInfoCreator();
    public final int kind;
    public final int size;
    public final int count;
    public final int flags;
    public final long timestamp;

    public SpanInfo(int kind, int size, int count, int flags, long timestamp) {
        this.kind = kind;
        this.size = size;
        this.count = count;
        this.flags = flags;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int kind = this.kind;
        // The position returned here is handed to finishHeader after all the writes, so the two
        // calls bracket every field.
        int n = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, kind);
        ParcelWriter.writeInt(parcel, 2, this.size);
        ParcelWriter.writeInt(parcel, 3, this.count);
        // this.flags is the field; the method's flags argument shadows it and is not written.
        ParcelWriter.writeInt(parcel, 4, this.flags);
        ParcelWriter.writeLong(parcel, 5, this.timestamp);
        ParcelWriter.finishHeader(parcel, n);
    }
}
