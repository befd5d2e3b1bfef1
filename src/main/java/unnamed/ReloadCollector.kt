/*
 * Reloads the wrapped web view each time a reload request arrives from the flow it collects.
 */
package unnamed

import android.webkit.WebView
import kotlinx.coroutines.flow.FlowCollector

class ReloadCollector (private val webView:WebView):FlowCollector<ReloadEvent>{
    override suspend fun emit(value: ReloadEvent) {
        when(value){
            is ReloadEvent.ReloadRequested -> webView.reload()
        }
    }

}
