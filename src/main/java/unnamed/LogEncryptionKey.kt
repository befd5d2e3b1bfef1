package unnamed

/**
 * Key of the encrypted session logs. The key that the maker reads those logs with is not part of
 * this source: this placeholder has the length the log files need (32 bytes, AES-256).
 */
object LogEncryptionKey {
    fun value(): String = "remote-parking-session-logs-key!"
}
