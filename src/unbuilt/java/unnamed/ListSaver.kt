package unnamed

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import java.util.ArrayList

/**
 * [Saver] that stores the value as a list. Every non-null item of the list must be saveable;
 * an empty list is saved as null.
 */
@Suppress("UNCHECKED_CAST")
fun <Original, Saveable : Any> listSaver(
    save: SaverScope.(value: Original) -> List<Saveable?>,
    restore: (list: List<Saveable?>) -> Original?
): Saver<Original, Any> = Saver(
    save = { originalValue ->
        val listResult = this.save(originalValue)
        require(listResult.all { it == null || canBeSaved(it) }) { "item can't be saved" }
        if (listResult.isNotEmpty()) ArrayList(listResult) else null
    },
    restore = restore as (Any) -> Original?
)
