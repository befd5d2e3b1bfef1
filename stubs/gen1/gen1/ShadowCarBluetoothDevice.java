package gen1;

import android.bluetooth.BluetoothDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * Stand-in for the system's bonding with a car: createBond reaches the car stand-in (Car) at that
 * address, which accepts or refuses it; other devices keep Robolectric's behaviour.
 */
@Implements(BluetoothDevice.class)
public class ShadowCarBluetoothDevice extends ShadowBluetoothDevice {
    @RealObject private BluetoothDevice device;

    @Implementation
    @Override
    protected boolean createBond() {
        Car car = Car.at(device.getAddress());
        return car != null ? car.bond() : super.createBond();
    }
}
