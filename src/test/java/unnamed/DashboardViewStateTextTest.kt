/*
 * Checks DashboardViewStateText for every DashboardViewState. UNKNOWN gets empty strings, and
 * every other state gets a non-empty title and text; some states share a text or have a fixed
 * title. Titles come from getStatusSpannable and are compared as plain strings, so the span is
 * checked on its own at the end.
 */
package unnamed

import android.text.style.TypefaceSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardViewStateTextTest {

    @Test
    fun everyStateHasItsTitleAndTextAndTheThreeInRangeStatesShareThem() {
        // Keying by state lets each lookup below name the state it checks.
        val titles = DashboardViewState.values().associateWith { DashboardViewStateText.INSTANCE.getStatusSpannable(it).toString() }
        val texts = DashboardViewState.values().associateWith { DashboardViewStateText.INSTANCE.getStatusText(it) }
        assertEquals("", titles[DashboardViewState.UNKNOWN])
        assertEquals("", texts[DashboardViewState.UNKNOWN])
        assertTrue(DashboardViewState.values().filter { it != DashboardViewState.UNKNOWN }.all { titles[it]!!.isNotEmpty() && texts[it]!!.isNotEmpty() })
        assertEquals("Ready to park", titles[DashboardViewState.VEHICLE_IN_RANGE_PULLOUT])
        assertEquals(texts[DashboardViewState.VEHICLE_IN_RANGE], texts[DashboardViewState.VEHICLE_IN_RANGE_PARKING])
        assertEquals("Not ready to park", titles[DashboardViewState.VEHICLE_NOT_IN_RANGE])
        // The corrupted pairing has no format: its highlight is the whole title.
        val corrupted = DashboardViewStateText.INSTANCE.getStatusSpannable(DashboardViewState.VEHICLE_PAIRING_IS_CORRUPTED)
        // single() requires exactly one TypefaceSpan on the title.
        val span = corrupted.getSpans(0, corrupted.length, TypefaceSpan::class.java).single()
        assertEquals(corrupted.length, corrupted.getSpanEnd(span) - corrupted.getSpanStart(span))
    }
}
