package unnamed

import android.graphics.Rect
import android.view.View

/**
 * A view's padding as it was before any window insets were added to it.
 */
class InitialViewState(view: View) {
    val padding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
}
