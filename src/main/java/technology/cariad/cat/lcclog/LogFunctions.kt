/*
 * Logging helpers that wrap each call in a LogRecord and hand it to Logger.instance.log; the
 * record holds the module name, level, message lambda, optional throwable, a caller class name and
 * the current thread's name. The plain functions find the caller class by inspecting the stack,
 * while the Any receiver versions take it from the receiver's runtime class. The Result overloads
 * only turn the result into a nullable throwable and forward to those two groups. The message
 * lambda is stored in the record without being called here, and every class name is shortened by
 * correctedClassNameDoNotUse.
 */
package technology.cariad.cat.lcclog

import android.os.Build
import unnamed.LogRecord
import unnamed.Logger

/**
 * Reports the class of the frame that called this function, found by walking the stack, so it also
 * works from top-level functions that have no receiver.
 */
fun logWarn(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    // The thread is read once and used for both the stack-trace fallback and the record's thread
    // name, so both refer to the same thread.
    val currentThread = Thread.currentThread()
    val details = LogRecord(
        moduleName = moduleName,
        logLevel = LogLevel.WarnLevel,
        message = message,
        throwable = throwable,
        clazz = correctedClassNameFromStackWalkerOrStackTraceDoNotUse(currentThread),
        threadName = currentThread.name
    )
    Logger.instance.log(details)
}

fun logDebug(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val currentThread = Thread.currentThread()
    val details = LogRecord(
        moduleName = moduleName,
        logLevel = LogLevel.DebugLevel,
        message = message,
        throwable = throwable,
        clazz = correctedClassNameFromStackWalkerOrStackTraceDoNotUse(currentThread),
        threadName = currentThread.name
    )
    Logger.instance.log(details)
}

fun logError(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val currentThread = Thread.currentThread()
    val details = LogRecord(
        moduleName = moduleName,
        logLevel = LogLevel.ErrorLevel,
        message = message,
        throwable = throwable,
        clazz = correctedClassNameFromStackWalkerOrStackTraceDoNotUse(currentThread),
        threadName = currentThread.name
    )
    Logger.instance.log(details)
}

fun logInfo(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val currentThread = Thread.currentThread()
    val details = LogRecord(
        moduleName = moduleName,
        logLevel = LogLevel.InfoLevel,
        message = message,
        throwable = throwable,
        clazz = correctedClassNameFromStackWalkerOrStackTraceDoNotUse(currentThread),
        threadName = currentThread.name
    )
    Logger.instance.log(details)
}

fun logVerbose(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val currentThread = Thread.currentThread()
    val details = LogRecord(
        moduleName = moduleName,
        logLevel = LogLevel.VerboseLevel,
        message = message,
        throwable = throwable,
        clazz = correctedClassNameFromStackWalkerOrStackTraceDoNotUse(currentThread),
        threadName = currentThread.name
    )
    Logger.instance.log(details)
}

/**
 * Reports the receiver's runtime class instead of inspecting the stack, which costs less; a
 * subclass instance reports the subclass name, not the class that declares the calling code.
 */
fun Any.logWarn(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val details = LogRecord(
        moduleName = moduleName,
        logLevel = LogLevel.WarnLevel,
        message = message,
        throwable = throwable,
        clazz = correctedClassFromThisDoNotUse(),
        threadName = Thread.currentThread().name
    )
    Logger.instance.log(details)
}

fun Any.logDebug(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val details = LogRecord(
        moduleName = moduleName,
        logLevel = LogLevel.DebugLevel,
        message = message,
        throwable = throwable,
        clazz = correctedClassFromThisDoNotUse(),
        threadName = Thread.currentThread().name
    )
    Logger.instance.log(details)
}

fun Any.logError(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val details = LogRecord(
        moduleName = moduleName,
        logLevel = LogLevel.ErrorLevel,
        message = message,
        throwable = throwable,
        clazz = correctedClassFromThisDoNotUse(),
        threadName = Thread.currentThread().name
    )
    Logger.instance.log(details)
}

fun Any.logInfo(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val details = LogRecord(
        moduleName = moduleName,
        logLevel = LogLevel.InfoLevel,
        message = message,
        throwable = throwable,
        clazz = correctedClassFromThisDoNotUse(),
        threadName = Thread.currentThread().name
    )
    Logger.instance.log(details)
}

fun Any.logVerbose(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val details = LogRecord(
        moduleName = moduleName,
        logLevel = LogLevel.VerboseLevel,
        message = message,
        throwable = throwable,
        clazz = correctedClassFromThisDoNotUse(),
        threadName = Thread.currentThread().name
    )
    Logger.instance.log(details)
}

