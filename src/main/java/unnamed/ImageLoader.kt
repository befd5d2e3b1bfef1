package unnamed

import android.widget.ImageView
import de.volkswagen.pap.R

/** The size of a vehicle picture. */
enum class ImageResolution { THREE_X }

/** The picture set of the vehicle picture service that the dashboard shows. */
enum class ImageServiceGroup { DASHBOARD }

/**
 * Loads the pictures of account vehicles from the vehicle picture service. No picture service is
 * configured in the build, so there is no URL and the fallback picture shows.
 */
class ImageLoader {
    fun imageUrl(vehicleId: String, resolution: ImageResolution): String? = null

    suspend fun load(imageView: ImageView, vehicle: Vehicle.Remote, resolution: ImageResolution, group: ImageServiceGroup) {
        if (imageUrl(vehicle.id, resolution) == null) {
            imageView.setImageResource(R.drawable.img_fallback_vehicle)
        }
    }
}
