/*
 * Helpers for lists and views: a RecyclerView divider, long-press-listener taps routed to a click
 * action gated by selection state, a suspend wait for the next layout, an ObservableBoolean
 * mirrored into isEnabled, and small result, instance and file utilities.
 */
package unnamed

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success

fun RecyclerView.addDividerItemDecoration() {
    // Orientation comes from a fresh LinearLayoutManager, vertical by default, not from this
    // list's own layout manager.
    val mDividerItemDecoration =
        DividerItemDecoration(this.context, LinearLayoutManager(this.context).orientation)
    this.addItemDecoration(mDividerItemDecoration)
}

fun RecyclerView.setItemClickListener(selectableAdapter: SelectableAdapter?, action: AdapterOnItemClick) {
    // A null adapter adds no listener, so the action is never wired.
    selectableAdapter?.let { nonNullAdapter ->
        addOnItemTouchListener(LongPressTouchListener(context, this) { _: View, position: Int ->
            executeClickIfAllowed(nonNullAdapter, action, position)
        })
    }
}

private fun executeClickIfAllowed(
    adapter: SelectableAdapter,
    onClick: AdapterOnItemClick,
    position: Int,
) {
    // Taps are dropped while selection mode is active or the tapped position is not selectable.
    if (!adapter.selectionState().isActive() && adapter.isSelectable(position)) {
        onClick(adapter, adapter.items()[position])
    }
}

suspend fun View.awaitLayout() = suspendCancellableCoroutine<Unit> { continuation ->
    val listener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener removes itself so the continuation is resumed only once.
            view?.removeOnLayoutChangeListener(this)
            continuation.resume(Unit, NoOpThrowableCallback)
        }
    }

    // Cancelling the wait detaches the listener.
    continuation.invokeOnCancellation { removeOnLayoutChangeListener(listener) }
    addOnLayoutChangeListener(listener)
}

fun View.bindEnabledState(observableBoolean: ObservableBoolean) {
    observableBoolean.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
            // fails fast when the sender is not an ObservableBoolean
            sender as ObservableBoolean
            // Reads the bound observable, not the sender; the value at bind time is not applied,
            // only later changes.
            isEnabled = observableBoolean.get()
        }
    })
}

fun Result<*, *>.getSuccessResult(): Any? {
    // A Success holding null is indistinguishable from a non-success.
    if(this is Success<*, *>) return this.result
    return null
}

fun Class<*>.castOrNull(obj: Any?): Any? {
    // Null input gives null since isInstance(null) is false.
    return if (this.isInstance(obj)) obj else null
}

fun File.deleteQuietly(){
    // Exceptions and the boolean result of delete are both discarded.
    try {
        this.delete()
    } catch (e: Exception) {
    }
}
