/*
 * Keeps observers, each with an optional coroutine scope, held weakly in listeners and strongly in
 * staticEntries. Iterating yields a snapshot and prunes observers that have been collected.
 * onActive and onInactive fire when the active count crosses zero; the count is compared before
 * and after register, unregister and notifyAll.
 */
package unnamed

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class ListenerRegistry : Iterable<Pair<Any, CoroutineScope?>> {

    private var listeners = CopyOnWriteArraySet<ObserverWeakWrapper<Any?>>()
    private val staticEntries = CopyOnWriteArraySet<WrapperEntry>()

    open fun onActive() {}

    open fun onInactive() {}

    fun unregister(observer: Any?) {
        // findEntry returns the stored WeakReference, and the filter below matches that same
        // reference, so only that wrapper is removed.
        val wrapper = findEntry(observer) ?: return
        val size = countActive()
        val keysToRemove =
            listeners.filter { it.observerRef == wrapper.first }
        listeners.removeAll(keysToRemove)
        dispatchActivityChange(size)
    }

    fun register(coroutineScope: CoroutineScope?, observer: Any?) {
        // Registering an observer that is already present does nothing.
        if (findEntry(observer) != null) return
        val size = countActive()
        listeners.add(ObserverWeakWrapper(WeakReference(observer), coroutineScope))
        dispatchActivityChange(size)
    }

    final override fun iterator(): Iterator<Pair<Any, CoroutineScope?>> {
        return snapshotEntries().iterator()
    }

    /**
     * Static entries come first, then live weak ones; cleared references are removed as a side
     * effect, which can lower countActive.
     */
    open fun snapshotEntries(): List<Pair<Any, CoroutineScope?>> {
        val snapshots = mutableListOf<Pair<Any, CoroutineScope?>>()

        val staticSnapshots =
            staticEntries.map { (observer, scope) -> observer to scope }

        snapshots.addAll(staticSnapshots)

        val stale = mutableSetOf<ObserverWeakWrapper<Any?>>()

        for (registered in listeners) {
            val strongRef = registered.observerRef.get()
            if (strongRef != null) {
                snapshots.add(strongRef to registered.observer)
            } else {
                stale.add(registered)
            }
        }

        listeners.removeAll(stale)

        return snapshots.toList()
    }

    fun findEntry(observer: Any?) =
        listeners
            .firstOrNull { it.observerRef.get() == observer }
            ?.let { it.observerRef to it.observer }

    open fun countActive(): Int {
        // Weak entries count only while their referent is alive.
        return staticEntries.size + listeners.count { it.observerRef.get() != null }
    }

    private fun dispatchActivityChange(previousCount: Int) {
        // For example, going from 0 to 1 calls onActive, from 1 to 0 calls onInactive, and from 2
        // to 1 calls nothing.
        when {
            previousCount == 0 && countActive() > 0 -> onActive()
            previousCount > 0 && countActive() == 0 -> onInactive()
        }
    }

    // Runs the delegate in the observer's scope, or directly when it has none.
    fun dispatchTo(
        coroutineScope: CoroutineScope?,
        observer: Any?,
        delegate: (Any?) -> Unit
    ) {
        // launch returns a Job whenever a scope exists, so the result is null only for a null
        // scope, and the delegate then runs on the caller's thread.
        val shouldDispatchInline =
            coroutineScope?.launch {
                delegate(observer)
            } == null
        if (shouldDispatchInline) {
            delegate(observer)
        }
    }

    fun notifyAll(delegate: (Any?) -> Unit) {
        // The count is taken before iterating because the snapshot's pruning can drop it to zero
        // and trigger onInactive.
        val previousCount = countActive()
        for ((observer, coroutineScope) in this) {
            dispatchTo(coroutineScope, observer, delegate)
        }
        dispatchActivityChange(previousCount)
    }
}
