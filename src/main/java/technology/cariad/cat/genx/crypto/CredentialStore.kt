package technology.cariad.cat.genx.crypto

/**
 * Where the CoreGenX core keeps the session credentials of a connection between two runs. The
 * core hands the transport type as its raw byte.
 */
abstract class CredentialStore {
    /**
     * The stored credentials for this pair of identifiers, or null.
     */
    abstract fun retrieveSessionCredentials(
        localIdentifier: ByteArray,
        remoteIdentifier: ByteArray,
        cgxTransportType: Byte
    ): SessionCredentials?

    /**
     * Stores the credentials; returns a raw CoreGenX status.
     */
    abstract fun storeSessionCredentials(sessionCredentialsEntry: SessionCredentials, cgxTransportType: Byte): Int
}
