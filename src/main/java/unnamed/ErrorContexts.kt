package unnamed

/** A key of an error's context (ErrorContext). */
data class ContextKey(val name: String) {
    companion object {
        val errorKey = ContextKey("error")
        val messageKey = ContextKey("message")
        val localKey = ContextKey("local")
    }
}

/** An error that carries its context. */
interface ContextAwareError {
    val context: ErrorContext
}

/** An error that another error's context can name as its cause. */
interface ErrorInfo : ContextAwareError

/** The plain errors of the app's own checks, each with its context. */
sealed class ErrorWrapper(override val context: ErrorContext) : ErrorInfo {
    class Message(context: ErrorContext) : ErrorWrapper(context) {
        override fun toString() = "Message(${ContextUtilsKt.getMessage(context)})"
    }
}

/** The scopes that error contexts are made in. */
object ScopeContext {
    @JvmField
    val DEFAULT = ErrorContext.Factory("default")
}
