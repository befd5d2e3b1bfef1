/*
 * Drives an activity's fragment navigation: screens go into the main container, a progress overlay
 * into its own container, a message overlay into the detail container, and two kinds of bottom
 * sheet are shown and removed. Most show paths end in performFragmentTransaction. That method
 * skips a finishing activity, a repeated transaction id or an already added fragment, applies
 * default transitions, and commits normally or with state loss depending on foreground and saved
 * state. Progress show and hide share progressStartTime and the back callback's enabled flag, so
 * hideProgressDelayed can keep the overlay up for a minimum time.
 */
package unnamed

import android.app.Activity
import android.transition.Fade
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionSet
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Passes itself as the SheetActionHandler to ComposeBottomSheetFragment and as the listener of
 * each BaseFragment it tags.
 */
class FragmentControllerImpl(
    private val activity: Activity,
    private val previousFragment: AppFragment?,
    private val fragmentManager: FragmentManager,
    private val mainContainerId: Int,
    private val progressContainerId: Int,
    private val detailContainerId: Int,
    private val bottomSheetBackgroundView: View,
    private val transitionsEnabled: Boolean
) : FragmentController, SheetActionHandler {
    companion object {
        /**
         * The same tag is used to show a ComposeBottomSheetFragment and to find it again for
         * dismissal.
         */
        private const val BOTTOM_SHEET_TAG = "VWBottomSheetFragment"
        /**
         * Minimum time, in milliseconds, the progress screen stays visible before
         * hideProgressDelayed removes it.
         */
        private const val PROGRESS_SHOW_DELAY = 350L
    }

    /**
     * Holds the show time of the current progress screen, or 0 after hideProgress.
     */
    private var progressStartTime = 0L
    private val backCallback = BackCallback(false)
    private val messageSheet = MessageSheet()
    /**
     * Holds the TRANSACTION_ID argument of the last performFragmentTransaction call, even a
     * skipped one. It is null when that fragment had none or after popBackStack.
     */
    private var lastTransactionId: String? = null

    override fun setProgressHidden(hidden: Boolean) {
        if (hidden) {
            hideProgress()
        } else {
            showProgress("")
        }
    }

    /**
     * A null enabled flag counts as false, and a null action leaves the click with no effect.
     */
    override fun addBottomSheetAction(text: String, action: (() -> Unit)?, enabled: Boolean?) {
        val listener = View.OnClickListener { action?.invoke() }
        messageSheet.add(text, listener, enabled ?: false)
    }

    fun showProgress(progressText: String) {
        progressStartTime = System.currentTimeMillis()
        backCallback.isEnabled = true
        val tag = FragmentTags.getFragmentTag(ProgressScreen::class.java)
        val progressFragment = fragmentManager.findFragmentByTag(tag)

        // An already added progress screen only gets its text updated, so repeated calls do not
        // stack new fragments.
        if (progressFragment != null && progressFragment.isAdded) {
            ((progressFragment as BaseFragment<*>).delegate as ProgressDialog).progressState.set(progressText)
        } else {
            // Pending transactions are executed at once so the overlay is in place before the
            // caller continues.
            val viewModel = ProgressDialog(progressText)
            val instance = ProgressScreen.create(viewModel).apply {
                enterTransition = Fade(Fade.IN)
                exitTransition = Fade(Fade.OUT)
            }
            performFragmentTransaction(
                fragment = instance,
                addToBackStack = false,
                replace = true,
                containerId = progressContainerId,
                executePending = true
            )
        }
    }

    override fun showMessageScreen() {
        performFragmentTransaction(
            fragment = ToastOverlayFragment.create(messageSheet),
            addToBackStack = false,
            replace = true,
            containerId = detailContainerId
        )
    }

    fun hideProgress() {
        progressStartTime = 0L
        backCallback.isEnabled = false
        val tag = FragmentTags.getFragmentTag(ProgressScreen::class.java)
        val progressFragment = fragmentManager.findFragmentByTag(tag)
        // Nothing is removed when no progress screen carries the tag.
        progressFragment?.let { removeFragment(it as AppFragment) }
    }

    /**
     * Tagging a BaseFragment also sets its listener to this controller. Its tagName must not be
     * null, or the !! throws.
     */
    fun fragmentTag(fragment: AppFragment): String = if (fragment is BaseFragment<*>) {
        fragment.apply {
            listener = this@FragmentControllerImpl
        }.tagName!!
    } else {
        FragmentTags.tagFor(fragment)
    }

    fun removeFragment(fragment: AppFragment) {
        // A finishing activity gets no transaction at all.
        if (activity.isFinishing) {
            AppLogger.error { "performRemoveFragment(): Trying to add a fragment to a finishing or null activity! Ignoring!" }
            return
        }
        val tc = fragmentManager.beginTransaction().apply {
            AppLogger.debug { "performRemoveFragment() Removing fragment ${fragmentTag(fragment)}." }
            remove(fragment)
        }
        // Outside the foreground the removal is committed allowing state loss instead of risking
        // the exception a plain commit throws after state is saved.
        if (AppForegroundState.isAppInForeground()) {
            tc.commit()
        } else {
            AppLogger.warn {
                "performRemoveFragment(): The fragment '${fragment.name}' was removed while the app was " +
                        "in background(the fragment state is lost). This should not happen!"
            }
            tc.commitAllowingStateLoss()
        }
    }

    fun performFragmentTransaction(
        fragment: AppFragment,
        addToBackStack: Boolean,
        replace: Boolean = true,
        containerId: Int = mainContainerId,
        executePending: Boolean = false,
        fragmentToRemove: AppFragment? = null,
        sharedElements: List<View>? = null
    ) {
        // The id is null when the fragment has no arguments or no TRANSACTION_ID entry.
        val transactionId = fragment.arguments?.getString("TRANSACTION_ID")

        // Branches are checked in order, so a finishing activity is reported even if the id also
        // repeats. For example, two calls in a row whose fragments both carry the same id run only
        // the first. A call with no id in between resets lastTransactionId, and the id can then
        // run again.
        when {
            activity.isFinishing -> {
                AppLogger.error { "performShowFragment(): FAILED to show fragment! " + "\n" +
                        " Performing show fragment while activity is finishing. " + "\n" +
                        "Please check for an illegal second instance of activity or async callbacks after " +
                        "onDestroyView of RootFragment!" + "\n" +
                        "This is an indicator of an activity leak." }
            }
            transactionId != null && transactionId == lastTransactionId -> {
                AppLogger.warn {
                    "performShowFragment(): Trying to perform the same transaction twice. " +
                            "This is not seen as intended."
                }
            }
            fragment.isAdded -> {
                // Nothing to do
            }
            else -> {
                // Default transitions only fill in transitions the fragment lacks, and the
                // fragment is told transitions are on.
                if (transitionsEnabled) {
                    applyDefaultTransitions(fragment)
                    fragment.transitionsEnabled = true
                }
                fragmentManager.beginTransaction().apply {
                    fragmentToRemove?.let { remove(it) }
                    // Each shared element is mapped to its own transitionName, so those names must
                    // be set and match in the incoming fragment.
                    sharedElements?.forEach { view -> addSharedElement(view, view.transitionName) }
                    setReorderingAllowed(true)
                    val tag = fragmentTag(fragment)
                    // A hidden fragment is shown again instead of being added or replaced, so
                    // no back stack entry is created for it.
                    if (fragment.isHidden) {
                        AppLogger.debug { "performShowFragment(): $tag is just hidden. ->  Show fragment." }
                        show(fragment)
                    } else {
                        if (replace) {
                            replace(containerId, fragment, tag)
                        } else {
                            add(containerId, fragment, tag)
                        }
                        if (addToBackStack) {
                            addToBackStack(tag)
                        }
                        AppLogger.debug { "performShowFragment() Showing fragment $tag." }
                    }
                    when {
                        // commit() throws IllegalStateException once the state is saved,
                        // the same check popBackStack uses.
                        !AppForegroundState.isAppInForeground() || activity.isFinishing ||
                                (previousFragment != null && previousFragment.isStateSaved) -> {
                            AppLogger.warn {
                                "performShowFragment(): The fragment '${fragment.name}' was shown while " +
                                        "the app was " + "in background(the fragment state is lost). This should not happen!"
                            }
                            commitAllowingStateLoss()
                        }
                        else -> commit()
                    }
                }
            }
        }

        // This runs even when the transaction above was skipped. An IllegalStateException is
        // logged instead of thrown, such as one from a call made while the manager is already
        // executing transactions.
        if (executePending) {
            try {
                fragmentManager.executePendingTransactions()
            } catch (e: IllegalStateException) {
                AppLogger.warnThrowable(e) { "Failed to executePendingTransactions()" }
            }
        }

        // Stored in every branch, so a skipped duplicate keeps blocking the same id.
        lastTransactionId = transactionId
    }

    override fun replaceFragment(
        viewModelFragmentShowing: BaseFragment<*>,
        fragmentToShow: AppFragment
    ) {
        // Replaces into the main container without a back stack entry.
        performFragmentTransaction(fragment = fragmentToShow, addToBackStack = false)
    }

    override fun showFragment(
        viewModelFragmentShowing: BaseFragment<*>,
        fragmentToShow: AppFragment,
        replace: Boolean
    ) {
        // Always records a back stack entry; replace decides between replacing and adding.
        performFragmentTransaction(fragment = fragmentToShow, addToBackStack = true, replace = replace)
    }

    override fun addFragmentToBackStack(
        viewModelFragmentShowing: BaseFragment<*>,
        fragmentToShow: AppFragment
    ) {
        performFragmentTransaction(fragmentToShow, addToBackStack = true)
    }

    override fun showProgressText(progressText: String) {
        showProgress(progressText)
    }

    override fun dismissProgressMessage() {
        // Delegates to showMessageIfActive with no message, so nothing happens while the activity
        // is finishing.
        showMessageIfActive(null, 1)
    }

    override fun showBottomSheet(bottomSheetViewModel: BottomSheetType) {
        val bottomSheetFragment = ComposeBottomSheetFragment(bottomSheetViewModel, this)
        // Any sheet already under BOTTOM_SHEET_TAG is dismissed first, and the background stays
        // visible until onSheetDismissed hides it.
        dismissBottomSheet()
        bottomSheetBackgroundView.visibility = View.VISIBLE
        bottomSheetFragment.show(fragmentManager, BOTTOM_SHEET_TAG)
    }

    override fun showInfoBottomSheet(bottomSheetViewModel: BottomSheetType) {
        val instance = VWPilotedParkingBottomSheetFragment.newInstance(bottomSheetViewModel)
        val tag = fragmentTag(instance)
        // Adds on top of the main container and removes an earlier instance with the same tag in
        // the same transaction, so only one info sheet exists.
        performFragmentTransaction(
            fragment = instance,
            addToBackStack = false,
            replace = false,
            executePending = true,
            fragmentToRemove = fragmentManager.findFragmentByTag(tag) as AppFragment?
        )
    }

    override fun dismissBottomSheet() {
        val bottomSheetFragment =
            fragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) as? ComposeBottomSheetFragment
        bottomSheetFragment?.dismiss()
    }

    override fun popBackStack() {
        // Clearing the id lets the transaction that was popped be performed again later.
        lastTransactionId = null
        // Popping is skipped while finishing, or once previousFragment's state is saved.
        if (!activity.isFinishing && (previousFragment == null || !previousFragment.isStateSaved)) {
            // The same saved-state check as the commit choice in performFragmentTransaction, but
            // here the call is dropped instead of forced.
            fragmentManager.popBackStack()
        } else {
            AppLogger.error { "popBackStack(): Attempting to pop backstack while the state is saved. Ignoring call." }
        }
    }

    fun applyDefaultTransitions(fragment: AppFragment) {
        // Only a RootFragment that asks for slides gets slide transitions. Every other fragment
        // gets fades.
        val usesSlideTransitions = fragment is RootFragment && fragment.usesSlideTransitions

        if (fragment.enterTransition == null) {
            fragment.enterTransition =
                if (usesSlideTransitions) createSlideUpTransition() else createEnterTransition()
        }
        if (fragment.exitTransition == null) {
            fragment.exitTransition =
                if (usesSlideTransitions) {
                    createSlideStartTransition()
                } else {
                    createExitTransition()
                }
        }
    }

    /**
     * The set holds both fade modes, so both appearing and disappearing views fade.
     */
    fun createEnterTransition(): Transition = TransitionSet().apply {
        addTransition(Fade(Fade.OUT))
        addTransition(Fade(Fade.IN))
    }

    fun createExitTransition(): Transition = TransitionSet().apply {
        addTransition(Fade(Fade.OUT))
        addTransition(Fade(Fade.IN))
    }

    fun createSlideUpTransition(): Transition = TransitionSet().apply {
        // Slide(Gravity.BOTTOM) moves views in from and out to the bottom edge.
        addTransition(Slide(Gravity.BOTTOM))
    }

    fun createSlideStartTransition(): Transition = TransitionSet().apply {
        addTransition(Slide(Gravity.TOP))
    }

    override fun navigate(
        fragment: AppFragment,
        addToBackStack: Boolean,
        replace: Boolean
    ) {
        // Runs on the main thread in GlobalScope, so it is not cancelled with the activity, and
        // the transaction happens after navigate returns.
        GlobalScope.launch(Dispatchers.Main) {
            if (addToBackStack) {
                performFragmentTransaction(fragment, true, replace)
            } else {
                // Without a back stack request, the current entry is popped between two 300 ms
                // waits, about 600 ms in total. The new fragment is then still added to the back
                // stack.
                delay(300)
                popBackStack()
                delay(300)
                performFragmentTransaction(fragment, true, replace)
            }
        }
    }

    override fun removeBottomSheetFragment() {
        val tag = FragmentTags.getFragmentTag(VWPilotedParkingBottomSheetFragment::class.java)
        val instance = fragmentManager.findFragmentByTag(tag)
        // Goes through removeFragment, so a finishing activity leaves the sheet in place.
        instance?.let { removeFragment(it as AppFragment) }
    }

    override fun onSheetDismissed() {
        // Called back by the sheet, so the background hidden here is the one showBottomSheet made
        // visible.
        bottomSheetBackgroundView.visibility = View.GONE
    }

    // Keeps the progress screen visible for at least PROGRESS_SHOW_DELAY ms before hiding it.
    @Synchronized
    fun hideProgressDelayed() {
        // After hideProgress, progressStartTime is 0, so elapsed equals the current epoch time and
        // the progress screen is hidden at once.
        val elapsed = System.currentTimeMillis() - progressStartTime

        // For example, progress shown 100 ms ago waits 250 ms and then calls itself again. If
        // showProgress ran during the wait, the start time is newer and it waits again.
        if (elapsed < PROGRESS_SHOW_DELAY) {
            GlobalScope.launch(Dispatchers.Main) { delay(PROGRESS_SHOW_DELAY - elapsed) }
                .invokeOnCompletion { hideProgressDelayed() }
        } else {
            hideProgress()
        }
    }

    fun showMessageIfActive(message: String?, duration: Int) {
        // Messages are dropped while the activity is finishing.
        if (!activity.isFinishing) {
            messageSheet.showMessage(message, duration)
        }
    }
}
