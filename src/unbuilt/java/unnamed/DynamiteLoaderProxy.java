/*
 * Client proxy for a remote binder interface. Both methods send the same request layout: an
 * interface, a name, an int version and a second interface. They read a strong binder from the
 * reply, wrap it through Mm0.a.d, recycle the reply and return the wrapped result. The two methods
 * differ only in the transaction code they send.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends BaseBinderProxy implements IInterface {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final Mm0 loadModuleWithFallback(Mm0 wrapper, String name, int version, Mm0 rowFormat) throws RemoteException {
        Parcel request = newRequestParcel();
        ParcelWriter.writeInterface(request, wrapper);
        request.writeString(name);
        request.writeInt(version);
        ParcelWriter.writeInterface(request, rowFormat);
        // Transaction code 3 selects this call on the remote side. A remote failure surfaces as
        // RemoteException before the reply is read.
        Parcel reply = transactForReply(3, request);
        Mm0 result = Mm0.a.d(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final Mm0 loadModule(Mm0 wrapper, String name, int version, Mm0 rowFormat) throws RemoteException {
        Parcel request = newRequestParcel();
        ParcelWriter.writeInterface(request, wrapper);
        request.writeString(name);
        request.writeInt(version);
        ParcelWriter.writeInterface(request, rowFormat);
        // Same as loadModuleWithFallback except that it sends transaction code 2.
        Parcel reply = transactForReply(2, request);
        Mm0 result = Mm0.a.d(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
