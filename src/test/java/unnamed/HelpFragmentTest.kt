package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

// A tall screen, so that every section header stays in view.
@Config(qualifiers = "h1400dp")
@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun root(view: View) = ((view as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode

    private fun texts(view: View) = nodes(root(view)).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun tap(view: View, text: String) {
        // The layout that the touch meets, before the bounds are read.
        ((view as ViewGroup).getChildAt(0) as RootForTest).measureAndLayoutForTest()
        val center = nodes(root(view)).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            (view as ViewGroup).getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(time, time, action, center.x, center.y, 0))
            AppScreens.settle()
        }
    }

    @Test
    fun theChosenSectionOpensOthersOpenAndCloseAndTheRegionsNumberShows() {
        Locale.setDefault(Locale.GERMANY)
        val activity = AppScreens.startAtDashboard()
        // Opened on the remove-pairing section, as the view model's state selects it.
        val model = HelpViewModel(GlobalContext.get().get()).apply { state = HelpViewModel.State.REMOVE_PAIRING }
        Navigator.navigateTo(HelpFragment.create(model))
        AppScreens.settle()
        val view = (AppScreens.shown(activity) as HelpFragment).requireView()

        assertTrue("Remove the vehicle from your account in the online portal." in texts(view))
        assertFalse("• You can see the vehicle all the time." in texts(view))
        tap(view, "Before you start")
        assertTrue("• You can see the vehicle all the time." in texts(view))

        // The remove-pairing section shows its online part open and its offline part closed; its
        // buttons open and close them, and the offline part's tabs choose the vehicle type's steps.
        assertFalse("Model year 2023 and earlier, step 1." in texts(view))
        tap(view, "Vehicles paired in the vehicle")
        tap(view, "Vehicles paired online")
        assertFalse("Remove the vehicle from your account in the online portal." in texts(view))
        assertTrue("Model year 2023 and earlier, step 1." in texts(view))
        tap(view, "From model year 2024")
        assertTrue("Model year 2024 and later, step 1." in texts(view))
        assertFalse("Model year 2023 and earlier, step 1." in texts(view))

        tap(view, "Get support")
        assertTrue("0800 1234567" in texts(view))
    }
}
