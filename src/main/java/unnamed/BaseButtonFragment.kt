/*
 * Sizes the subclass's button from screen metrics once the view exists, then attaches the fragment
 * as an observer of the optional presenter, detaching it again when the view is destroyed.
 * Subclasses receive the sizes before onLayoutReady.
 */
package unnamed

import android.os.Bundle
import android.view.View

abstract class BaseButtonFragment :
    MviFragment<EngineStartState>(), EngineStartObserver {

    var presenter: EngineStartPresenter? = null

    abstract fun onLayoutReady()

    abstract fun onButtonSizeChanged(buttonHeightInPixel: Int?, buttonBottomMarginInPixel: Int?)

    override fun onDestroyView() {
        // Detaches before the view is torn down, so the presenter holds no observer whose view is
        // gone.
        presenter?.removeObserver(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizing runs before the observer is attached.
        applyButtonLayout()
        presenter?.addObserver(this, true)
    }

    fun applyButtonLayout() {
        onButtonSizeChanged(buttonHeight,buttonBottomMargin)
        onLayoutReady()
    }

    val buttonHeight: Int get() = ScreenMetrics.INSTANCE.tileSize

    val buttonBottomMargin: Int get() = ScreenMetrics.bottomInset

}
