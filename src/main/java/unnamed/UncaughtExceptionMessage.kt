package unnamed

/**
 * Warning text PairingExceptionHandler logs.
 */
object UncaughtExceptionMessage : () -> String {
    override fun invoke(): String = "handleException(): Uncaught exception occurred in coroutines"
}
