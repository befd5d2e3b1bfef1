package unnamed

/** Shows short messages over the screens. */
object Toaster {
    fun show(message: String) = android.widget.Toast.makeText(StringProvider.context(), message, android.widget.Toast.LENGTH_SHORT).show()

    /** Plain toasts go by themselves; the overlay's toast is dropped. */
    fun dismiss() = DialogManager.dismissToast()
}

/** The app's strings outside a fragment. */
object StringProvider {
    fun context() = com.vw.remote.VWRemoteApplication.applicationContext

    fun getString(id: Int): String = context().getString(id)
}
