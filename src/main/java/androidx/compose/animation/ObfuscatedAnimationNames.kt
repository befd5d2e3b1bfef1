// Hand-on class under the obfuscated name that the app's decompiled Compose output in Java calls
// (expandVertically, shrinkVertically with their defaults).
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

@Suppress("ClassName", "UNCHECKED_CAST")
object e {
    @JvmStatic
    fun k(spec: FiniteAnimationSpec<*>, expandFrom: Any?, clip: Boolean, initialHeight: Any?, mask: Int, marker: Any?): EnterTransition =
        expandVertically(spec as FiniteAnimationSpec<IntSize>)

    @JvmStatic
    fun u(spec: FiniteAnimationSpec<*>, shrinkTowards: Any?, clip: Boolean, targetHeight: Any?, mask: Int, marker: Any?): ExitTransition =
        shrinkVertically(spec as FiniteAnimationSpec<IntSize>)
}
