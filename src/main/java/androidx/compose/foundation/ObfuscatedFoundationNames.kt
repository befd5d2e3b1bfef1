// Hand-on classes under the obfuscated names that the app's decompiled Compose output in Java
// calls (background, clickable): their real members are mangled and not callable from Java.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Suppress("ClassName")
object a {
    /** background(color, shape), the colour packed as Compose packs it. */
    @JvmStatic
    fun a(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** background(color) with the default rectangle shape (mask bit 2). */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape?, mask: Int, marker: Any?): Modifier =
        modifier.background(Color(color.toULong()), if (mask and 2 != 0 || shape == null) androidx.compose.ui.graphics.RectangleShape else shape)
}

@Suppress("ClassName")
object b {
    /** clickable(onClick) with the default enabled state, label and role. */
    @JvmStatic
    fun d(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, mask: Int, marker: Any?): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = onClickLabel, onClick = onClick)
}
