package unnamed

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import com.vw.remote.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TermsFragmentTest {

    @After
    fun tearDown() = stopKoin()

    private fun showTerms(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TermsFragment.newInstance())
            .commitNow()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return activity
    }

    @Test
    fun acceptNeedsBothBoxesAndIsRecorded() {
        val activity = showTerms()
        val accept = activity.requireViewById<Button>(R.id.materialButtonAcceptTermsAndConditions)
        val terms = activity.requireViewById<CheckBox>(R.id.checkboxHipaa)
        val privacy = activity.requireViewById<CheckBox>(R.id.checkboxEmail)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.layoutContent).visibility)

        terms.isChecked = true
        assertFalse(accept.isEnabled)
        privacy.isChecked = true
        assertTrue(accept.isEnabled)
        terms.isChecked = false
        assertFalse(accept.isEnabled)

        terms.isChecked = true
        accept.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        val viewModel = GlobalContext.get().get<TermsViewModel>()
        assertTrue(viewModel.activeAccounts.value)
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
    }
}
