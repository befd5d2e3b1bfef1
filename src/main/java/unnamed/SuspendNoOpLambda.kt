/*
 * Suspending block with an empty body; invoking it returns immediately without suspending.
 */
package unnamed

class SuspendNoOpLambda {
    suspend operator fun invoke() {}
}
