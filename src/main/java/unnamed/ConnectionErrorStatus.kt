package unnamed

import technology.cariad.cat.genx.GenXError

/**
 * Why the car link failed, as the parking core sees it: an error, a connection the car rejected,
 * a link that dropped, or a software stack too old on either side. Used by
 * GenXMappingsKt, RpaCommunicator and
 * ServiceCommunicationData.
 */
sealed class ConnectionErrorStatus {
    object Error : ConnectionErrorStatus()

    object Rejected : ConnectionErrorStatus()

    object Disconnected : ConnectionErrorStatus()

    object AntennaVersion : ConnectionErrorStatus()

    object ApplicationVersion : ConnectionErrorStatus()

    /** No error (ServiceCommunicationData's start). */
    object NoError : ConnectionErrorStatus()

    // The errors the parking failed screen tells besides (ParkingAlerts.connectionErrorText).
    object BackgroundActivity : ConnectionErrorStatus()

    object PlayProtection : ConnectionErrorStatus()

    object Unavailable : ConnectionErrorStatus()

    class UnsupportedRpaVersionError(val version: String) : ConnectionErrorStatus()

    override fun toString(): String = javaClass.simpleName
}

/** A link error with its description, as RpaCommunicator hands it to its listener. */
class ConnectionErrorResult(val status: ConnectionErrorStatus, val description: String)

/** The error's status and description (GenXMappingsKt.toErrorResult), null for errors the link ignores. */
fun GenXError.asConnectionError(): ConnectionErrorResult? =
    GenXMappingsKt.toErrorResult(this)?.let { ConnectionErrorResult(it.first as ConnectionErrorStatus, it.second as String) }

/**
 * Whether connecting again may mend the error (ConnectionErrorSpec's retry): a link that failed, dropped, was
 * refused or was lost while the app was in the background; not a software version too old on either side, nor a
 * phone that blocks the app (Play Protect) or has no link to offer.
 */
fun ConnectionErrorStatus.isRetryable(): Boolean = when (this) {
    ConnectionErrorStatus.Error, ConnectionErrorStatus.Rejected, ConnectionErrorStatus.Disconnected,
    ConnectionErrorStatus.NoError, ConnectionErrorStatus.BackgroundActivity -> true
    else -> false
}
