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
    @JvmField val G = R.drawable.img_unpair_step
    @JvmField val qrUnpairStepImage = R.drawable.img_unpair_step
    @JvmField val vehicleIcon = R.drawable.ic_vehicle
}

object ResourceDrawables {
    fun load(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
