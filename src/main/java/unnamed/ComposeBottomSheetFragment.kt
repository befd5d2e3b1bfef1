/*
 * Bottom-sheet dialog that renders its sheet model with Compose. onCreateView builds a ComposeView
 * whose content sends the primary button to DialogManager.Tracker and the back action to a
 * forced-refresh rebuild of the TermsFlow menu. The same content sets the fragment's cancelability
 * from the model. The delegate is held weakly and is told when the sheet is dismissed.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vw.remote.R
import com.vw.remote.VWRemoteApplication
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

internal class ComposeBottomSheetFragment(
    val viewModel: BottomSheetType,
    delegate: SheetActionHandler,
) : BottomSheetDialogFragment() {

    /**
     * Held weakly, so dismissal is not reported if the handler has been collected.
     */
    private val delegateRef = WeakReference(delegate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Uses the container's context, falling back to the fragment's own when there is no
        // container.
        val hostContext = container?.context ?: requireContext()

        return ComposeView(hostContext).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, tying it to
            // the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val scope = rememberCoroutineScope()
                val onPrimaryButtonClick: () -> Unit = { DialogManager.Tracker.onPrimaryAction() }
                // Launched in the composition's scope, so the menu rebuild is cancelled if the
                // composition leaves.
                val onBackPressedClick: () -> Unit = {
                    scope.launch {
                        TermsFlow.buildMenu(
                            context = VWRemoteApplication.appContext(),
                            forceNetworkRefresh = true,
                        )
                    }
                }
                BottomSheet(Modifier, viewModel, onPrimaryButtonClick, onBackPressedClick)
                // Runs on each recomposition, so touch-outside dismissal follows the model's flag.
                this@ComposeBottomSheetFragment.isCancelable = viewModel.autoDismissOnTouchOutside
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        delegateRef.get()?.onSheetDismissed()
    }

    companion object
}
