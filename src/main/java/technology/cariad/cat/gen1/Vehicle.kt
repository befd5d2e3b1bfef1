/*
 * Wraps a native vehicle object behind a Long handle. The constructor creates that object from the
 * device identifier and delegate. connect, disconnect and send pass through to native code only
 * while the handle is nonzero; otherwise they log an error and return. finalize destroys the
 * native object and zeroes the handle, after which every call is a logged no-op.
 */
package technology.cariad.cat.gen1

import unnamed.AppLogger

/**
 * Loads the two libraries in this fixed order; both the Vehicle companion and Logging call it.
 */
internal fun loadNativeLibraries() {
    System.loadLibrary("scheduler")
    System.loadLibrary("Gen1")
}

internal class Vehicle(
    val ddaDeviceIdentifier: String,
    delegate: VehicleDelegate
) : Finalizable, Referencing {
    override var nativeReference: Long = INVALID_NATIVE_REFERENCE

    init {
        nativeReference = this.nativeCreate(
            ddaDeviceIdentifier = ddaDeviceIdentifier,
            delegate = delegate
        )
        // A zero handle leaves the object constructed but inert; callers can check
        // isNativeReferenceValid.
        if (nativeReference == INVALID_NATIVE_REFERENCE) {
            AppLogger.error { "Could not create native vehicle($ddaDeviceIdentifier) => INVALID_NATIVE_REFERENCE" }
        }
    }

    override fun finalize() {
        if (!isNativeReferenceValid()) {
            AppLogger.error { "Could not call finalize for vehicle($ddaDeviceIdentifier) => INVALID_NATIVE_REFERENCE" }
            return
        }
        // The handle is cleared after nativeDestroy, which reads it, so a second finalize is a
        // logged no-op rather than a second destroy.
        nativeDestroy()
        nativeReference = INVALID_NATIVE_REFERENCE
    }

    fun connect() {
        if (!isNativeReferenceValid()) {
            AppLogger.error { "Could not call connect for vehicle($ddaDeviceIdentifier) => INVALID_NATIVE_REFERENCE" }
            return
        }
        nativeConnect()
    }

    fun disconnect() {
        if (!isNativeReferenceValid()) {
            AppLogger.error { "Could not call disconnect for vehicle($ddaDeviceIdentifier) => INVALID_NATIVE_REFERENCE" }
            return
        }
        nativeDisconnect()
    }

    fun send(address: Long, priority: Byte, data: ByteArray) {
        if (!isNativeReferenceValid()) {
            AppLogger.error { "Could not call send data for vehicle($ddaDeviceIdentifier) => INVALID_NATIVE_REFERENCE" }
            return
        }
        nativeSend(address = address, priority = priority, data = data)
    }

    fun isNativeReferenceValid(): Boolean {
        return (nativeReference != INVALID_NATIVE_REFERENCE)
    }

    private external fun nativeCreate(
        ddaDeviceIdentifier: String,
        delegate: VehicleDelegate
    ): Long

    private external fun nativeDestroy()
    private external fun nativeConnect()
    private external fun nativeDisconnect()
    private external fun nativeSend(address: Long, priority: Byte, data: ByteArray)

    private companion object {
        // Zero marks a handle with no native object, both when creation fails and after finalize.
        private const val INVALID_NATIVE_REFERENCE: Long = 0

        // Runs when the class is first initialized, so the libraries are loaded before any
        // constructor calls nativeCreate.
        init {
            loadNativeLibraries()
        }
    }
}
