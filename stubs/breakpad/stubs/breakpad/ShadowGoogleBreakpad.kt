// Stand-in for the native GoogleBreakpad library behind de.ixmevex.googlebreakpad.GoogleBreakpad:
// a Robolectric shadow of its four native crash methods. Ending the process is the host's part, so
// the stand-in does not crash; it records which crash was asked for.
package stubs.breakpad

import de.ixmevex.googlebreakpad.GoogleBreakpad
import de.ixmevex.googlebreakpad.GoogleBreakpad.CrashType
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(GoogleBreakpad::class)
class ShadowGoogleBreakpad {

    @Implementation
    fun forceCrashAbortCallNative() {
        crashes.add(CrashType.AbortCall)
    }

    @Implementation
    fun forceCrashAssertFalseCallNative() {
        crashes.add(CrashType.AssertFalseCall)
    }

    @Implementation
    fun forceCrashNullPointerDereferenceNative() {
        crashes.add(CrashType.NullPointerDereference)
    }

    @Implementation
    fun forceCrashStackOverflowNative() {
        crashes.add(CrashType.StackOverflow)
    }

    companion object {
        // The crashes asked for, in order.
        val crashes = CopyOnWriteArrayList<CrashType>()
    }
}
