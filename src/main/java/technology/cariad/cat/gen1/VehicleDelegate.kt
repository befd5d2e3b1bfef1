/*
 * Callbacks that Vehicle hands to native code: connection state, received data, sliding-window
 * state.
 */
package technology.cariad.cat.gen1

interface VehicleDelegate {
    fun onVehicleConnectionStateChanged(connectionState: ConnectionState)
    fun onVehicleDidReceiveData(address: Long, priority: Byte, data: ByteArray)
    fun onVehicleSlidingWindowStateChanged(slidingWindowState: SlidingWindowState)
}
