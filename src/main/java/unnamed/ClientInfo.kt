package unnamed

import java.util.UUID

/**
 * Identifies this client in the names and the header of its log files. It is made once per run.
 */
object ClientInfo {
    private val id: String = UUID.randomUUID().toString()

    fun clientId(): String = id
}
