/*
 * Binder interface whose nested abstract stub a uses a fixed descriptor string, passed to Qw2,
 * both for itself and for lookups.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    abstract class a extends Qw2 implements IObjectWrapper {
        public a() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Returns null for a null binder and the local object when it implements IObjectWrapper;
         * any other binder is wrapped in a new Ow2.
         */
        public static IObjectWrapper d(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) queryLocalInterface;
            }
            return new Ow2(binder);
        }
    }
}
