/*
 * Renders the status, detail status and disclaimer texts plus a status indicator from
 * StatusConfiguration callbacks. setupWithViewModel only stores the model. notifyViewAppeared
 * registers this view as a listener and notifyViewDisappeared removes it, so setup must come
 * first. Both status callbacks write the same indicator, so whichever arrives last decides its
 * visibility.
 */
package com.vw.remote.pilotedparking.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import unnamed.StatusConfiguration
import unnamed.StatusContract
import unnamed.StatusType
import unnamed.StatusViewBinding
import unnamed.StatusViewModel

class VWStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    StatusContract {

    private var viewModel: StatusViewModel? = null
    private val binding = StatusViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun backgroundStyleDidChange() {
        /* nothing to do */
    }

    override fun disclaimerConfigurationDidChange(newDisclaimerConfiguration: StatusConfiguration) {
        binding.disclaimerText.run {
            // Only the hidden flag matters here, so an empty disclaimer text still leaves the view
            // visible.
            if (newDisclaimerConfiguration.isHidden()) {
                visibility = GONE
            } else {
                visibility = VISIBLE
            }
            text = newDisclaimerConfiguration.text()
        }
    }

    override fun statusConfigurationDidChange(newStatusConfiguration: StatusConfiguration) {
        binding.statusText.run {
            // An empty text also hides the line, so a visible configuration with no text takes no
            // space.
            if (newStatusConfiguration.isHidden() || newStatusConfiguration.text()
                .isEmpty()
            ) {
                visibility = GONE
            } else {
                visibility = VISIBLE
            }
            text = newStatusConfiguration.text()
        }
        binding.statusIndicator.run {
            // The indicator is also dropped once pull-out has finished, even when the
            // configuration is visible.
            visibility = if (newStatusConfiguration.isHidden() ||
                newStatusConfiguration.type() == StatusType.PULLOUT_FINISHED
            ) {
                GONE
            } else {
                VISIBLE
            }
        }
    }

    override fun detailStatusConfigurationDidChange(newStatusConfiguration: StatusConfiguration) {
        binding.detailStatusText.run {
            visibility = if (newStatusConfiguration.isHidden() || newStatusConfiguration.text().isEmpty()) {
                GONE
            } else {
                VISIBLE
            }
            text = newStatusConfiguration.text()
        }
        binding.statusIndicator.run {
            visibility = if (newStatusConfiguration.isHidden() ||
                newStatusConfiguration.type() == StatusType.PULLOUT_FINISHED
            ) {
                GONE
            } else {
                VISIBLE
            }
        }
    }

    fun setupWithViewModel(newViewModel: StatusViewModel?) {
        this.viewModel = newViewModel
    }

    /**
     * This removes the listener from the current model, so call it before setupWithViewModel swaps
     * models, or the old model keeps this listener.
     */
    fun notifyViewDisappeared() {
        viewModel?.removeListener(this)
    }

    fun notifyViewAppeared() {
        viewModel?.addListener(this, true)
    }
}
