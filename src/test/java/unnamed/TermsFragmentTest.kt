/*
 * Drives TermsFragment inside a Robolectric activity, with a controller whose only recorded call
 * is popBackStack. showTerms attaches the fragment with that controller and idles the main looper
 * so its start-up work finishes before any view is read. One test works the two checkboxes and the
 * accept button, then checks the pop count, the Koin TermsViewModel and the stored preference. The
 * other records an acceptance first and expects the screen to stay hidden and move on at once.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import com.vw.remote.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TermsFragmentTest {

    /** Counts the moves on that TermsFragment asks of the controller showing it. */
    private var poppedBackStack = 0

    /**
     * Every other controller call does nothing, so popBackStack is the only call that leaves a
     * trace the tests can assert on.
     */
    private val controller = object : FragmentController {
        override fun setProgressHidden(hidden: Boolean) {}
        override fun replaceFragment(viewModelFragmentShowing: BaseFragment<*>, fragmentToShow: AppFragment) {}
        override fun showFragment(viewModelFragmentShowing: BaseFragment<*>, fragmentToShow: AppFragment, replace: Boolean) {}
        override fun addFragmentToBackStack(viewModelFragmentShowing: BaseFragment<*>, fragmentToShow: AppFragment) {}
        override fun showProgressText(progressText: String) {}
        override fun dismissProgressMessage() {}
        override fun popBackStack() {
            poppedBackStack++
        }
        override fun showMessageScreen() {}
        override fun addBottomSheetAction(text: String, action: (() -> Unit)?, enabled: Boolean?) {}
        override fun showBottomSheet(bottomSheetViewModel: BottomSheetType) {}
        override fun showInfoBottomSheet(bottomSheetViewModel: BottomSheetType) {}
        override fun dismissBottomSheet() {}
        override fun navigate(fragment: AppFragment, addToBackStack: Boolean, replace: Boolean) {}
        override fun removeBottomSheetFragment() {}
    }

    private fun showTerms(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The listener is set before the commit because the second test expects a pop during
        // start-up, and setting it later would miss that call.
        val terms = TermsFragment.newInstance().apply { setListener(controller) }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, terms)
            .commitNow()
        // Idling up to three seconds lets posted or delayed start-up work run before the caller
        // reads views or the pop count.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return activity
    }

    @Test
    fun acceptNeedsBothBoxesIsRecordedAndMovesOn() {
        val activity = showTerms()
        val accept = activity.requireViewById<Button>(R.id.materialButtonAcceptTermsAndConditions)
        val terms = activity.requireViewById<CheckBox>(R.id.checkboxHipaa)
        val privacy = activity.requireViewById<CheckBox>(R.id.checkboxEmail)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.layoutContent).visibility)

        // Accept is enabled only while both boxes are ticked: one box alone, or unticking either
        // after both, leaves it disabled.
        terms.isChecked = true
        assertFalse(accept.isEnabled)
        privacy.isChecked = true
        assertTrue(accept.isEnabled)
        terms.isChecked = false
        assertFalse(accept.isEnabled)

        terms.isChecked = true
        assertEquals(0, poppedBackStack)
        // The click comes with both boxes ticked, and idling afterwards lets the acceptance be
        // recorded and the pop happen before the asserts.
        accept.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        assertEquals(1, poppedBackStack)
        assertTrue(GlobalContext.get().get<TermsViewModel>().activeAccounts.value)
        assertTrue(
            RuntimeEnvironment.getApplication()
                .getSharedPreferences("terms", 0).getBoolean("terms_accepted", false)
        )
    }

    @Test
    fun anAcceptanceRecordedBeforeSkipsTheTerms() {
        // What an earlier run's accept left behind; this run's view model reads it at creation.
        runBlocking { TermsViewModel(RuntimeEnvironment.getApplication()).resolve() }
        val activity = showTerms()

        assertEquals(View.INVISIBLE, activity.requireViewById<View>(R.id.layoutContent).visibility)
        assertEquals(View.INVISIBLE, activity.requireViewById<View>(R.id.materialButtonAcceptTermsAndConditions).visibility)
        assertEquals(1, poppedBackStack)
    }
}
