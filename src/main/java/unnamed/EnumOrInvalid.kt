package unnamed

import kotlinx.serialization.KSerializer

// Its serializer is the companion's serializer(), written out by hand, so the class
// carries no @Serializable for the plugin to generate a second one.
sealed class EnumOrInvalid<out T : Enum<out T>> {
    companion object {
        /**
         * Generic serializer entry point: the element serializer for T is passed in to build the
         * wrapper serializer.
         */
        fun <T : Enum<T>> serializer(typeSerial0: KSerializer<T>): KSerializer<EnumOrInvalid<T>> {
            return EnumOrInvalidSerializer<T>(typeSerial0)
        }
    }

    data class Valid<T : Enum<T>>(public val value: T) : EnumOrInvalid<T>()

    /**
     * Invalid is typed with Nothing so that, through the covariant T, one instance fits an
     * EnumOrInvalid of any enum type.
     */
    data class Invalid(val rawValue: String) : EnumOrInvalid<Nothing>() {
        companion object {
            val INSTANCE: Invalid = Invalid("invalid")
        }
    }
}
