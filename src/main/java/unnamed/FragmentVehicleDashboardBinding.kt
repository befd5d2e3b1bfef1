/*
 * Binds fragment_vehicle_dashboard's image, title, description, button and configure text by id
 * from an already inflated root, and passes that root on to ViewDataBinding.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.vw.remote.R

/**
 * The views of fragment_vehicle_dashboard that VehicleDashboardFragment binds.
 */
class FragmentVehicleDashboardBinding private constructor(root: View) : ViewDataBinding(root) {
    /**
     * Lookups run in declaration order during construction, and a missing id throws
     * IllegalArgumentException before the binding exists.
     */
    val imageViewVehicleDashboard: ImageView = ViewCompat.requireViewById(root, R.id.imageViewVehicleDashboard)
    val textViewTitleVehicleDashboard: TextView = ViewCompat.requireViewById(root, R.id.textViewTitleVehicleDashboard)
    val textViewDescriptionVehicleDashboard: TextView = ViewCompat.requireViewById(root, R.id.textViewDescriptionVehicleDashboard)
    val materialButtonVehicleDashboard: Button = ViewCompat.requireViewById(root, R.id.materialButtonVehicleDashboard)
    val textViewConfigureVehicleDashboard: TextView = ViewCompat.requireViewById(root, R.id.textViewConfigureVehicleDashboard)

    companion object {
        // bind neither inflates nor attaches, so root must already contain all five ids.
        fun bind(root: View): FragmentVehicleDashboardBinding = FragmentVehicleDashboardBinding(root)
    }
}
