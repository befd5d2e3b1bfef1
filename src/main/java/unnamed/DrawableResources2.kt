/*
 * Holds drawable resource ids that Java and Kotlin code read at run time. Because of @JvmField,
 * each id is a static field on the object rather than a getter. Several scenario names share one
 * drawable, so a parking direction and the pull-out in the same direction look alike.
 * ResourceDrawables turns any of these ids into a Drawable for a given Context.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.vw.remote.R

/** Drawable ids that the code reads at run time, like the other id holders. */
object DrawableResources2 {
    @JvmField val defaultBackIcon = R.drawable.ic_back
    @JvmField val defaultActionIcon = R.drawable.ic_action
    @JvmField val ic_online_section = R.drawable.ic_online_section
    @JvmField val ic_offline_section = R.drawable.ic_offline_section
    @JvmField val qrUnpairStepImage = R.drawable.img_unpair_step
    @JvmField val vehicleIcon = R.drawable.ic_vehicle
    // The scenarios' icons: the parking and pull-out directions of the scenario selection's icons.
    @JvmField val ic_parking_forward_perpendicular_straight = R.drawable.ic_scenario_forwards
    /**
     * Parking forward perpendicular left and right reuse the same images as pull-out forward
     * perpendicular left and right.
     */
    @JvmField val ic_parking_forward_perpendicular_left = R.drawable.ic_scenario_forwards_left
    @JvmField val ic_parking_forward_perpendicular_right = R.drawable.ic_scenario_forwards_right
    @JvmField val ic_parking_backward_perpendicular_left = R.drawable.ic_scenario_backwards_left
    @JvmField val ic_parking_backward_perpendicular_right = R.drawable.ic_scenario_backwards_right
    @JvmField val ic_parking_backward_parallel_left = R.drawable.ic_scenario_left_parallel
    @JvmField val ic_parking_backward_parallel_right = R.drawable.ic_scenario_right_parallel
    /**
     * Pull-out backward straight uses the plain backwards icon. Straight forward parking and
     * straight forward pull-out both use the plain forwards icon.
     */
    @JvmField val ic_pullout_backward_perpendicular_straight = R.drawable.ic_scenario_backwards
    @JvmField val ic_pullout_forward_perpendicular_straight = R.drawable.ic_scenario_forwards
    @JvmField val ic_pullout_forward_perpendicular_left = R.drawable.ic_scenario_forwards_left
    @JvmField val ic_pullout_forward_perpendicular_right = R.drawable.ic_scenario_forwards_right
    /**
     * The parallel pull-out ids reuse the parallel parking images, right with right and left with
     * left.
     */
    @JvmField val ic_pullout_forward_parallel_right = R.drawable.ic_scenario_right_parallel
    @JvmField val ic_pullout_forward_parallel_left = R.drawable.ic_scenario_left_parallel
    // The parking-progress buttons (PipaProgressBinding): close windows, drive, pull out.
    @JvmField val leftIconDrawable = R.drawable.ic_pipa_close_windows
    @JvmField val rightIconDrawable = R.drawable.ic_pipa_drive
    @JvmField val bottomIconDrawable = R.drawable.ic_pipa_pullout
}

object ResourceDrawables {
    /**
     * Resolves the id against the context's resources and theme through ContextCompat. The result
     * is nullable, as that call declares.
     */
    fun load(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
