/*
 * Looks up a vehicle's image URL for the given size, loads its bitmap through the image cache and
 * sets it on the fragment's image view.
 */
package unnamed

import com.vw.remote.vehicledashboard.VehicleDashboardFragment

suspend fun VehicleDashboardFragment.ImageLoadTask(vehicle: Vehicle.Remote, size: ImageOptions, imageCache: ImageCache) {
    val urlState = vehicleImageRepository.getVehicleImageUrl(vehicle.id, size)

    // Resolve the image URL first, then load the bitmap behind it
    val result = when (urlState) {
        is LoadedState -> urlState.result.map { url ->
            if (url == null) {
                // A null URL is a success without an image, so the view is left unchanged.
                LoadedState(Result.success(null))
            } else {
                imageCache.loadImage(url).toFlowState()
            }
        }.getOrElse { LoadedState(Result.failure(it)) }
        is FailedState -> FailedState()
    }

    // A failure wrapped in LoadedState is dropped here; only FailedState opens the logout sheet.
    when (result) {
        is FailedState -> showInvoluntaryLogoutSheetEntry()
        is LoadedState -> result.result.onSuccess { image ->
            if (image != null) {
                imageView.setImageBitmap(image.bitmap)
            }
        }
    }
}
