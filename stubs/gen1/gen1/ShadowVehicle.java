package gen1;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import technology.cariad.cat.gen1.VehicleDelegate;

/**
 * Stand-in for the native vehicle behind technology.cariad.cat.gen1.Vehicle (libGen1): connects
 * to the paired DDA of that identifier through the registered BLE adapter, and sends and receives
 * the vehicle's data over it (Gen1Core).
 */
@Implements(className = "technology.cariad.cat.gen1.Vehicle")
public class ShadowVehicle {
    private Gen1Core.Session session;

    @Implementation
    protected long nativeCreate(String ddaDeviceIdentifier, VehicleDelegate delegate) {
        Gen1Core core = Gen1Core.get();
        session = new Gen1Core.Session(core.dda(ddaDeviceIdentifier), null, delegate);
        return core.newHandle();
    }

    @Implementation
    protected void nativeDestroy() {
        session = null;
    }

    @Implementation
    protected void nativeConnect() {
        Gen1Core.get().connectVehicle(session);
    }

    @Implementation
    protected void nativeDisconnect() {
        Gen1Core.get().disconnectVehicle(session);
    }

    @Implementation
    protected void nativeSend(long address, byte priority, byte[] data) {
        Gen1Core.get().send(session, address, priority, data);
    }
}
