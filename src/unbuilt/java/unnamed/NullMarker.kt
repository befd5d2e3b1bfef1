package unnamed

import kotlinx.serialization.Serializable

/**
 * The JSON null literal.
 */
@Serializable(with = NullSerializer::class)
object NullMarker : JsonPrimitive() {
    /**
     * Always the four characters null, the JSON null literal's text.
     */
    override val content: String get() = "null"

    /**
     * Returns the serializer for [NullMarker].
     */
    fun serializer() = NullSerializer
}
