/*
 * Binder proxy that asks a remote creator for a barcode detector. It writes the object wrapper and
 * options into the parcel from a(), passes it with 1 to d, and turns the binder read from the
 * reply into an hv2 detector.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeBarcodeDetectorCreatorProxy extends St2 implements BarcodeCreator {
    public NativeBarcodeDetectorCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator");
    }

    @Override
    public final hv2 newBarcodeDetector(IObjectWrapper objectWrapper, Vu2 options) throws RemoteException {
        Parcel data = a();
        Dy2.b(data, objectWrapper);
        Dy2.a(data, options);
        Parcel reply = d(1, data);
        IBinder strongBinder = reply.readStrongBinder();
        hv2 detector = null;
        // A reply without a binder yields a null detector.
        if (strongBinder != null) {
            IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            // When the binder belongs to this process, queryLocalInterface returns the local
            // object, which is used directly; otherwise a new hv2 wraps the binder.
            if (queryLocalInterface instanceof hv2) {
                detector = (hv2) queryLocalInterface;
            } else {
                detector = new hv2(strongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return detector;
    }
}
