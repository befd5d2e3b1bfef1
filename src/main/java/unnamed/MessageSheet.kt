package unnamed

import android.view.View

/**
 * The state of the toast overlay (ToastOverlayFragment): the message shown, or null while none is.
 */
class MessageSheet : FragmentState {
    val toastMessage = Observable2.Field<ToastMessage>()

    /** Shows text; a click on the toast runs listener; vibrate also vibrates the phone. */
    fun add(text: String, listener: View.OnClickListener, vibrate: Boolean) {
        toastMessage.set(ToastMessage(text, listener, vibrate))
    }

    /**
     * Shows message with a click that does nothing, or hides the toast for a null message; a shown
     * message stays until the next one (the overlay has no timer for duration).
     */
    fun showMessage(message: String?, duration: Int) {
        toastMessage.set(message?.let { ToastMessage(it, {}, false) })
    }
}
