/*
 * Builds coroutine dispatchers from a DatabaseContext's transaction and query executors and caches
 * each in the context's backingFieldMap under its own string key, so later calls on that context
 * reuse the cached instance.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object DispatcherProvider {
    @JvmStatic
    fun getTransactionDispatcher(c: DatabaseContext): CoroutineDispatcher {
        return c.backingFieldMap.getOrPut("TransactionDispatcher") {
            c.transactionExecutor.asCoroutineDispatcher()
        } as CoroutineDispatcher
    }

    @JvmStatic
    fun getQueryDispatcher(c: DatabaseContext): CoroutineDispatcher {
        return c.backingFieldMap.getOrPut("QueryDispatcher") {
            c.queryExecutor.asCoroutineDispatcher()
        } as CoroutineDispatcher
    }
}
