package unnamed

import androidx.databinding.ViewDataBinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.vw.remote.R
import com.vw.remote.pilotedparking.views.WrappingGridView

// The generated data bindings ParkingGridBinding, RemoteParkButtonsBinding and PipaProgressBinding
// extend or include these (in an Android build, the data-binding build step writes the bindings).

/** The views of layout_vw_parking_grid, in the order that ParkingGridBinding hands them. */
abstract class ParkingGridBindingBase(
    bindingComponent: Any?, root: View, localFieldCount: Int,
    @JvmField val contentLayout: ConstraintLayout,
    @JvmField val optionsGrid: WrappingGridView,
    @JvmField val loadingAnimation: LottieAnimationView,
    @JvmField val hintText: TextView,
    @JvmField val titleText: TextView,
    @JvmField val descriptionText: TextView,
) : ViewDataBinding(bindingComponent, root, localFieldCount)

/** The views and values of layout_vw_remote_park_buttons, which RemoteParkButtonsBinding binds. */
abstract class BaseBinding(
    bindingComponent: Any?, root: View, localFieldCount: Int,
    @JvmField val container: ConstraintLayout,
    @JvmField val primaryButton: MaterialButton,
    @JvmField val secondaryButton: MaterialButton,
    @JvmField val checkedAnimation: LottieAnimationView,
    @JvmField val selectedAnimation: LottieAnimationView,
    @JvmField val titleText: TextView,
    @JvmField val divider: View,
) : ViewDataBinding(bindingComponent, root, localFieldCount) {
    @JvmField var checked: Boolean? = null
    @JvmField var selected: Boolean? = null
    @JvmField var hidden: Boolean? = null
    @JvmField var title: String? = null
    @JvmField var icon: Drawable? = null

    abstract fun setChecked(checked: Boolean?)
    abstract fun setSelected(selected: Boolean?)
    abstract fun setHidden(hidden: Boolean?)
    abstract fun setTitle(title: String?)
    abstract fun setIcon(icon: Drawable?)
}

/**
 * The binding of layout_vw_pipa_progress_button, which PipaProgressBinding includes three times: a
 * button in its container, with its icon, text, enabled state and visibility; a value left null
 * leaves the view as the layout gives it. Its holder applies the values (executeBindingsOn).
 */
class PipaProgressButtonBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val button: MaterialButton = ViewCompat.requireViewById(root, R.id.button)
    @JvmField val layoutDriveButtonContainer: View = root
    private var icon: Drawable? = null
    private var text: String? = null
    private var enabled: Boolean? = null
    private var visible: Boolean? = null
    private var dirty = false

    fun setIcon(icon: Drawable?) = changed { this.icon = icon }
    fun setText(text: String?) = changed { this.text = text }
    fun setEnabled(enabled: Boolean?) = changed { this.enabled = enabled }
    fun setVisible(visible: Boolean?) = changed { this.visible = visible }

    override fun invalidateAll() = changed {}

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun executeBindings() {
        synchronized(this) { dirty = false }
        icon?.let { button.icon = it }
        text?.let { button.text = it }
        enabled?.let { button.isEnabled = it }
        visible?.let { root.visibility = if (it) View.VISIBLE else View.GONE }
    }

    private fun changed(set: () -> Unit) {
        synchronized(this) {
            set()
            dirty = true
        }
        requestRebind()
    }
}
