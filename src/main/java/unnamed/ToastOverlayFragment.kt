/*
 * Shows a sliding popup message driven by the delegate's toastMessage property. onCreateView
 * inflates the view, builds two spring animations on its vertical translation and listens to that
 * property. A non-null message sets the text and click handler, may vibrate, and springs the popup
 * in; null springs it out. One update listener turns translation into alpha, and onDestroyView
 * detaches all listeners.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

/**
 * The overlay, displaying popup messages.
 */
internal class ToastOverlayFragment : BaseFragment<MessageSheet>() {

    /**
     * Replaced on each onCreateView; reading it before the first one throws.
     */
    lateinit var binding: ToastOverlayBinding

    lateinit var fadeInAnim: SpringAnimation

    lateinit var fadeOutAnim: SpringAnimation

    /** Added with each view and removed in onDestroyView, so a destroyed view hears no message. */
    private lateinit var messageListener: Observable2.Listener

    /**
     * A single instance serves both animations, so it can be removed from each. It reads binding
     * at call time and maps translation -250..20 to alpha 0..1, e.g. -115 gives 135 / 270 = 0.5.
     */
    private val updateListener by lazy {
        DynamicAnimation.OnAnimationUpdateListener { _, value, _ ->
            binding.constraintLayoutVwToast.setAlpha((value - startAlpha) / alphaRange)
        }
    }

    private fun vibrate(context: Context?) {
        // Vibrates only once the legal cache reports acceptance.
        if (!LegalCache.instance.isAccepted()) {
            return
        }

        // From API 31 the vibrator is the VibratorManager's default; older versions use the
        // deprecated VIBRATOR_SERVICE directly.
        val vibratorManager = if (Build.VERSION.SDK_INT >= 31) {
            context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
        }
        else {
            null
        }

        val vibrator = if (Build.VERSION.SDK_INT >= 31) {
            vibratorManager?.defaultVibrator
        }
        else {
            @Suppress("DEPRECATION")
            context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }

        // Null when the context is null or the service is missing, and then nothing vibrates.
        if (vibrator != null) {
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    VIBRATION_PATTERN,
                    -1 // Don't repeat.
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = ToastOverlayBinding.inflate(
            inflater,
            container,
            false
        )

        // Starts at -250 and springs to 20 with damping 0.5, so it overshoots past 20 and the
        // mapped alpha briefly exceeds 1 before settling.
        fadeInAnim = SpringAnimation(binding.constraintLayoutVwToast, DynamicAnimation.TRANSLATION_Y, SLIDE_DISTANCE_DIP).apply {
            setStartValue(startAlpha)
            spring.dampingRatio = 0.5f
            spring.stiffness = 500f
        }

        // Runs from 20 back to -250 with damping 1, so alpha falls to 0 without bouncing.
        fadeOutAnim = SpringAnimation(binding.constraintLayoutVwToast, DynamicAnimation.TRANSLATION_Y, startAlpha).apply {
            setStartValue(SLIDE_DISTANCE_DIP)
            spring.dampingRatio = 1f
            spring.stiffness = 500f
        }

        fadeInAnim.addUpdateListener(updateListener)
        fadeOutAnim.addUpdateListener(updateListener)

        // Whatever the property id, the current value decides: a message shows the popup, null
        // hides it.
        messageListener = object : Observable2.Listener {
            override fun onPropertyChanged(sender: Observable2, propertyId: Int) {
                val toastMessage = (delegate as MessageSheet).toastMessage.get()
                if (toastMessage != null) {
                    binding.toastText.text = toastMessage.message
                    binding.constraintLayoutVwToast.setOnClickListener(toastMessage.onClickListener)

                    if (toastMessage.vibrate) {
                        vibrate(requireContext())
                    }

                    fadeInAnim.start()
                } else {
                    fadeOutAnim.start()
                }
            }
        }
        (delegate as MessageSheet).toastMessage.addListener(messageListener)

        binding.constraintLayoutVwToast.style(iterative = true)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fadeInAnim.removeUpdateListener(updateListener)
        fadeOutAnim.removeUpdateListener(updateListener)
        (delegate as MessageSheet).toastMessage.removeListener(messageListener)
    }

    companion object {
        /**
         * Timings alternate off and on: no delay, then two 250 ms pulses with a 250 ms pause
         * between them.
         */
        private val VIBRATION_PATTERN = longArrayOf(
            0, // Start immediately.
            250, // Vibrate for 250 ms.
            250, // Pause for 250 ms.
            250 // Vibrate for 250 ms.
        )

        private const val SLIDE_DISTANCE_DIP = 20f

        private const val startAlpha = -250f

        private const val endAlpha = SLIDE_DISTANCE_DIP

        /**
         * 20 - (-250) = 270, the translation span that maps onto alpha 0 to 1.
         */
        private const val alphaRange = endAlpha - startAlpha

        fun create(notificationOverlayViewModel: MessageSheet) = ToastOverlayFragment().apply {
            delegate = notificationOverlayViewModel
        }
    }
}
