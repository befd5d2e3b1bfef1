/*
 * Shows a terms and privacy screen that fades a logo in, moves it up, and then either fades
 * straight out when terms are already accepted or reveals the content and the accept button.
 * onCreateView reads the first value of viewModel.activeAccounts synchronously to set
 * isAllAccepted, wires the link spans and checkboxes, and stores the binding that the animation
 * methods read. onViewCreated starts animateLogo; its end runs animateViews, whose logo animation
 * may end in animateOut, and animateOut's last fade ends in notifyDestroyView, either directly or
 * after viewModel.resolve.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.koin.android.ext.android.get

@SuppressLint("CustomSplashScreen")
class TermsFragment : BaseFragment<PairingUiState>() {
    /**
     * Set only at the end of onCreateView and cleared in onDestroyView, so animation callbacks
     * that fire outside that window find null and do nothing through the safe calls.
     */
    private var binding: FragmentTermsBinding? = null
    private val viewModel: TermsViewModel = get()
    /**
     * True only when the first activeAccounts value is true and RemoteConfig.isEnabled() returns
     * false; it makes animateViews skip the content and lets animateOut end without awaiting
     * resolve.
     */
    private var isAllAccepted = false

    companion object {
        fun newInstance(): TermsFragment {
            return TermsFragment().apply {
                // The factory attaches a new PairingUiState as the delegate before the fragment is
                // handed out.
                delegate = PairingUiState()
            }
        }
    }

    private fun onCheckChanged(
        binding: FragmentTermsBinding,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Both checkboxes share this handler, so it reads both boxes instead of isChecked;
        // unchecking either one disables the accept button again.
        val isEnabled = binding.checkboxHipaa.isChecked && binding.checkboxEmail.isChecked
        binding.materialButtonAcceptTermsAndConditions.isEnabled = isEnabled
    }

    private fun onTermsClicked(binding: FragmentTermsBinding) {
        // The layout listener is armed before navigating away, so the status bar styling is
        // re-applied once this fragment is back on top of the stack.
        hideSystemUiWhenVisible(binding.textViewDescriptionTermsAndConditions)
        TermsFlow.instance.showPrimary()
    }

    private fun onPrivacyClicked(binding: FragmentTermsBinding) {
        hideSystemUiWhenVisible(binding.textViewDescriptionTermsAndConditions)
        TermsFlow.instance.showDisclaimer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentTermsBinding.inflate(inflater, container, false)
        // The thread that runs onCreateView waits until activeAccounts emits once, so
        // isAllAccepted is set before any animation reads it.
        runBlocking {
            val termsAccepted = viewModel.activeAccounts.first()
            isAllAccepted = termsAccepted && !RemoteConfig.isEnabled()
        }

        binding.textViewTitleTermsAndConditions.text = StyledText.format(
            getString(ResourceIds3.terms_title),
            listOf(getString(ResourceIds3.terms_title_highlight)),
            StyledText.Weight.LIGHT32
        )

        SpanTextUtils.setTextWithLinks(
            binding.textViewDescriptionTermsAndConditions, getString(ResourceIds3.terms_description), listOf(
                Pair(getString(ResourceIds3.terms_link)) {
                    onTermsClicked(binding)
                }
            ), LinkSpanFactory.LinkTextStyle.LABEL
        )

        SpanTextUtils.setTextWithLinks(
            binding.textViewDescriptionPrivacyPolicy,
            getString(ResourceIds3.privacy_description),
            listOf(
                Pair(getString(ResourceIds3.privacy_link)) {
                    onPrivacyClicked(binding)
                }
            ), LinkSpanFactory.LinkTextStyle.LABEL
        )

        // A single listener instance serves both checkboxes, because the enable rule depends on
        // both of them together.
        val checkboxChangeListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                onCheckChanged(binding, buttonView, isChecked)
            }

        binding.checkboxHipaa.setOnCheckedChangeListener(checkboxChangeListener)
        binding.checkboxEmail.setOnCheckedChangeListener(checkboxChangeListener)

        binding.materialButtonAcceptTermsAndConditions.setOnClickListener { onAcceptClicked(it) }

        binding.textViewTitleTermsAndConditions.applyStyle(disableHyphenate = true)
        binding.materialButtonAcceptTermsAndConditions.applyStyle(isSecondary = true)
        activity?.window?.decorView?.disableLightStatusBar()
        // The binding is stored only after all wiring is done; animateLogo in onViewCreated reads
        // it from here.
        this.binding = binding
        return binding.root
    }

    private fun onAcceptClicked(view: View) {
        // Clearing the click listener first keeps repeated taps from starting animateOut more than
        // once.
        view.setOnClickListener(null)
        animateOut()
    }

    private fun hideSystemUiWhenVisible(view: View) {
        // Waits until this fragment is the top entry of the back stack again, then re-applies the system UI styling once.
        view.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener stays registered and runs on every layout pass until the top
                    // back stack entry carries this class name; only then does it restyle and
                    // remove itself.
                    if (parentFragmentManager.backStackEntryCount > 0) {
                        val lastFragment = parentFragmentManager.getBackStackEntryAt(
                            parentFragmentManager.backStackEntryCount - 1
                        )
                        if (lastFragment.name == TermsFragment::class.java.name) {
                            // The styling call is posted to the main dispatcher rather than run
                            // inside the layout callback.
                            GlobalScope.launch(Dispatchers.Main) {
                                activity?.window?.decorView?.let { decorView ->
                                    decorView.disableLightStatusBar()
                                }
                            }
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                }
            })
    }

    private fun animateOut() {
        // The content and button fade from 100 ms and the beta card from 200 ms, each over 300 ms,
        // so the card finishes last at 500 ms and its end listener decides how the screen exits.
        binding?.layoutContent?.animate()?.apply {
            startDelay = 100L
            duration = 300L
            alpha(0f)
            interpolator = AccelerateDecelerateInterpolator()
        }?.start()
        binding?.materialButtonAcceptTermsAndConditions?.animate()?.apply {
            startDelay = 100L
            duration = 300L
            alpha(0f)
            interpolator = AccelerateDecelerateInterpolator()
        }?.start()
        binding?.cardBeta?.animate()?.apply {
            startDelay = 200L
            duration = 300L
            alpha(0f)
            interpolator = AccelerateDecelerateInterpolator()
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // If terms are already accepted, the view is released at once; otherwise
                    // resolve must finish first.
                    if (isAllAccepted) {
                        notifyDestroyView()
                    } else {
                        waitAndDismiss()
                    }
                }
            })
        }?.start()
    }

    /**
     * The view is released only after resolve has completed.
     */
    private fun waitAndDismiss() {
        // This is tied to the view lifecycle, so if the view is destroyed before resolve returns,
        // notifyDestroyView is not reached.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resolve()
            notifyDestroyView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animateLogo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun animateLogo() {
        binding?.compRoot?.apply {
            // On API 31 and above the logo stays INVISIBLE while its alpha animates; below that it
            // is VISIBLE and fades in from 0.
            visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            alpha = 0f
        }?.animate()?.apply {
            alpha(1f)
            duration = 500L
            startDelay = 200L
            interpolator = AccelerateDecelerateInterpolator()
            // animateViews starts after the 200 ms delay plus the 500 ms fade, about 700 ms after
            // this call.
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animateViews()
                }
            })
        }?.start()
    }

    private fun animateViews() {
        // 1st Animation the Logo up
        val logoFinalTranslationY =
            -((binding?.compRoot?.y ?: 0f) + (binding?.compRoot?.height?.toFloat() ?: 0f))

        // The logo's translation is the negative of its y plus its height, which puts its bottom
        // edge at the parent's top; with y 120 and height 80 the translation is -200, giving a new
        // y of -80.
        binding?.compRoot?.animate()?.apply {
            translationY(logoFinalTranslationY)
            duration = 500L
            startDelay = 0L
            interpolator = AccelerateDecelerateInterpolator()
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // In the already-accepted path, the exit fade starts only after the logo has
                    // moved off screen.
                    if (isAllAccepted) {
                        animateOut()
                    }
                }
            })
            start()
        }
        // The return comes before any setup of the content and button, so in this path they are
        // never made visible or animated.
        if (isAllAccepted) {
            return
        }

        // 2nd Animation the Cards in
        val currentBinding = binding
        val layoutContent = currentBinding?.layoutContent
        val cardBeta = currentBinding?.cardBeta
        layoutContent?.visibility = View.VISIBLE
        val containerHeight = cardBeta?.height?.toFloat() ?: 0f
        val contentHeight = layoutContent?.height?.toFloat() ?: 0f
        // Placing y at the card height minus the content height and then animating translationY to
        // 0 slides the content back to its layout position; with a card of 600 and content of 400,
        // it starts at y 200.
        layoutContent?.y = containerHeight - contentHeight
        layoutContent?.alpha = 0f
        layoutContent?.animate()?.apply {
            translationY(0f)
            alpha(1f)
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1000L
            startDelay = 100L
            start()
        }

        binding?.materialButtonAcceptTermsAndConditions?.apply {
            visibility = View.VISIBLE
            alpha = 0f
        }?.animate()?.apply {
            alpha(1f)
            // The button fades in from 600 ms to 800 ms, while the content's 1000 ms slide runs
            // until 1100 ms.
            startDelay = 600L
            interpolator = AccelerateDecelerateInterpolator()
            duration = 200L
            start()
        }
    }
}