/**
 * A successful result gives a null throwable and a failed one gives its exception; the message is
 * logged in both cases, so success is not filtered out here.
 */
fun<T> Any.logWarn(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) = this.logWarn(
    moduleName = moduleName,
    throwable = result.exceptionOrNull(),
    message = message
)

fun <T> Any.logDebug(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) = this.logDebug(
    moduleName = moduleName,
    throwable = result.exceptionOrNull(),
    message = message
)

fun <T> Any.logError(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) = this.logError(
    moduleName = moduleName,
    throwable = result.exceptionOrNull(),
    message = message
)

fun <T> Any.logInfo(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) = this.logInfo(
    moduleName = moduleName,
    throwable = result.exceptionOrNull(),
    message = message
)

fun <T> Any.logVerbose(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) = this.logVerbose(
    moduleName = moduleName,
    throwable = result.exceptionOrNull(),
    message = message
)

/**
 * Receiver-less form of the Result overloads; the named throwable argument makes this call resolve
 * to the stack-inspecting logWarn above.
 */
fun<T> logWarn(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) = logWarn(
    moduleName = moduleName,
    throwable = result.exceptionOrNull(),
    message = message
)

fun <T> logDebug(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) = logDebug(
    moduleName = moduleName,
    throwable = result.exceptionOrNull(),
    message = message
)

fun <T> logError(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) = logError(
    moduleName = moduleName,
    throwable = result.exceptionOrNull(),
    message = message
)

fun <T> logInfo(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) = logInfo(
    moduleName = moduleName,
    throwable = result.exceptionOrNull(),
    message = message
)

fun <T> logVerbose(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) = logVerbose(
    moduleName = moduleName,
    throwable = result.exceptionOrNull(),
    message = message
)



/**
 * Returns the shortened name of the first stack frame that does not belong to this file, meaning
 * the code that called a log function.
 */
@PublishedApi
internal fun correctedClassNameFromStackWalkerOrStackTraceDoNotUse(currentThread: Thread): String {
    // On older API levels the candidate is null, so control goes straight to the stack-trace
    // branch below.
    val candidate: String? = if (Build.VERSION.SDK_INT >= 34) {
        // StackWalker is only used from API 34 on; older versions fall back to the thread's stack trace.
        StackWalker.getInstance().walk {
            // Kotlin compiles this file's functions into LogFunctionsKt, so dropping frames whose
            // class ends with that name leaves the caller first; findFirst is empty if no frame is
            // left, and orElseGet then gives null so the fallback runs.
            it.dropWhile { stackFrame ->
                stackFrame.className.endsWith("LogFunctions")
                        || stackFrame.className.endsWith("LogFunctionsKt")
            }
                .findFirst()
                .map { correctedClassNameDoNotUse(it.className) }
        }.orElseGet { null }
    } else null

    return candidate ?: run {
        // This skips the runtime's stack helper frame, frames whose method starts with getStackTrace
        // and frames of this file, so the first remaining frame is meant to be the caller of the log function.
        val frames = currentThread.stackTrace.dropWhile {
            it.className == "dalvik.system.VMStack"
                    || it.methodName.startsWith("getStackTrace")
                    || it.className.endsWith("LogFunctions")
                    || it.className.endsWith("LogFunctionsKt")
        }
        // first() throws NoSuchElementException if every frame was dropped, because no null check
        // comes before it.
        correctedClassNameDoNotUse(frames.first().className)
    }
}

/**
 * Uses the runtime Java class name, for example "com.example.Outer$Inner", which is shortened to
 * "Outer$Inner".
 */
@PublishedApi
internal fun<T: Any> T.correctedClassFromThisDoNotUse(): String =
    correctedClassNameDoNotUse(this::class.java.name)

// Drops the package, numeric (anonymous/lambda) segments and a trailing "Kt" from a class name.
@PublishedApi
internal fun correctedClassNameDoNotUse(className: String): String {
    // Keeps only the text after the last dot; a name with no dot is kept whole.
    val leadingClassName: String = className.split(".").last()

    val myFriendlyClassName: String = if (leadingClassName.contains("$")) {
        // Example: "Foo$bar$1" splits into "Foo", "bar" and "1"; the segment "1" parses as an
        // integer and is dropped, giving "Foo$bar".
        leadingClassName.split("$").asSequence().filter { it.toIntOrNull() == null }.joinToString(separator = "$")
    } else {
        leadingClassName
    }
    // Removes one trailing "Kt", so "MainActivityKt" becomes "MainActivity"; any name ending in
    // those letters is shortened the same way.
    return myFriendlyClassName.removeSuffix("Kt")
}
