/*
 * Shows the Compose bottom sheets inside a plain FragmentActivity and reads what they display
 * through the semantics tree of the ComposeView that is each sheet view's first child. texts()
 * walks that tree depth first and collects every Text in order, so the expected lists also fix the
 * on-screen order of title, description and buttons. tap() sends a real finger down and up at the
 * matching node's centre instead of calling its click action, so touch handling is exercised too.
 * Each step idles the main looper so that composition, clicks and the dismissal callback have run
 * before the asserts.
 */
package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BottomSheetFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * The sheet's view is a ViewGroup whose first child hosts the composition; as a RootForTest it
     * exposes the semantics owner.
     */
    private fun root(sheetView: View) = (sheetView as ViewGroup).getChildAt(0) as RootForTest

    /**
     * Pre-order walk: a node comes before its children, and the children keep their given order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /**
     * The unmerged tree keeps each Text on its own node; nodes without a Text property add
     * nothing.
     */
    private fun texts(sheetView: View): List<String> = nodes(root(sheetView).semanticsOwner.unmergedRootSemanticsNode)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** A finger down and up on the middle of the text. */
    private fun tap(sheetView: View, text: String) {
        // The whole text must match exactly and the first such node wins; first() throws if no
        // node holds it.
        val node = nodes(root(sheetView).semanticsOwner.unmergedRootSemanticsNode).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        val center = node.boundsInRoot.center
        val composeView = (sheetView as ViewGroup).getChildAt(0)
        // Both events share one down time, as the events of a single gesture do.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            composeView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, center.x, center.y, 0))
            // Idling after each event lets the down be handled before the up arrives.
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun infoSheetShowsItsTexts() {
        val sheet = BottomSheetType.BottomSheetTypeInfo(
            title = "Parking finished",
            description = "The car is parked.",
            positiveButtonTitle = "Done",
            negativeButtonTitle = "Undo",
        )
        val fragment = VWPilotedParkingBottomSheetFragment.newInstance(sheet)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        // In the info sheet the negative button's title comes before the positive one.
        assertEquals(listOf("Parking finished", "The car is parked.", "Undo", "Done"), texts(fragment.requireView()))
    }

    @Test
    fun dialogSheetRunsTheTappedButtonsActionAndReportsItsDismissal() {
        val actions = mutableListOf<String>()
        var dismissed = false
        val sheet = BottomSheetType.BottomSheetTypeYesNo(
            title = "Log out?",
            description = "You will be signed out.",
            positiveButtonTitle = "Log out",
            negativeButtonTitle = "Cancel",
            onPositiveButtonClickAction = { actions += "positive" },
            onNegativeButtonClickAction = { actions += "negative" },
        )
        // Held here: the sheet holds its handler only weakly.
        val handler = object : SheetActionHandler {
            override fun onSheetDismissed() {
                dismissed = true
            }
        }
        // This sheet takes its type and handler through the constructor, not through newInstance
        // as above.
        val fragment = ComposeBottomSheetFragment(sheet, handler)
        fragment.show(activity.supportFragmentManager, "sheet")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Log out?", "You will be signed out.", "Log out", "Cancel"), texts(fragment.requireView()))

        // Only the negative action is recorded; the positive one never runs.
        tap(fragment.requireView(), "Cancel")
        assertEquals(listOf("negative"), actions)

        // onSheetDismissed is seen only after the looper has run the fragment's teardown.
        fragment.dismiss()
        ShadowLooper.idleMainLooper()
        assertTrue(dismissed)
    }
}
