/*
 * Abstract dump and release hooks. create builds a DumpableHandlerImpl from a LifecycleOwner and
 * that owner's vehicle source.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class DumpableHandler {
    public static DumpableHandler create(LifecycleOwner lifecycleOwner) {
        // The owner must also implement VehicleProvider; otherwise the cast throws
        // ClassCastException.
        return new DumpableHandlerImpl(lifecycleOwner, ((VehicleProvider) lifecycleOwner).getVehicleSource());
    }

    public abstract void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

    public abstract void release();
}
