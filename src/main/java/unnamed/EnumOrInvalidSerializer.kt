package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reads an enum value as the element serializer names it; a name the enum does not know is kept
 * as EnumOrInvalid.Invalid with the raw text, so a newer backend value does not fail the decoding.
 */
class EnumOrInvalidSerializer<T : Enum<T>>(private val elementSerializer: KSerializer<T>) : KSerializer<EnumOrInvalid<T>> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("EnumOrInvalid<${elementSerializer.descriptor.serialName}>", PrimitiveKind.STRING)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): EnumOrInvalid<T> {
        val raw = decoder.decodeString()
        val value = runCatching { Json.decodeFromJsonElement(elementSerializer, JsonPrimitive(raw)) }.getOrNull()
            ?: return EnumOrInvalid.Invalid(raw)
        return valid<DeprecationLevel>(value) as EnumOrInvalid<T>
    }

    override fun serialize(encoder: Encoder, value: EnumOrInvalid<T>) {
        when (value) {
            is EnumOrInvalid.Valid<*> -> encoder.encodeString(Json.encodeToJsonElement(elementSerializer, value.value as T).let { (it as JsonPrimitive).content })
            is EnumOrInvalid.Invalid -> encoder.encodeString(value.rawValue)
        }
    }
}

/** A Valid of the decoded constant; the type argument is erased, the caller casts to its own. */
@Suppress("UNCHECKED_CAST")
private fun <E : Enum<E>> valid(value: Any): EnumOrInvalid.Valid<E> = EnumOrInvalid.Valid(value as E)
