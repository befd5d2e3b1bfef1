/*
 * Builds androidx int-keyed object maps, either shared-empty read-only or freshly allocated
 * mutable.
 */
package unnamed

import androidx.collection.IntObjectMap
import androidx.collection.MutableIntObjectMap

/**
 * One instance shared by every empty read-only result, cast to each caller's value type.
 */
private val EMPTY = MutableIntObjectMap<Any?>(0)

fun <V> intObjectMapOf(): IntObjectMap<V> {
    return EMPTY as IntObjectMap<V>
}

fun <V> mutableIntObjectMapOf(): MutableIntObjectMap<V> {
    return MutableIntObjectMap<V>()
}

fun <V> intObjectMapOf(
    key1: Int,
    value1: V,
    key2: Int,
    value2: V,
    key3: Int,
    value3: V
): MutableIntObjectMap<V> {
    // Later puts overwrite earlier ones, so a repeated key keeps its last value.
    return mutableIntObjectMapOf<V>().apply {
        put(key1, value1)
        put(key2, value2)
        put(key3, value3)
    }
}
