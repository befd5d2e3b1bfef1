package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The drive screen's buttons as the drive control fragment drives them (named DriveControlView
 * there).
 */
abstract class DriveControlBase(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    RelativeLayout(context, attrs, defStyleAttr) {
    abstract fun onScenarioTypeChanged(newType: ScenarioTypeModel)
    abstract fun setDriveButtonEnabled(enabled: Boolean)
    abstract fun setDriveButtonText(text: String)
    abstract fun setReverseButtonEnabled(enabled: Boolean)
    abstract fun setReverseButtonText(text: String)
    abstract fun setScenarioSelectionButtonEnabled(enabled: Boolean)
    abstract fun setScenarioSelectionButtonText(text: String)
    abstract fun setTouchActionDelegate(touchActiondelegate: TouchActionDelegate)
}

/** Told when a drive screen button is pressed and released. */
interface TouchActionDelegate {
    enum class ButtonType { PRIMARY_BUTTON, SECONDARY_BUTTON, TERTIARY_BUTTON }

    fun onButtonPressed(type: ButtonType)
    fun onButtonReleased(type: ButtonType)
}

/** [NullSafeInvoke.invokeIfNonNull] in the form its Kotlin callers use. */
@Suppress("UNCHECKED_CAST")
fun <A, B, R> invokeIfNonNull(a: A?, b: B?, block: (A, B) -> R): R? =
    NullSafeInvoke.invokeIfNonNull(a, b, block as (Any?, Any?) -> Any?) as R?
