/*
 * Three string serializers, a list serializer and a delegating object convert the timers' time
 * values for kotlinx.serialization. Each string serializer parses with the default java.time ISO
 * parser and writes with nanoseconds dropped. As a result, a fractional second that was read in is
 * lost when the value is written back out.
 */
package unnamed

import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// The timers' times as the connected-vehicle backend writes them: ISO text, whole seconds, UTC
// times with their offset, and repetition days as a list of lower-case day names.

object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor = PrimitiveSerialDescriptor("ConnectedVehicle.LocalDateTime", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): LocalDateTime = LocalDateTime.parse(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: LocalDateTime) =
        encoder.encodeString(value.withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
}

object OffsetTimeSerializer : KSerializer<OffsetTime> {
    override val descriptor = PrimitiveSerialDescriptor("ConnectedVehicle.OffsetTimeUTC", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): OffsetTime = OffsetTime.parse(decoder.decodeString())
    /**
     * Converting to UTC keeps the same instant, so 08:30+02:00 goes out as 06:30Z; ISO_OFFSET_TIME
     * writes the zero offset as Z.
     */
    override fun serialize(encoder: Encoder, value: OffsetTime) =
        encoder.encodeString(value.withNano(0).withOffsetSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_TIME))
}

object LocalTimeSerializer : KSerializer<LocalTime> {
    override val descriptor = PrimitiveSerialDescriptor("ConnectedVehicle.LocalTime", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): LocalTime = LocalTime.parse(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: LocalTime) =
        encoder.encodeString(value.withNano(0).format(DateTimeFormatter.ISO_LOCAL_TIME))
}

object RepetitionDaysSerializer : KSerializer<Set<DayOfWeek>> {
    private val names = ListSerializer(String.serializer())
    override val descriptor = names.descriptor
    /**
     * Each name is upper-cased before lookup, so "monday" and "Monday" both map to MONDAY. An
     * unknown name makes valueOf throw IllegalArgumentException, and duplicate names collapse into
     * one set entry.
     */
    override fun deserialize(decoder: Decoder): Set<DayOfWeek> =
        decoder.decodeSerializableValue(names).map { DayOfWeek.valueOf(it.uppercase()) }.toSet()
    /**
     * sorted() uses DayOfWeek order, with Monday first, so the written list is the same whatever
     * order the set holds; for example, {FRIDAY, MONDAY} becomes ["monday", "friday"].
     */
    override fun serialize(encoder: Encoder, value: Set<DayOfWeek>) =
        encoder.encodeSerializableValue(names, value.sorted().map { it.name.lowercase() })
}

/**
 * The name the data classes give [OffsetDateTimeUtcSerializer]; a Kotlin object
 * because the serialization plugin takes no Java serializer in a file's UseSerializers.
 */
object OffsetDateTimeSerializer : KSerializer<java.time.OffsetDateTime> by OffsetDateTimeUtcSerializer.instance
