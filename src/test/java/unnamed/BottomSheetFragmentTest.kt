package unnamed

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BottomSheetFragmentTest {

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    @Test
    fun infoSheetShowsItsTextsAndButtons() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = BottomSheetType.BottomSheetTypeInfo(
            title = "Parking finished",
            description = "The car is parked.",
            positiveButtonTitle = "Done",
            negativeButtonTitle = "Undo",
        )
        val fragment = VWPilotedParkingBottomSheetFragment.newInstance(sheet)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
        assertEquals(
            listOf("Parking finished", "The car is parked.", "Undo", "Done"),
            texts(root.semanticsOwner.unmergedRootSemanticsNode),
        )
    }
}
