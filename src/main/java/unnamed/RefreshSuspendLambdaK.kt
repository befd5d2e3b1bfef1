/*
 * Suspending block that does nothing but call DialogManager.dismiss.
 */
package unnamed

class RefreshSuspendLambdaK {
    suspend operator fun invoke() {
        DialogManager.dismiss()
    }
}
