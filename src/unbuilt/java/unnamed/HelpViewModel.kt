package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-exposes the upstream as a flow of tokens, one emission per upstream item.
 */
class AuthTokenFlow(
    private val flow: Flow<SyncItem?>,
    private val viewModel: HelpViewModel,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(AuthTokenCollector(collector,viewModel))
    }

    class AuthTokenCollector(
        private val collector: FlowCollector<String?>,
        private val viewModel: HelpViewModel,
    ) : FlowCollector<SyncItem?> {
        override suspend fun emit(value: SyncItem?) {
            // Falls back to the view model's token when the item or its token is missing
            collector.emit(value?.token ?: viewModel.defaultToken())
        }
    }
}
