/*
 * Builds a settings screen whose two buttons open TermsFlow entries and whose two switches read
 * and write RemoteConfig feature flags. newInstance creates the fragment and stores a fresh
 * PairingUiState as its delegate through setCallback. createContentView inflates the layout, looks
 * up each control by its ViewIds id and wires it to a companion handler. The handlers hold no
 * fragment state, so they act only on TermsFlow and RemoteConfig.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.vw.remote.R

class SettingsFragment : BaseViewModelFragment<PairingUiState>() {
    companion object {
        /**
         * Assigns the given state to the fragment's delegate; newInstance calls this before
         * returning the fragment.
         */
        fun setCallback(param1: SettingsFragment, param2: PairingUiState) {
            param1.delegate = param2
        }

        /**
         * Use this method to create an instance of this fragment.
         *
         * @return A new instance of fragment [SettingsFragment].
         */
        fun newInstance(): SettingsFragment {
            val param1 = SettingsFragment()
            setCallback(param1, PairingUiState())
            return param1
        }

        /** Handles the click event for the reset button. */
        private fun onResetClicked(view: View) {
            // Opens a reset preference built with a ResetCallback, whose onSelected does nothing
            // when the entry is selected.
            TermsFlow.instance.open(
                ResetPreference.create(ResetCallback())

            )
        }

        /** Handles the click event for the clear button. */
        fun onClearClicked(view: View) {
            TermsFlow.instance.open(
                HintPreference.create(ClearCallback())

            )
        }

        private fun onFeatureAToggled(buttonView: CompoundButton, isChecked: Boolean) {
            RemoteConfig.setFeatureA(isChecked)
        }

        private fun onFeatureBToggled(buttonView: CompoundButton, isChecked: Boolean) {
            // One switch drives two flags: turning feature B on or off writes the same value to
            // feature C.
            RemoteConfig.setFeatureB(isChecked)
            RemoteConfig.setFeatureC(isChecked)
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.settings, container, false)

        with(view) {
            findViewById<Button>(ViewIds.resetButton).setOnClickListener {
                onResetClicked(it)
            }
            findViewById<Button>(ViewIds.clearButton).setOnClickListener {
                onClearClicked(it)
            }
            findViewById<SwitchMaterial>(ViewIds.featureASwitch).apply {
                // The checked state is set before the listener is attached, so loading the stored
                // value does not write it back to RemoteConfig.
                isChecked = RemoteConfig.isFeatureAEnabled()
                setOnCheckedChangeListener { buttonView, isChecked ->
                    onFeatureAToggled(buttonView, isChecked)
                }
            }
            findViewById<SwitchMaterial>(ViewIds.featureBSwitch).apply {
                isChecked = RemoteConfig.isFeatureBEnabled()
                setOnCheckedChangeListener { buttonView, isChecked ->
                    onFeatureBToggled(buttonView, isChecked)
                }
            }
        }

        view.styleWith(topInsetEnabled = true)

        return view
    }
}
