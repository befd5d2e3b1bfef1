package unnamed

/**
 * Hands dialogs to the fragment controllers that are registered while their view exists.
 */
object DialogManager : MessageHost {
    val tracker = Tracker()

    /** A screen's message (LocalMessageHost) shows in the message bar for its time, and no longer than the screen is on. */
    override fun register(message: ErrorContentState) { show(AppResources.getString2(message.message)) }

    override fun unregister(message: ErrorContentState) { dismissToast() }

    fun show(sheet: BottomSheetType) = tracker.notifyAll {
        if (it is Tracker.ProgressListener) it.onBottomSheetShown(sheet) else (it as FragmentController).showBottomSheet(sheet)
    }

    fun dismiss() = tracker.notifyAll { if (it is Tracker.ProgressListener) it.onDismissed() else (it as FragmentController).dismissBottomSheet() }

    /** A toast with an action over the screens; vibrate also vibrates the phone. */
    fun showToast(message: String, action: () -> Unit, vibrate: Boolean) =
        tracker.notifyAll { (it as? FragmentController)?.addBottomSheetAction(message, action, vibrate) }

    fun dismissToast() = tracker.notifyAll { (it as? FragmentController)?.dismissProgressMessage() }

    /** Shows text as the app's message (the toast overlay) through each registered fragment controller. */
    fun show(text: String) = tracker.notifyAll { (it as? FragmentControllerImpl)?.showMessageIfActive(text, 1) }

    /** The message bar's text (the logout's and the BLE-ident consent's message). */
    fun showMessage(text: String) = show(text)

    class Tracker : ListenerRegistry() {
        // The sheet and the message as LogoutController asks the tracker for them.
        fun show(sheet: BottomSheetType) = DialogManager.show(sheet)

        fun dismiss() = DialogManager.dismiss()

        fun showMessage(text: String) = DialogManager.show(text)

        /** A screen that hears of the sheets the tracker shows and dismisses (ScenarioSheetFragment). */
        interface ProgressListener {
            fun onBottomSheetShown(bottomSheetViewModel: BottomSheetType)
            fun onBottomSheetHidden(bottomSheetViewModel: BottomSheetType)
            fun onDismissed()
            fun showMessage(text: String, click: ClickAction?, vibrate: Boolean?)
            fun dismissSheet()
            fun retryLoad()
        }

        companion object {
            /** A sheet's primary action (the vehicle list's close icon): the shown sheet is dismissed. */
            fun onPrimaryAction() = tracker.notifyAll { (it as? FragmentController)?.dismissBottomSheet() }

            fun instance() = tracker

            fun show(sheet: BottomSheetType) = DialogManager.show(sheet)

            fun dismissAll() = DialogManager.dismiss()
        }
    }
}
