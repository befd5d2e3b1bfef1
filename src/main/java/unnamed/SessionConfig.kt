package unnamed

import javax.crypto.SecretKey

/**
 * Where and how a release log session writes: encrypted with [cryptoKey] into files named
 * "<logSessionIdPrefix>_<yyyyMMdd-HHmmss>.txt" in [logDirPath].
 */
data class SessionConfig(
    val cryptoKey: SecretKey,
    val logDirPath: String,
    val logSessionIdPrefix: String
)
