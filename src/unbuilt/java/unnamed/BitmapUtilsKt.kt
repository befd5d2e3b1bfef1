/*
 * Loads a drawable resource and wraps its bitmap as an ImageAsset; the cast throws
 * ClassCastException if the resource is not a BitmapDrawable.
 */
package unnamed

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes

fun ImageAsset.Companion.loadBitmap(resources: Resources, @DrawableRes drawableId: Int): ImageAsset {
    val drawable: BitmapDrawable = resources.getDrawable(drawableId, null) as BitmapDrawable
    return BitmapUtils.fromBitmap(drawable.bitmap)
}
