package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

/**
 * The state of the toast overlay (ToastOverlayFragment): the message shown, or null while none is.
 */
class MessageSheet : FragmentState {
    val toastMessage = Observable2.Field<ToastMessage>()

    private val handler = Handler(Looper.getMainLooper())
    private val hide = Runnable { toastMessage.set(null) }

    /** Shows text; a click on the toast runs listener; vibrate also vibrates the phone. */
    fun add(text: String, listener: View.OnClickListener, vibrate: Boolean) {
        handler.removeCallbacks(hide)
        toastMessage.set(ToastMessage(text, listener, vibrate))
    }

    /**
     * Shows message with a click that does nothing for duration, a toast's length (Toast.LENGTH_LONG
     * or LENGTH_SHORT), then hides it unless another message came; a null message hides the toast.
     */
    fun showMessage(message: String?, duration: Int) {
        handler.removeCallbacks(hide)
        toastMessage.set(message?.let { ToastMessage(it, {}, false) })
        if (message != null) handler.postDelayed(hide, if (duration == Toast.LENGTH_LONG) 3500L else 2000L)
    }
}
