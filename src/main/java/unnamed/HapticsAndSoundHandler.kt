/*
 * Plays vibration and notification-sound feedback when the view model calls it through
 * FeedbackPlayer. Construction subscribes the handler to the owner's lifecycle; ON_CREATE
 * registers it with the view model and ON_DESTROY unregisters it and detaches the observer. Owner
 * and context are held only weakly, so once the context is collected the feedback calls do
 * nothing. Playback runs in GlobalScope, so calls return at once and are not cancelled with the
 * lifecycle.
 */
package unnamed

import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import technology.cariad.cat.remoteparkassist.Logging
import java.lang.ref.WeakReference

class HapticsAndSoundHandler(
    lifecycleOwner: LifecycleOwner,
    context: Context,
    private val hapticsAndSoundViewModel: HapticsAndSoundViewModel
) : LifecycleObserver, FeedbackPlayer {

    private val lifecycleOwnerRef = WeakReference(lifecycleOwner)
    private val contextRef = WeakReference(context)

    init {
        // Subscribing here means ON_CREATE still arrives if the owner is already created, because
        // the lifecycle replays missed events to a new observer.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        hapticsAndSoundViewModel.register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        hapticsAndSoundViewModel.unregister(this)
        // Skipped if the owner is already collected.
        lifecycleOwnerRef.get()?.lifecycle?.removeObserver(this)
    }

    /**
     * Plays a vibration pattern of 3 pulses of 500 ms each, with a pause of
     * 250 ms between each pulse.
     *
     * @param context Calling context
     */
    fun vibrateDevice(context: Context) {
        GlobalScope.launch(Dispatchers.Default) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(0, 500, 250, 500, 250, 500),
                    -1
                )
            )
        }
    }

    /**
     * Plays the notification ringtone using [RingtoneManager].
     *
     * @param context Calling context
     */
    fun playRingtone(context: Context) {
        GlobalScope.launch(Dispatchers.Default) {
            try {
                val notificationUri: Uri? =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val ringtone: Ringtone =
                    RingtoneManager.getRingtone(context.applicationContext, notificationUri)
                ringtone.play()
            } catch (e: Exception) {
                // Failures are only logged; the caller never sees them, since it has already
                // returned.
                Logging.e("Error while playing sound: " + e.message)
            }
        }
    }

    override fun playHaptics() {
        contextRef.get()?.let { vibrateDevice(it) }
    }

    override fun playSound() {
        contextRef.get()?.let { playRingtone(it) }
    }
}
