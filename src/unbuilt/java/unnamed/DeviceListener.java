/*
 * Exposes a device's info, its name and a reset operation.
 */
package unnamed;

public interface DeviceListener {
    DeviceInfo getDevice();

    String getName();

    void reset();
}
