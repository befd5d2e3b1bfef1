package unnamed

/**
 * Warning text PairingExceptionHandler logs before rethrowing.
 */
object UncaughtExceptionMessage : () -> String {
    override fun invoke(): String = "handleException(): Uncaught exception occurred in coroutines"
}
