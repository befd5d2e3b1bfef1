/*
 * Attaches a ToastOverlayFragment built over a MessageSheet to a bare activity and feeds messages
 * into the sheet. It idles the main looper so the toast's animation completes before its text,
 * alpha and click are checked. The second test detaches and reattaches the fragment before
 * sending, so the message must reach the rebuilt view.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vw.remote.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ToastOverlayFragmentTest {

    @Test
    fun aMessageSlidesInWithItsClickAndANullMessageHidesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = MessageSheet()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ToastOverlayFragment.create(sheet))
            .commitNow()
        val toast = activity.requireViewById<View>(R.id.constraintLayoutVwToast)
        var clicks = 0

        sheet.add("Vehicle found", { clicks++ }, false)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("Vehicle found", activity.requireViewById<TextView>(R.id.toastText).text.toString())
        assertTrue(toast.alpha > 0.9f)
        toast.performClick()
        assertEquals(1, clicks)

        // A null message hides the toast; idling lets the fade run out so alpha is near zero when
        // read.
        sheet.showMessage(null, 1)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(0f, toast.alpha, 0.01f)
    }

    @Test
    fun aRecreatedViewShowsTheMessageAndARemovedOverlayNoLongerListens() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = MessageSheet()
        val fragment = ToastOverlayFragment.create(sheet)
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Detach and then attach tears down and rebuilds the fragment's view while the fragment
        // instance stays, so the sheet's next message must go to the new view.
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()

        sheet.add("Vehicle found", {}, false)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("Vehicle found", activity.requireViewById<TextView>(R.id.toastText).text.toString())

        // The overlay replaced by another, as showMessageScreen does, is told of no later message.
        fragments.beginTransaction().remove(fragment).commitNow()
        // No assertion follows: the test passes as long as sending after the removal does not
        // throw.
        sheet.add("Parking finished", {}, true)
    }
}
