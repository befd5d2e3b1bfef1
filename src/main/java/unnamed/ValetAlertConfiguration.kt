/*
 * Models a timestamped valet alert status whose one optional alert travels under the key
 * valetAlerts as a list. The nested serializer converts between that list and the single nullable
 * value. The capture timestamp has its own serializer and defaults to null.
 */
package unnamed

import java.time.OffsetDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
data class ValetAlertConfiguration(
    @SerialName("valetAlerts")
    @Serializable(with = ValetAlertConfiguration.ValetAlertListSerializer::class)
    val valetAlert: ValetAlertDefinition?,
    @Serializable(with = OffsetDateTimeSerializer::class)
    override val carCapturedTimestamp: OffsetDateTime? = null
) : TimestampedStatus {

    /**
     * Reads and writes a single alert as a list: only the first element is read back,
     * and a null alert writes nothing.
     */
    object ValetAlertListSerializer : KSerializer<ValetAlertDefinition?> {
        val listSerializer = ListSerializer(ValetAlertDefinition.serializer())

        /**
         * Reusing the list descriptor makes formats treat the field as an array, matching what
         * serialize and deserialize emit.
         */
        override val descriptor: SerialDescriptor = listSerializer.descriptor

        override fun serialize(encoder: Encoder, value: ValetAlertDefinition?) {
            if (value != null) {
                listSerializer.serialize(encoder, listOf(value))
            }
        }

        override fun deserialize(decoder: Decoder): ValetAlertDefinition? {
            // An empty list yields null, and with two alerts only the first is kept.
            return listSerializer.deserialize(decoder).firstOrNull()
        }
    }
}
