/*
 * Holds the engine start button layout's frame, image button and progress fill, each looked up by
 * id once when the binding is made. inflate adds the layout to the parent and binds against that
 * parent.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.vw.remote.R
import com.vw.remote.pilotedparking.views.EngineStartImageButton

/**
 * The views of engine_start_button that EngineStartButton binds.
 */
class EngineStartButtonBinding private constructor(val root: View) {
    val buttonFrame: View = ViewCompat.requireViewById(root, R.id.buttonFrame)
    val imageButton: EngineStartImageButton = ViewCompat.requireViewById(root, R.id.imageButton)
    val progressView: FillProgressView = ViewCompat.requireViewById(root, R.id.progressView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): EngineStartButtonBinding {
            inflater.inflate(R.layout.engine_start_button, parent, attachToParent)
            // The root here is parent, not the view inflate returns, so every lookup searches the
            // parent's whole tree.
            return EngineStartButtonBinding(parent)
        }
    }
}
