/*
 * Base IInterface that keeps an IBinder and returns it from asBinder; the string constructor
 * argument is not stored.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class RemoteInterfaceBase implements IInterface {
    public final IBinder binder;

    public RemoteInterfaceBase(IBinder iBinder, String str) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
