/*
 * FilteredFlow is expected to pass on only Ready statuses, in order. Both Ready values survive
 * although they are equal, so repeated values are not merged.
 */
package unnamed

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FilteredFlowTest {
    @Test
    fun onlyReadyPasses() = runBlocking {
        val statuses = flowOf(DetailedDdaStatus.Disabled, DetailedDdaStatus.Ready, DetailedDdaStatus.Disabled, DetailedDdaStatus.Ready)

        assertEquals(listOf(DetailedDdaStatus.Ready, DetailedDdaStatus.Ready), FilteredFlow(statuses).toList())
    }
}
