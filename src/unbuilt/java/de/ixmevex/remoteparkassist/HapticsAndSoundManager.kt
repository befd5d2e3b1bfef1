/*
 * Vibrates or plays the default notification sound when the view model asks for it. The manager is
 * bound to a lifecycle owner. The constructor registers it as a lifecycle observer: ON_CREATE
 * attaches it to the view model, and ON_DESTROY detaches it and unregisters it. Owner and context
 * are held weakly, so playHaptics and playSound do nothing once the context has been collected.
 * Playback runs in GlobalScope on the Default dispatcher.
 */
package de.ixmevex.remoteparkassist

import android.content.Context
import android.media.RingtoneManager
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.HapticsAndSoundPlayer
import unnamed.HapticsAndSoundViewModel

class HapticsAndSoundManager(lifecycleOwner: LifecycleOwner, context: Context, private val viewModel: HapticsAndSoundViewModel) : HapticsAndSoundPlayer, LifecycleObserver {

    private val lifecycleOwnerRef = WeakReference(lifecycleOwner)
    private val contextRef = WeakReference(context)

    init {
        // An owner that is already past ON_CREATE still delivers that event, because a new
        // observer is brought up to the current state.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        viewModel.attach(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        viewModel.detach(this)
        lifecycleOwnerRef.get()?.lifecycle?.removeObserver(this)
    }

    private fun vibrate(context: Context) {
        GlobalScope.launch(Dispatchers.Default) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Repeat index -1: play the pattern once
            val vibratorEffect = VibrationEffect.createWaveform(longArrayOf(0, 500, 250, 500, 250, 500), -1)
            vibrator.vibrate(vibratorEffect)
        }
    }

    private fun playRingtone(context: Context) {
        GlobalScope.launch(Dispatchers.Default) {
            try {
                val ringToneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val ringtone = RingtoneManager.getRingtone(context.applicationContext, ringToneUri)
                ringtone.play()
            } catch (e: Exception) {
                Logging.e("Error while playing sound: ${e.message}")
            }
        }
    }

    override fun playHaptics() {
        contextRef.get()?.let { vibrate(it) }
    }

    override fun playSound() {
        contextRef.get()?.let { playRingtone(it) }
    }
}
