/*
 * Builds a map serializer on top of a list serializer by flattening each entry into a key followed
 * by its value. On restore, it rebuilds an insertion-ordered map from consecutive pairs.
 */
package unnamed

/**
 * Make a map serializer from the given [save] and [restore] functions.
 */
fun <T> createMapSerializer(
    save: SerializerScope.(value: T) -> Map<String, Any?>,
    restore: (Map<String, Any?>) -> T
): Serializer<T, Any> =
    createListSerializer(
        save = {
            val result = arrayListOf<Any?>()
            with(save(it)) {
                // For example, a map of a to 1 and b to 2 is saved as the list a, 1, b, 2.
                forEach { item ->
                    result.add(item.key)
                    result.add(item.value)
                }
            }
            result
        },
        restore = {
            val result = linkedMapOf<String, Any?>()
            check(it.size % 2 == 0) { "non-zero remainder" }
            repeat(it.size / 2) { repetition ->
                result[it[2 * repetition] as String] = it[2 * repetition + 1]
            }
            restore(result)
        }
    )
