/*
 * Binder proxy for the remote interface descriptor com.google.android.gms.dynamic.IObjectWrapper;
 * it adds no methods of its own.
 */
package unnamed;

import android.os.IBinder;

public final class ObjectWrapperProxy extends BinderProxyBase implements Mm0 {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
