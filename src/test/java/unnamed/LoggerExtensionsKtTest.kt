package unnamed

import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.internal.DoNotInstrument
import technology.cariad.cat.utility.result.Failure

@RunWith(RobolectricTestRunner::class)
class LoggerExtensionsKtTest {

    @After
    fun reset() = AppLogger.setSinks(emptyList<Any>())

    @Test
    fun failuresAndSdkErrorsAreLoggedWithTheirTextAndThrowable() {
        val sink = CapturingSink()
        AppLogger.setSinks(listOf(sink))
        val cause = IOException("no space")
        val timeout = IllegalStateException("timeout")
        val sdkError = TimeoutError(timeout)

        LoggerExtensionsKt.warnFailure(AppLogger.INSTANCE, Failure<Unit, Any>(Keychain.KeychainResult.WriteFailed("disk full", cause))) { "Save failed" }
        LoggerExtensionsKt.errorSdkError(AppLogger.INSTANCE, sdkError) { "Login failed" }

        val (warning, error) = sink.drain().filter { it.logLevel >= LogLevel.WARN }
        assertEquals(LogLevel.WARN, warning.logLevel)
        assertEquals("Save failed" + System.lineSeparator() + "disk full", warning.message.invoke())
        assertSame(cause, warning.throwable)
        assertEquals(LogLevel.ERROR, error.logLevel)
        assertEquals("Login failed - Timeout", error.message.invoke())
        assertSame(timeout, error.throwable)
        assertEquals("LoggerExtensionsKtTest", error.className)
    }
}

/**
 * An SDK's error with its reason, a class as the SDK ships it: not instrumented by Robolectric, whose
 * private copies of a class's methods throwableFrom's reflection would meet (in an order the JVM does
 * not fix) and fail to call.
 */
@DoNotInstrument
private class TimeoutError(private val timeout: Throwable) : SdkError {
    fun reason(): Throwable = timeout

    override fun toString() = "Timeout"
}
