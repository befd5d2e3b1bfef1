/*
 * Defines the closed set of throwable errors reported by the GenX layer. Some variants wrap a
 * lower-level error from the beacon scanner, Bluetooth, crypto or signing code. One variant
 * carries a core status with its message, and the rest are single instances that each stand for
 * one failure case. Because the class is sealed, a `when` over it can name every case.
 */
package technology.cariad.cat.genx

import technology.cariad.cat.genx.bluetooth.BluetoothError
import technology.cariad.cat.genx.crypto.EdDSASigning

sealed class GenXError : Throwable() {
    data class BeaconScanner(
        val beaconScannerError: unnamed.BeaconScanner.ScannerException
    ) : GenXError()

    data class Bluetooth(
        val bluetoothError: BluetoothError
    ) : GenXError()

    data class Crypto(
        val cryptoError: technology.cariad.cat.genx.crypto.Crypto.Error
    ) : GenXError()

    internal data class ConnectNotAllowed(
        val connectionState: ConnectionState,
        override val message: String? = null
    ) : GenXError()

    data class CoreGenX(
        val status: CoreGenXStatus,
        override val message: String
    ) : GenXError() {
        /**
         * Lets callers pass a raw integer status code, which is converted through the
         * `coreGenXStatus` extension before the primary constructor runs.
         */
        internal constructor(status: Int, message: String) : this(
            status = status.coreGenXStatus,
            message = message
        )
    }

    internal data object InvalidConnection : GenXError()

    object InvalidQRCodeData : GenXError() {
        /**
         * `Throwable` is Serializable, so `readResolve` hands back this one instance after
         * deserialization instead of a second copy that would fail identity and `when` checks.
         */
        private fun readResolve(): Any = InvalidQRCodeData
    }

    object InvalidQRCodeSignature : GenXError() {
        private fun readResolve(): Any = InvalidQRCodeSignature
    }

    data object KeyExchangeAlreadyInProgress : GenXError()

    object KeyExchangeCanceledByVehicle : GenXError() {
        private fun readResolve(): Any = KeyExchangeCanceledByVehicle
    }

    object KeyExchangeClosedUnexpectedly : GenXError() {
        private fun readResolve(): Any = KeyExchangeClosedUnexpectedly
    }

    data class Signing(
        val signingError: EdDSASigning.Error
    ) : GenXError()

    internal data object VehicleAlreadyClosed : GenXError()
}
