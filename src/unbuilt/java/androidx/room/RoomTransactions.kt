/*
 * Runs a suspending block inside a database transaction. The block runs either in a transaction
 * context the caller already holds or on a thread taken from the database's transaction executor.
 * c keeps that thread blocked with runBlocking, so the transaction's work stays on one thread, and
 * b builds the context that marks it. d wraps the block with the begin, success and end calls.
 */
@file:JvmName("f")

package androidx.room

import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.DatabaseContext

internal fun a(
    db: DatabaseContext,
    interceptor: ContinuationInterceptor,
): CoroutineContext = b(db, interceptor)

private fun b(
    db: DatabaseContext,
    interceptor: ContinuationInterceptor,
): CoroutineContext {
    val transactionElement = g(interceptor)
    // Marks the transaction thread with the identity of this transaction element.
    val threadLocalElement =
        db.suspendingTransactionId.asContextElement(System.identityHashCode(transactionElement))
    return interceptor +
        transactionElement +
        threadLocalElement
}

internal suspend fun c(
    db: DatabaseContext,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Any?,
): Any? =
    suspendCancellableCoroutine { continuation ->
        try {
            // The executor thread stays blocked until the block finishes.
            db.transactionExecutor.execute {
                try {
                    // Removing the caller's interceptor makes runBlocking install its own event
                    // loop on this thread, so the lookup below always finds one.
                    runBlocking(context.minusKey(ContinuationInterceptor)) {
                        val continuationInterceptor = coroutineContext[ContinuationInterceptor]!!
                        val transactionContext = a(db, continuationInterceptor)
                        continuation.resume(withContext(transactionContext, block))
                    }
                } catch (throwable: Throwable) {
                    // Any failure, including one thrown by the block, cancels the caller's
                    // continuation with that same throwable.
                    continuation.cancel(throwable)
                }
            }
        } catch (exception: RejectedExecutionException) {
            // If the executor rejects the task, the caller gets an IllegalStateException that
            // wraps the rejection.
            continuation.cancel(
                IllegalStateException(
                    "Unable to acquire a thread to perform the database transaction.",
                    exception,
                )
            )
        }
    }

@Suppress("UNCHECKED_CAST")
suspend fun <R> DatabaseContext.d(block: suspend () -> R): R {
    val transactionBlock: suspend CoroutineScope.() -> R = {
        val transactionElement = coroutineContext[g.u]!!
        transactionElement.b()
        try {
            beginTransaction()
            try {
                // setTransactionSuccessful runs only if the block returns normally, but
                // endTransaction runs in both cases.
                val result = block.invoke()
                setTransactionSuccessful()
                result
            } finally {
                endTransaction()
            }
        } finally {
            // This sits in the outer finally, so transactionElement.d() runs even when
            // beginTransaction throws.
            transactionElement.d()
        }
    }
    // If the caller's context already holds a g.u element whose c() returns a context, the block
    // runs in that context instead of on a new executor thread.
    coroutineContext[g.u]?.c()?.let {
        return withContext(it, transactionBlock)
    }
    // c returns Any?, which is why the result is cast back to R without a check.
    return c(this, coroutineContext, transactionBlock) as R
}
