/*
 * Builds a Status from a parcel. It loops while the parcel position is below v, and uses the
 * number l taken from each header p to pick which of four constructor values to read. Any value
 * never seen stays 0 or null, and newArray supplies a Status array of the requested length.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int v = WE1.v(parcel);
        String str = null;
        PendingIntent pendingIntent = null;
        VG fullReadDelegate = null;
        int i = 0;
        while (parcel.dataPosition() < v) {
            int p = WE1.p(parcel);
            int l = WE1.l(p);
            // Number 1 gives the int passed first, 2 the string, 3 the PendingIntent and 4 the VG
            // value. The branches test these out of order, but each number reaches one read, and
            // any other number goes to WE1.u.
            if (l == 1) {
                i = WE1.r(parcel, p);
            } else if (l != 2) {
                if (l == 3) {
                    pendingIntent = (PendingIntent) WE1.e(parcel, p, PendingIntent.CREATOR);
                } else if (l != 4) {
                    WE1.u(parcel, p);
                } else {
                    fullReadDelegate = (VG) WE1.e(parcel, p, VG.CREATOR);
                }
            } else {
                str = WE1.f(parcel, p);
            }
        }
        WE1.k(parcel, v);
        return new Status(i, str, pendingIntent, fullReadDelegate);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
