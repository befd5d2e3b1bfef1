/*
 * Binds fragment_engine_start's two status texts, its engine start button and its hint view by id
 * from an already inflated root, and passes that root to ViewDataBinding.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.vw.remote.R
import com.vw.remote.pilotedparking.views.EngineStartButton

/**
 * The views of fragment_engine_start that EngineStartFragment binds.
 */
class FragmentEngineStartBinding private constructor(root: View) : ViewDataBinding(root) {
    /**
     * requireViewById throws IllegalArgumentException for a missing id, so the constructor fails
     * rather than return a partial binding.
     */
    val primaryStatus: TextView = ViewCompat.requireViewById(root, R.id.primaryStatus)
    val secondaryStatus: TextView = ViewCompat.requireViewById(root, R.id.secondaryStatus)
    val engineStartButton: EngineStartButton = ViewCompat.requireViewById(root, R.id.engineStartButton)
    val pipaEngineStartHint: View = ViewCompat.requireViewById(root, R.id.pipaEngineStartHint)

    companion object {
        fun bind(root: View): FragmentEngineStartBinding = FragmentEngineStartBinding(root)
    }
}
