/*
 * Inflates toast_overlay and looks up its two views once, when the binding is constructed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.vw.remote.R

/**
 * The views of toast_overlay that ToastOverlayFragment binds.
 */
class ToastOverlayBinding private constructor(val root: View) {
    /**
     * requireViewById throws when the id is absent, so a layout without these views fails inside
     * inflate rather than on first use.
     */
    val constraintLayoutVwToast: View = ViewCompat.requireViewById(root, R.id.constraintLayoutVwToast)
    val toastText: TextView = ViewCompat.requireViewById(root, R.id.toastText)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ToastOverlayBinding =
            ToastOverlayBinding(inflater.inflate(R.layout.toast_overlay, parent, attachToParent))
    }
}
