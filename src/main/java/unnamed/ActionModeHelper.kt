/*
 * Keeps at most one action mode shown in the given context bar: start first closes any current
 * mode, then shows the bar only if the callback accepts the new mode, and close finishes the mode
 * and hides the bar.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.StandaloneActionMode
import androidx.appcompat.widget.ActionBarContextView

/**
 * Runs a screen's action mode in the toolbar's context bar (AppCompat's standalone action mode).
 */
class ActionModeHelper(private val context: Context, private val contextView: ActionBarContextView) {
    private var mode: ActionMode? = null

    fun start(callback: ActionMode.Callback): ActionMode? {
        close()
        val started = StandaloneActionMode(context, contextView, callback, false)
        // On refusal nothing is stored, and the bar stays hidden from the close() above.
        if (!callback.onCreateActionMode(started, started.menu)) return null
        started.invalidate()
        contextView.initForMode(started)
        contextView.visibility = View.VISIBLE
        mode = started
        return started
    }

    fun isActive(): Boolean = mode != null

    fun close() {
        mode?.finish()
        mode = null
        contextView.visibility = View.GONE
    }
}
