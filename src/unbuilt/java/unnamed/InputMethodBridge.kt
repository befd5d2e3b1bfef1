/*
 * Forwards a View's TextInputAnchor calls to the system InputMethodManager, which is fetched from
 * the view's context on first use.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.InputMethodManager

internal class InputMethodBridge(private val view: View) : TextInputAnchor {

    /**
     * NONE mode adds no locking, so the first access must not happen on several threads at once.
     */
    private val inputMethodManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    private val connectionBridge = ViewInputBridge(view)

    override fun isInputActive() = inputMethodManager.isActive(view)

    override fun updateCursorAnchorInfo(cursorAnchorInfo: CursorAnchorInfo) {
        inputMethodManager.updateCursorAnchorInfo(view, cursorAnchorInfo)
    }

    val inputMethodManager
        get() = inputMethodManagerLazy.value
}
