/*
 * Represents a result that is either a decoded value or one of two error kinds, and reads and
 * writes it as JSON through a custom serializer. Decoding looks at the object's "value" and
 * "error" keys. A "value" key wins and falls back to a JSON error if it fails to decode. An
 * "error" key alone gives a BFF error, and neither key gives null. Both error kinds take their
 * Metadata from the "context" key.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

/**
 * The subtype is chosen by which key is present, not by a type discriminator, because the
 * generated sealed serializer is replaced.
 */
@Serializable(with = Either.EitherSerializer::class)
sealed class Either<ValueType> {
    /**
     * @see BFFError
     * @see JSON
     * @see KeychainError
     */
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.Either.Error")
    sealed class Error<ValueType> : Either<ValueType>(), KeychainError {
        /**
         * The serializer calls this after construction so that decoded metadata replaces the
         * default empty context.
         */
        abstract fun setContext(value: Metadata)

        @Serializable
        @SerialName("technology.cariad.cat.connectedvehicle.Either.Error.BFF")
        class BFF<ValueType>(val error: BFFError) : Error<ValueType>() {
            // This is a private property with a backing field, so the generated serializer writes
            // it under "context", the key the deserializer reads back.
            private var context = Metadata()
            override fun getContext(): Metadata = context
            override fun setContext(value: Metadata) {
                context = value
            }

            // Equality only looks at the error, not at the context.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Comparing classes rejects subclasses. Generic arguments are erased, so BFF<Int>
                // and BFF<String> with equal errors are equal.
                if (javaClass != other?.javaClass) return false
                other as BFF<*>
                return error == other.error
            }

            // Only error is hashed, to stay consistent with equals. Errors that differ only in
            // context share a hash.
            override fun hashCode(): Int = error.hashCode()

            override fun toString(): String = "Either.Error.BFF(error=$error, context=${getContext()})"
        }

        @Serializable
        @SerialName("technology.cariad.cat.connectedvehicle.Either.Error.JSON")
        class JSON<ValueType>(
            @Transient val exception: Exception? = null,
            @SerialName("value") val failedValueJson: JsonObject?,
        ) : Error<ValueType>() {
            private var context = Metadata()
            override fun getContext(): Metadata = context
            override fun setContext(value: Metadata) {
                context = value
            }

            override fun toString(): String =
                "Either.Error.JSON(exception=$exception, failedValueJson=$failedValueJson, context=${getContext()})"
        }
    }

    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.Either.Value")
    data class Value<ValueType>(val value: ValueType) : Either<ValueType>(), ValueLeaf<ValueType> {
        // The context of the answer the value came with (SelectiveVehicleStatus.apply).
        @Transient
        override var context: Metadata = Metadata()
    }

    internal class EitherSerializer<ValueType>(
        private val valueTypeSerializer: KSerializer<ValueType>
    ) : KSerializer<Either<ValueType>?> {
        /**
         * The input is handled as a JsonObject tree, so its descriptor is reused here.
         */
        override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

        override fun deserialize(decoder: Decoder): Either<ValueType>? {
            // Any decoder other than a JSON one makes this cast throw.
            val jsonDecoder = (decoder as JsonDecoder)
            val json = jsonDecoder.json
            val element = jsonDecoder.decodeSerializableValue(JsonObject.serializer())
            val value = element["value"]
            val error = element["error"]
            // For example, {"value":5,"error":{}} yields Value because "value" is checked first,
            // while {"context":{}} alone yields null.
            val result =
                if (value != null) {
                    // Any exception from decoding the value, such as a string where an Int is
                    // expected, becomes Error.JSON instead of propagating.
                    try {
                        Value(json.decodeFromJsonElement(valueTypeSerializer, value))
                    } catch (e: Exception) {
                        // The raw input is kept only when it is a JSON object. A failed primitive
                        // or array gives null here.
                        Error.JSON<ValueType>(e, value as? JsonObject).apply {
                            element["context"]?.let {
                                json.decodeFromJsonElement(Metadata.serializer(), it)?.let { metadata ->
                                    setContext(metadata)
                                }
                            }
                        }
                    }
                } else if (error != null) {
                    // A failure to decode BFFError is not caught and reaches the caller.
                    Error.BFF<ValueType>(json.decodeFromJsonElement(BFFError.serializer(), error)).apply {
                        element["context"]?.let {
                            json.decodeFromJsonElement(Metadata.serializer(), it)?.let { metadata ->
                                setContext(metadata)
                            }
                        }
                    }
                } else {
                    null
                }
            return result
        }

        override fun serialize(encoder: Encoder, value: Either<ValueType>?) {
            // Each subclass serializer is called directly, so the output has no discriminator and
            // uses the same "value", "error" and "context" keys that deserialize reads.
            return when (value) {
                null -> {
                }
                is Error.BFF -> Error.BFF.serializer(valueTypeSerializer).serialize(encoder, value)
                is Error.JSON -> Error.JSON.serializer(valueTypeSerializer).serialize(encoder, value)
                is Value -> Value.serializer(valueTypeSerializer).serialize(encoder, value)
            }
        }
    }
}
