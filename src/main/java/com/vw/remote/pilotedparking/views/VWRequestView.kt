/*
 * Shows a request message with confirm and cancel buttons and forwards the taps to a
 * CustomDriveParams object. The message is built once at creation, and setupWithViewModel wires
 * the buttons.
 */
package com.vw.remote.pilotedparking.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import unnamed.AnnotatedStrings
import unnamed.AppResources
import unnamed.CustomDriveParams
import unnamed.HtmlFormatter
import com.vw.remote.R
import unnamed.RequestViewBinding
import unnamed.StringIds

class VWRequestView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    val binding: RequestViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.vw_request_view,
        this,
        true
    )

    private var viewModel: CustomDriveParams? = null

    init {
        // The plain request message is combined with the HTML-formatted highlight string through
        // AnnotatedStrings.build.
        binding.requestText.text = AnnotatedStrings.build(
            AppResources.getString2(StringIds.requestMessage),
            HtmlFormatter.format(AppResources.getString2(StringIds.requestMessageHighlight))
        )
    }

    fun setupWithViewModel(viewModel: CustomDriveParams?) {
        this.viewModel = viewModel
        binding.run {
            // The listeners capture the parameter, so a null model leaves both buttons doing
            // nothing, and each call replaces the earlier wiring.
            confirmButton.setOnClickListener { onConfirmClick(viewModel, it) }
            cancelButton.setOnClickListener { onCancelClick(viewModel, it) }
        }
    }

    companion object {
        @JvmStatic
        private fun onConfirmClick(l: CustomDriveParams?, ignore: View) {
            l?.confirm()
        }

        @JvmStatic
        private fun onCancelClick(l: CustomDriveParams?, ignore: View) {
            l?.cancel()
        }
    }
}
