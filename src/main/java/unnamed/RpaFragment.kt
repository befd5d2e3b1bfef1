/*
 * Shows a child fragment that a plugin supplies for the vin passed in the arguments bundle,
 * placing it inside rpa_container. When the view is created, it colours the system bars, registers
 * a back handler and then launches a coroutine in lifecycleScope. That coroutine takes the first
 * plugin emission and starts it with a handle built for the vin. If that yields a fragment, the
 * coroutine commits it once the fragment is started. Back presses and the starter's result
 * callback both go through navigateBackOnce, which pops the parent back stack at most once.
 */
package unnamed

import android.os.Bundle
import com.vw.remote.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class RpaFragment : Fragment() {

    private val viewModel: RpaViewModel by inject()

    private val handleFactory: SceneConfigServiceFactory by inject()

    /**
     * Set before the first pop, so a back press and a result callback that both fire do not pop
     * two entries.
     */
    private var navigatedBack = false

    companion object {
        /**
         * The arguments must hold "vin", or onViewCreated logs an error and leaves the container
         * empty.
         */
        fun newInstance(
            vin: String
        ): RpaFragment {
            val bundle = Bundle()
            bundle.putString("vin", vin)
            val fragment = RpaFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.fragment_rpa, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window.statusBarColor =
            resources.getColor(R.color.rpa_background, view.context.theme)
        requireActivity().window.navigationBarColor =
            resources.getColor(R.color.rpa_background, view.context.theme)

        // Bound to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigateBackOnce()
        }

        val vin = arguments?.getString("vin")

        // The back callback is already registered, so back navigation still works in this
        // early-return case.
        if (vin == null) {
            logError { "No vin supplied. Cannot create RPA child fragment" }
            return
        }

        this.lifecycleScope.launch {
            // first() suspends until the flow emits and then stops collecting, so later plugin
            // emissions are ignored.
            val rpaPlugin = viewModel.pluginFlow().first()

            if (rpaPlugin == null) {
                logWarn { "RpaPlugin is null" }
                return@launch
            }

            val starterParams = RpaStartParams(
                serviceHandle = handleFactory.createHandle(vin),
                isFullscreen = true,
            )

            val rpaStarter = rpaPlugin.startRpa(
                vin = vin,
                params = starterParams,
            )

            if (rpaStarter == null) {
                logWarn { "RpaStarter for vin=$vin is null" }
                return@launch
            }

            // Registers the pop as the completion callback and receives a Result whose value
            // should be the child fragment.
            val starterResult = rpaStarter.onResult {
                navigateBackOnce()
            }

            // getOrNull gives null on failure, so both checks below cover a failed start.
            val rpaFragment = starterResult.getOrNull() as Fragment?

            if (starterResult.isFailure || rpaFragment == null) {
                logWarn { "Could not start rpa for vin=$vin" }
                return@launch
            }

            // whenStarted runs the block only while the lifecycle is at least STARTED, so commit
            // does not run after state has been saved.
            this@RpaFragment.whenStarted {
                childFragmentManager.beginTransaction()
                    .replace(R.id.rpa_container, rpaFragment)
                    .commit()
            }
        }
    }

    private fun navigateBackOnce() {
        if (!navigatedBack) {
            navigatedBack = true
            parentFragmentManager.popBackStack()
        }
    }
}
