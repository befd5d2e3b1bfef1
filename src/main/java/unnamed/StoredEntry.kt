package unnamed

import java.io.File
import javax.crypto.Cipher
import kotlinx.serialization.json.JsonElement
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success

/** The file that holds one keychain entry. */
class KeyEntry(val path: String?) {
    val exists: Result<Boolean, Keychain.KeychainResult>
        get() = try {
            Success(path != null && File(path).exists())
        } catch (e: SecurityException) {
            Failure(Keychain.KeychainResult.KeyStoreError.AccessFailed(e))
        }
}

/** One keychain entry as read from its file, still encrypted. */
class StoredEntry(val key: String, val version: Int?, val keyId: Long, val iv: ByteArray, val content: ByteArray)

class DecryptionContext(val entry: StoredEntry, val cipher: Cipher, val deserializer: (JsonElement) -> Any?)

/** Runs keychain housekeeping off the caller's thread. */
object BackgroundTasks : CompletionHandler {
    private val executor = NamedThreadExecutor("Keychain")

    override fun execute(task: () -> Unit) {
        executor.execute { task() }
    }
}
