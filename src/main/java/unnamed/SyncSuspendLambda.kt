/*
 * Suspending block whose single step is calling DialogManager.dismiss.
 */
package unnamed

class SyncSuspendLambda {
    suspend operator fun invoke() {
        DialogManager.dismiss()
    }
}
