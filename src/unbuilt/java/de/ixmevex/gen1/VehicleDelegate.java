/*
 * Receives connection-state changes, incoming data as a long, a byte and a byte array, and
 * sliding-window state changes.
 */
package de.ixmevex.gen1;

public interface VehicleDelegate {
    void onVehicleConnectionStateChanged(ConnectionState connectionState);

    void onVehicleDidReceiveData(long j, byte b, byte[] bArr);

    void onVehicleSlidingWindowStateChanged(SlidingWindowState slidingWindowState);
}
