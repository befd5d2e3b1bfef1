/*
 * Suspending block whose only work is calling DialogManager.dismiss.
 */
package unnamed

class RefreshSuspendLambda {
    suspend operator fun invoke() {
        DialogManager.dismiss()
    }
}
