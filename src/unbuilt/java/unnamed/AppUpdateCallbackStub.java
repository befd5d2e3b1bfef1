/*
 * Base class for a Binder callback object that checks incoming transactions and passes them to the
 * subclass's handleTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub for application-update callback transactions.
 */
public abstract class AppUpdateCallbackStub extends Binder implements IInterface {

    public AppUpdateCallbackStub(String str) {
        super();
        // Registers this object as the local implementation for the descriptor, so
        // queryLocalInterface with that descriptor returns it in-process.
        attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    public abstract boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2);

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes up to 16777215 (IBinder.LAST_CALL_TRANSACTION) must carry this interface's
        // descriptor, and enforceInterface throws otherwise. Higher system codes go to
        // Binder.onTransact first and reach handleTransaction only if Binder did not handle them.
        if (i <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, i2)) {
            return true;
        }
        return handleTransaction(i, parcel, parcel2, i2);
    }
}
