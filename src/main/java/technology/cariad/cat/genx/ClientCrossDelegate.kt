/*
 * Forwards client events from Kotlin to a native counterpart, identified by a long handle, through
 * JNI external functions. Most callbacks make one native call, pass it to checkStatus, and log a
 * warning when checkStatus returns a non-null cause. onClientDisconnected instead compares the
 * status with success itself. The handle is released by close, which finalize also calls, and
 * reads as zero afterwards.
 */
package technology.cariad.cat.genx

import technology.cariad.cat.lcclog.logWarn

import unnamed.toHexString

internal class ClientCrossDelegate(reference: Long, private val client: Client): ClientDelegate, Referencing {
    /**
     * Native handle; zero marks it as released, which is what close checks before destroying.
     */
    private var _reference: Long = reference

    private external fun nativeClientDidUpdateAdvertisement(data: ByteArray): Int

    private external fun nativeClientDidConnect(): Int

    private external fun nativeClientDidDisconnect(): Int

    private external fun nativeClientDidReceive(data: ByteArray, channel: Channel): Int

    private external fun nativeClientDidDiscover(channel: Channel, success: Boolean, message: String): Int
    private external fun nativeClientShouldBeRemovedAfterAdvertisementDidStop(): Boolean
    private external fun destroy(): Unit

    override fun getReference(): Long {
        return _reference
    }

    override fun close() {
        // The zero check lets close run more than once: a second call, or finalize after an
        // explicit close, skips destroy.
        if (_reference != 0L) {
            destroy()
            _reference = 0L
        }
    }

    /**
     * Releases the native side when the object is garbage-collected without close having been
     * called, so the timing depends on the collector.
     */
    override fun finalize() {
        close()
    }

    override fun onClientConnected() {
        // A non-null result from checkStatus is treated as the failure and logged as the warning's
        // cause.
        checkStatus {
            nativeClientDidConnect()
        }?.also { e ->
            logWarn("GenX", e) {
                "onClientConnected(): Failed to forward CGXClientDidConnect"
            }
        }
    }

    override fun onClientDisconnected() {
        // The raw status is checked here without checkStatus, and a failure is logged by its
        // CoreGenXStatus name with no cause attached.
        val status = nativeClientDidDisconnect()
        if (status != CoreGenXStatus.success.rawValue) {
            logWarn("GenX", null) {
                "onClientDisconnected(): Failed to forward CGXClientDidDisconnect with CoreGenXStatus: ${status.coreGenXStatus}"
            }
        }
    }

    override fun onClientReceivedDataOnChannel(data: ByteArray, channel: Channel) {
        checkStatus {
            nativeClientDidReceive(data, channel)
        }?.also { e ->
            logWarn("GenX", e) {
                "onClientReceivedDataOnChannel(): Failed to forward the received data = ${data.toHexString()} on channel = $channel to CGXClientDidReceive"
            }
        }
    }

    override fun onClientDiscoveredChannel(channel: Channel, success: Boolean, message: String) {
        checkStatus {
            nativeClientDidDiscover(channel, success, message)
        }?.also { e ->
            logWarn("GenX", e) {
                "onClientDiscoveredChannel(): Failed to forward discovered channel = $channel, success = $success to CGXClientDidDiscover"
            }
        }
    }

    override fun onClientUpdated(advertisement: ByteArray) {
        checkStatus {
            nativeClientDidUpdateAdvertisement(
                data = advertisement,
            )
        }?.also { e ->
            logWarn("GenX", e) {
                "onClientUpdated(): Failed to forward advertisement ${advertisement.toHexString()} to CGXClientDidUpdateAdvertisement"
            }
        }
    }

    override fun shouldClientBeRemovedAfterAdvertisementStopped(): Boolean {
        // Returns the native answer directly; no status is checked or logged.
        return nativeClientShouldBeRemovedAfterAdvertisementDidStop()
    }
}
