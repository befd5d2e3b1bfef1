/*
 * Shows a ProgressDialog's progress text in a centered TextView and updates it whenever the
 * dialog's progressState reports a change; create attaches the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * The progress screen that the controller (FragmentControllerImpl) shows in its progress container:
 * the text of its ProgressDialog, kept current.
 */
class ProgressScreen : BaseFragment<ProgressDialog>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // delegate must already hold a ProgressDialog when the view is built, as create arranges,
        // or this cast throws.
        val progressState = (delegate as ProgressDialog).progressState
        return TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = progressState.get()
            // The initial text is set just above, and each change notification rereads
            // progressState, so the view follows its latest value.
            progressState.addListener(object : Observable2.Listener {
                override fun onPropertyChanged(sender: Observable2, propertyId: Int) {
                    text = progressState.get()
                }
            })
        }
    }

    companion object {
        fun create(viewModel: ProgressDialog) = ProgressScreen().apply { delegate = viewModel }
    }
}
