/*
 * Parcelable holding three booleans, a byte array and a float. writeToParcel writes them as
 * numbered fields 1 to 5 inside an object header, and CREATOR is a PayloadParcelableCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayloadParcelable extends D0 {
    public static final Parcelable.Creator<PayloadParcelable> CREATOR = new PayloadParcelableCreator();
    public final boolean enabled;
    public final boolean payload;
    public final boolean scale;
    public final float visible;
    public final byte[] data;

    public PayloadParcelable(boolean z, byte[] bArr, boolean z2, float f, boolean z3) {
        this.enabled = z;
        this.data = bArr;
        this.scale = z2;
        this.visible = f;
        this.payload = z3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        boolean z = this.enabled;
        // The header start position is kept so finishObjectHeader can complete the header once all
        // fields are written.
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        // Field ids follow constructor order: 1 enabled, 2 data, 3 scale, 4 visible, 5 payload.
        ParcelWriter.writeBoolean(parcel, 1, z);
        ParcelWriter.writeByteArray(parcel, 2, this.data, false);
        ParcelWriter.writeBoolean(parcel, 3, this.scale);
        ParcelWriter.writeFloat(parcel, 4, this.visible);
        ParcelWriter.writeBoolean(parcel, 5, this.payload);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
