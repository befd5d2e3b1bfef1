/*
 * startScanningForClients reports either a ScanningToken or a GenXError to resultHandler, by
 * default through BackgroundTasks.
 */
package technology.cariad.cat.genx

import java.io.Closeable
import java.util.UUID
import technology.cariad.cat.utility.result.Result
import unnamed.BackgroundTasks
import unnamed.CompletionHandler

interface ScanningManager {

    interface ScanningToken : Closeable {
        val identifier: UUID
        val isValid: Boolean
        override fun close()
    }

    fun startScanningForClients(
        completionHandler: CompletionHandler = BackgroundTasks,
        resultHandler: (Result<ScanningToken, GenXError>) -> Unit
    )
}
