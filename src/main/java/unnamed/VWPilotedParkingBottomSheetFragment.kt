/*
 * Shows a bottom sheet drawn with Jetpack Compose rather than an XML layout. newInstance stores
 * the view model in delegate, and onCreateView casts it back to BottomSheetType for BottomSheet,
 * so delegate has to be set before the view is created.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

class VWPilotedParkingBottomSheetFragment : BaseFragment<BottomSheetType>() {
    companion object {
        fun newInstance(vwBottomSheetViewModel: BottomSheetType) = VWPilotedParkingBottomSheetFragment().apply {
            delegate = vwBottomSheetViewModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container's context is used when there is one, otherwise the fragment's own context.
        return ComposeView(container?.context ?: requireContext()).apply {
            // Fragment transitions then animate this view as one unit rather than its composed
            // children.
            isTransitionGroup = true
            // Disposing on detach or pool release frees the composition when the view leaves the
            // window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                Box(
                    Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    BottomSheet(
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.BottomCenter),
                        viewModel = delegate as BottomSheetType
                    )
                }
            }
        }
    }
}
