package unnamed

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FilteredFlowTest {
    @Test
    fun onlyReadyPasses() = runBlocking {
        val statuses = flowOf(DdaStatus.INIT, DdaStatus.Ready, DdaStatus.INIT, DdaStatus.Ready)

        assertEquals(listOf(DdaStatus.Ready, DdaStatus.Ready), FilteredFlow(statuses).toList())
    }
}
