/*
 * Shows fragments in one container of a FragmentManager. A fragment is shown only while its
 * lifecycle owner is started, the fragment is not visible and the manager's state is not saved,
 * and, when debouncing is on, only if the same fragment was not requested in the last 500 ms.
 * showOrQueue either commits a transaction at once or, when the owner is in the background, keeps
 * the request as the single pending one. On start, the lifecycle callbacks replay that pending
 * request through the same checks, and request handling is serialized on the manager instance.
 */
package unnamed

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import technology.cariad.cat.remoteparkassist.Logging
import java.util.Collections

class FragmentShowManager(
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int,
    private val debounceEnabled: Boolean = true,
) : LifecycleObserver {

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        inForeground = true
        showLatestTransaction()
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        inForeground = false
    }

    /**
     * Holds only the last request made in the background; each newer one overwrites it, and a
     * successful show clears it.
     */
    private var latestTransaction: BackgroundFragmentTransaction? = null
    /**
     * Starts false, so requests made before the owner's first ON_START are queued instead of
     * shown.
     */
    private var inForeground = false


    /**
     * Holds the hashes of fragments requested in the last 500 ms. It is synchronized because the
     * delayed removal runs on a GlobalScope coroutine, away from the caller's thread.
     */
    private val shownFragmentHashes: MutableList<Int> = Collections.synchronizedList(mutableListOf<Int>())

    /**
     * The lifecycle catches a new observer up to the owner's current state, so an owner that is
     * already started triggers onStart right away.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun findFragment(tag: String?): Fragment? {
        return fragmentManager.findFragmentByTag(tag)
    }

    fun fragmentTagOf(fragmentClass: Class<*>): String {
        return FragmentUtils.getFragmentTag(fragmentClass)
    }


    /**
     * On the first request it returns true and blocks the fragment's hash for 500 ms; a second
     * request with the same hash inside that window returns false. Fragments are told apart only
     * by hashCode, so two fragments with equal hashes share one window.
     */
    fun debounce(
        fragment: Fragment
    ): Boolean {
        val fragmentHash = fragment.hashCode()
        val withoutDebouncing = !shownFragmentHashes.contains(fragmentHash)

        if (withoutDebouncing) {
            shownFragmentHashes.add(fragmentHash)

            GlobalScope.launch {
                delay(500L)
                shownFragmentHashes.remove(fragmentHash)
            }
        }

        return withoutDebouncing
    }

    fun shouldShowFragment(fragment: Fragment, log: Boolean): Boolean {
        // Despite their names, doNotShow is true when the fragment is not visible and
        // doNotShowStatus is true when the state is not yet saved; both must be true to show.
        val doNotShow = !fragment.isVisible
        val doNotShowStatus = !fragmentManager.isStateSaved

        // Debouncing runs before the result is combined, so a request rejected for another reason
        // still starts the 500 ms window.
        val fragmentDebounceOK = if (debounceEnabled) {
            debounce(fragment)
        } else {
            true
        }

        if (log) {
            logRejectedRequest(
                inForeground,
                doNotShow,
                doNotShowStatus,
                fragmentDebounceOK
            )
        }

        return inForeground &&
                doNotShow && doNotShowStatus &&
                fragmentDebounceOK
    }

    fun logRejectedRequest(
        inForeground: Boolean,
        doNotShow: Boolean,
        doNotShowStatus: Boolean,
        fragmentDebounceOK: Boolean
    ) {
        if (!inForeground) Logging.d("invalid fragment transaction request, because lifecycle owner is not in foreground")
        if (!doNotShow) Logging.d("invalid fragment transaction request, because fragment is already shown")
        if (!doNotShowStatus) Logging.d("invalid fragment transaction request, because state is already saved")
        if (!fragmentDebounceOK) Logging.d("invalid fragment transaction request, because fragment is not debounced")

    }

    fun showFragment(
        fragmentToShow: Fragment,
        transactionConfig: TransactionConfig = TransactionConfig()
    ) {
        showOrQueue(fragmentToShow, transactionConfig, true)
    }

    fun performTransaction(
        fragmentToShow: Fragment,
        transactionConfig: TransactionConfig,
        replaceFragment: Boolean
    ) {
        val fragmentTag: String = transactionConfig.fragmentTag ?: fragmentTagOf(fragmentToShow.javaClass)
        val addToBackStack: Boolean = transactionConfig.addToBackStack
        val showImmediately: Boolean = transactionConfig.showImmediately
        val modifyFragmentTransaction: (FragmentTransaction) -> Unit = transactionConfig.modifyFragmentTransaction

        if (showImmediately && addToBackStack) {
            Logging.w("tried to showFragment($fragmentToShow) with arguments 'showImmediately': $showImmediately and 'addToBackStack': $addToBackStack. This combination is not allowed! Therefore 'showImmediately' will be ignored.")
        }

        val transaction = fragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)

        // An already added fragment is only made visible again, so replace or add, the tag and the
        // back stack entry apply only to new fragments.
        if (fragmentToShow.isAdded)
            transaction.show(fragmentToShow)
        else {
            if (replaceFragment) transaction.replace(containerId, fragmentToShow, fragmentTag)
            else transaction.add(containerId, fragmentToShow, fragmentTag)

            if (addToBackStack) {
                transaction.addToBackStack(fragmentTag)
            }
        }

        modifyFragmentTransaction(transaction)

        // an immediate commit cannot be combined with the back stack
        if (!addToBackStack && showImmediately) {
            transaction.commitNow()
        } else {
            transaction.commit()
        }
    }

    fun showOrQueue(
        fragmentToShow: Fragment,
        transactionConfig: TransactionConfig,
        replaceFragment: Boolean
    ) {
        synchronized(this) {
            if (shouldShowFragment(fragmentToShow, true)) {
                performTransaction(fragmentToShow, transactionConfig, replaceFragment)
                latestTransaction = null
            } else if (!inForeground) {
                Logging.d("tried to show fragment: $fragmentToShow in background, will be shown later; after lifecycle owner: $lifecycleOwner is returning to foreground")
                latestTransaction = BackgroundFragmentTransaction(
                    fragmentToShow, transactionConfig, replaceFragment
                )
            }
        }
    }

    fun showLatestTransaction() {
        // Replays through showOrQueue, so the usual checks apply. On success the pending request
        // is cleared; otherwise it stays queued.
        latestTransaction?.let {
            Logging.d("show latest fragment: ${it.fragmentToShow} after lifecycle owner: $lifecycleOwner is returned to foreground")
            showOrQueue(
                it.fragmentToShow,
                it.transactionConfig,
                it.replaceFragment
            )
        }
    }

    data class BackgroundFragmentTransaction(
        val fragmentToShow: Fragment,
        val transactionConfig: TransactionConfig,
        val replaceFragment: Boolean
    )

    data class TransactionConfig(
        val addToBackStack: Boolean = false,
        val showImmediately: Boolean = false,
        var fragmentTag: String? = null,
        val modifyFragmentTransaction: (FragmentTransaction) -> Unit = {}
    )

    companion object
}
