/*
 * Each token holds its vehicle manager only weakly. close logs the call, then asks the manager to
 * stop scanning for this token on the IO dispatcher while blocking the caller, and finally clears
 * the reference.
 */
package technology.cariad.cat.genx

import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import technology.cariad.cat.lcclog.logWarn
import unnamed.LogRecord
import unnamed.Logger

internal class ScanningTokenImpl(
    override val identifier: UUID,
    private val vehicleManagerReference: WeakReference<VehicleManagerImpl>
) : ScanningManager.ScanningToken {

    /**
     * Becomes false once the manager has been collected or once close has cleared the reference.
     */
    override val isValid: Boolean
        get() = vehicleManagerReference.get() != null

    override fun close() {
        val record = LogRecord(
            "GenX",
            LogLevel.VerboseLevel,
            { "close(): token = $this" },
            null,
            correctedClassFromThisDoNotUse(),
            Thread.currentThread().name
        )
        Logger.log(record)

        // The manager is read into a strong local before the blocking call, so it stays reachable
        // for the whole stop request.
        val vehicleManager = vehicleManagerReference.get()

        // runBlocking holds the calling thread until stopScanningForToken returns.
        runBlocking(Dispatchers.IO) {
            if (vehicleManager != null) {
                vehicleManager.stopScanningForToken(scanningToken = this@ScanningTokenImpl)
            } else {
                logWarn("GenX", null) {
                    "close(): VehicleManagerReference was 'null'"
                }
            }
        }
        // After this clear, a second close finds null and only logs a warning.
        vehicleManagerReference.clear()
    }

    override fun toString(): String {
        return "ScanningToken(identifier='$identifier')"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ScanningTokenImpl

        // WeakReference does not override equals, so the references are compared by identity.
        // Tokens with the same identifier but separate reference objects are therefore unequal,
        // while hashCode still agrees with equals.
        if (vehicleManagerReference != other.vehicleManagerReference) return false
        if (identifier != other.identifier) return false

        return true
    }

    override fun hashCode(): Int {
        return identifier.hashCode()
    }
}
