/*
 * Parcelable status that holds an integer code and a message. It writes them as fields 1 and 2
 * inside a header block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ErrorStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ErrorStatus> CREATOR = new ErrorStatusCreator();

    public final int code;
    public final String message;

    public ErrorStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int code = this.code;
        // beginHeader returns a position that finishHeader needs in order to close the block, so
        // every field write must happen between the two calls.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, code);
        ParcelWriter.writeString(parcel, 2, this.message, false);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
