/*
 * Builds Compose Savers from two lambdas. autoSaver shares one identity Saver that returns values
 * unchanged, cast to the requested type without any check.
 */
package unnamed

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

private val AutoSaver = createSaver<Any?, Any>(
    { it },
    { it }
)

fun <Original, Saveable : Any> createSaver(
    transformOnWrite: SaverScope.(Original) -> Saveable?,
    transformOnRead: (Saveable) -> Original?
): Saver<Original, Saveable> {
    return object : Saver<Original, Saveable> {
        override fun SaverScope.save(value: Original): Saveable? =
            transformOnWrite(value)

        override fun restore(value: Saveable): Original? =
            transformOnRead(value)
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> autoSaver(): Saver<T, Any> = AutoSaver as Saver<T, Any>
