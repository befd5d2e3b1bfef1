/*
 * Hosts an engine-start button with primary and secondary status texts. It keeps the button and
 * texts in step with status and state callbacks, and passes button presses to presenter.
 * createInstance sets state before the fragment is used. Every status update and callback writes
 * through binding, so the view must be inflated first. statusListener is only registered from
 * onViewCreated until onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.vw.remote.R

class EngineStartFragment : BaseButtonFragment() {

    companion object {
        fun createInstance(): EngineStartFragment =
            EngineStartFragment().apply {
                // Retaining the instance across configuration changes keeps the state object set
                // below instead of creating a new one.
                retainInstance = true
                attachPresenter(this, EngineStartState())
            }

        private fun attachPresenter(fragment: EngineStartFragment, viewModel : EngineStartState) {
            fragment.state = viewModel
        }
    }

    private lateinit var binding: FragmentEngineStartBinding

    /**
     * Each callback writes to binding, so it may only run while the view exists. This is why
     * registration is tied to the view lifecycle.
     */
    private val statusListener: StatusContract = object : StatusContract {

        override fun detailStatusConfigurationDidChange(newStatusConfiguration: StatusConfiguration) {
            binding.secondaryStatus.text = newStatusConfiguration.text()
            binding.secondaryStatus.visibility = if (newStatusConfiguration.isHidden()) View.INVISIBLE else View.VISIBLE
        }

        override fun statusConfigurationDidChange(newStatusConfiguration: StatusConfiguration) {
            binding.primaryStatus.text = newStatusConfiguration.text()
            binding.primaryStatus.visibility = if (newStatusConfiguration.isHidden()) View.INVISIBLE else View.VISIBLE
            // A warning hides the start button, and any other level shows it again.
            if (newStatusConfiguration.level() == StatusLevel.WARNING) {
                binding.engineStartButton.hideButton()
            } else {
                // Only the inner buttonFrame is made visible again here, not the whole button.
                binding.engineStartButton.findViewById<View>(R.id.buttonFrame).visibility = View.VISIBLE
            }
        }

        override fun disclaimerConfigurationDidChange(newDisclaimerConfiguration: StatusConfiguration) {
        }

        override fun backgroundStyleDidChange() {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_engine_start, container, false)
        ViewStyler.applyInsets(binding.pipaEngineStartHint, bottom = true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.statusPresenter?.addListener(statusListener, true)
    }

    override fun onDestroyView() {
        // The listener is removed before super.onDestroyView, so no status update can reach a
        // binding whose view has been torn down.
        presenter?.statusPresenter?.removeListener(statusListener)
        super.onDestroyView()
    }

    override fun onButtonSizeChanged(buttonHeightInPixel: Int?, buttonBottomMarginInPixel: Int?) {
        // A null argument leaves that dimension unchanged. For example, (120, null) sets only the
        // maximum height.
        if (buttonHeightInPixel != null) {
            binding.engineStartButton.setMaxButtonHeight(buttonHeightInPixel)
        }

        if (buttonBottomMarginInPixel != null) {
            with(binding.engineStartButton) {
                setMargins(bottom = buttonBottomMarginInPixel)
                // Insets are reapplied after the new bottom margin is set.
                ViewStyler.applyInsets(this, bottom = true)
            }
        }
    }

    //region State

    override fun onLayoutReady() {
        binding.engineStartButton.setPressedListener {
            // A pressed value of true becomes startEngineTouchDown, and false becomes
            // startEngineTouchUp.
            setStartEnabled(it)
        }
    }

    override fun engineStartButtonEnabledDidChange(isEnabled: Boolean) {
        binding.engineStartButton.setEnabled(isEnabled)
    }

    override fun activityIndicatorVisibleDidChange(isVisible: Boolean) {
        // Texts are only replaced when the indicator appears. Hiding it leaves the last texts in
        // place.
        if (isVisible) {
            binding.primaryStatus.text = AppResources.getString2(R.string.activity_indicator_primary_text)
            binding.secondaryStatus.text = AppResources.getString2(R.string.activity_indicator_secondary_text)
        }
    }

    override fun startEngineTouchDownDurationInsufficient() {
        binding.secondaryStatus.text = AppResources.getString2(R.string.touch_down_insufficient_text)
        // This is set to visible because an earlier hidden detail status may have left the text
        // INVISIBLE.
        binding.secondaryStatus.visibility = View.VISIBLE
    }

    override fun didRequestEngineStart() {
        binding.engineStartButton.reset()
    }

    //endregion

    private fun setStartEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            presenter?.startEngineTouchDown()
        } else {
            presenter?.startEngineTouchUp()
        }
    }
}
