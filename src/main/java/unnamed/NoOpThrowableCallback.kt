/*
 * Throwable callback that ignores its argument and does nothing.
 */
package unnamed

object NoOpThrowableCallback : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) { /* Intentionally empty */ }
}
