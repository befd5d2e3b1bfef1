/*
 * Looks up the vehicle's picture URL through the fragment's image loader, loads it as a bitmap
 * when one is present and shows it in the fragment's imageView. The lookup result is first turned
 * into a picture load state, and that state is then acted on. A pending lookup calls
 * selectNextVehicleSuspend instead, and a null URL or a failed load leaves the view unchanged.
 */
package com.vw.remote.vehicledashboard

import unnamed.BitmapLoader
import unnamed.Loaded
import unnamed.Pending
import unnamed.PictureOptions
import unnamed.Vehicle
import unnamed.loadBitmap
import unnamed.toLoadState
import unnamed.toResult

class VehiclePictureLoader(
    private val fragment: VehicleDashboardFragment,
    private val vehicle: Vehicle.Real,
    private val url: PictureOptions,
    private val forceNoCache: BitmapLoader
) {

    suspend fun load() {
        val imageLoader = fragment.getImageLoader()
        val result = imageLoader.getPictureUrl(vehicle.id, url)
        // A Loaded lookup with a null URL becomes a successful null result, which the second stage
        // treats as nothing to show.
        val pictureResult = when (result) {
            // A failed URL lookup is passed on as a loaded failure.
            is Loaded -> result.data
                .map { data ->
                    val value = data as String?
                    if (value == null) Loaded(Result.success(null)) else toLoadState(toResult(forceNoCache.loadBitmap(value)))
                }
                .getOrElse { Loaded(Result.failure(it)) }
            is Pending -> Pending()
        }
        // For a Loaded failure onSuccess does nothing, so the image view keeps whatever bitmap it
        // had before.
        when (pictureResult) {
            is Pending -> fragment.selectNextVehicleSuspend()
            is Loaded -> pictureResult.data.onSuccess { data ->
                val success = data as BitmapLoader.Success?
                if (success != null) {
                    val bitmap = success.bitmap
                    fragment.imageView.setImageBitmap(bitmap)
                }
            }
        }
    }
}
