/*
 * Shows a reconnect screen with one button and a progress view, and links them to a presenter.
 * onCreateView inflates the layout and fills both view properties. onViewCreated checks them,
 * binds the button and registers an observer on the presenter, and onDestroyView removes that
 * observer. A click shows the progress view and asks the presenter to reconnect. Observer
 * callbacks then enable, disable, show or hide the button, and hide the progress view once the
 * button is re-enabled or the screen becomes invisible. The presenter must be set before
 * onViewCreated, or the button gets no text from it and no observer is registered.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.vw.remote.R
import technology.cariad.cat.remoteparkassist.Logging

open class ReconnectFragment : MviFragment<EngineStartState>() {

    open var reconnectButton: Button? = null
    open var progressView: View? = null


    var presenter: ReconnectController? = null

    private val reconnectListener = object : ReconnectObserver {

        // Re-enabling the button hides the progress view that onReconnectClick showed, while
        // disabling leaves it as it is.
        override fun reconnectButtonEnabledDidChange(enabled: Boolean) {
            reconnectButton?.isEnabled = enabled
            if (enabled) {
                progressView?.visibility = View.GONE
            }
        }

        override fun reconnectButtonVisibleDidChange(visible: Boolean) {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            reconnectButton?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        override fun reconnectScreenVisibleDidChange(visible: Boolean) {
            if (!visible) {
                progressView?.visibility = View.GONE
            }
        }
    }

    private fun checkViews() {
        if (reconnectButton == null) {
            Logging.e("missing button 'reconnectButton' (property is null). But this property is essential to the reconnect screen functionality.")
        }
        if (progressView == null) {
            Logging.e("missing view 'progressView' (property is null). But this property is essential to the reconnect screen functionality.")
        }
    }

    private fun onReconnectClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The progress view stays visible until an observer callback hides it.
        progressView?.visibility = View.VISIBLE
        presenter?.reconnectAsync()
    }

    private fun registerListener() {
        presenter?.addObserver(reconnectListener, true)
    }

    private fun unregisterListener() {
        presenter?.removeObserver(reconnectListener)
    }

    /**
     * Called from onViewCreated only when reconnectButton is non-null.
     */
    open fun bindButton(button: Button) {
        button.text = presenter?.getReconnectButtonText()
        button.setOnClickListener(::onReconnectClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_reconnect, container, false)
        reconnectButton = root.findViewById(R.id.reconnectButton)
        progressView = root.findViewById(R.id.progressView)
        return root
    }

    override fun onDestroyView() {
        // The observer is removed before super tears down the view, so later callbacks no longer
        // reach these views.
        unregisterListener()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkViews()
        // The button gets its text and click handler before the observer is registered, so it is
        // ready before any callback arrives.
        reconnectButton?.also(::bindButton)

        registerListener()
    }

    companion object {
        fun newInstance(): ReconnectFragment {
            // retainInstance keeps this fragment instance across configuration changes, and state
            // starts as a fresh EngineStartState.
            return ReconnectFragment().apply {
                state = EngineStartState()
                retainInstance = true
            }
        }
    }
}
