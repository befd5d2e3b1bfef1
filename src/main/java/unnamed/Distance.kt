/*
 * Distance keeps a value with its unit and converts it by scaling through metres, counting a
 * kilometre as 1000 and any other unit as one metre. DistanceKilometersSerializer writes a
 * Distance as a whole number of kilometres and reads one back as a kilometre Distance.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A length; where no other serializer is named it travels as whole kilometres. */
@Serializable(with = DistanceKilometersSerializer::class)
class Distance(value: Double, unit: DistanceUnits) : Quantity(value, unit) {
    override fun getBaseUnit(): DistanceUnits = DistanceUnits.METER

    /**
     * Scales into metres, then out to the target unit: 2.5 KILOMETER in METER gives 2.5 * 1000 / 1
     * = 2500.0.
     */
    override fun valueIn(unit: MeasureUnit): Double = value * meters(this.unit) / meters(unit)

    private fun meters(unit: MeasureUnit) = if (unit == DistanceUnits.KILOMETER) 1000.0 else 1.0
}

object DistanceKilometersSerializer : KSerializer<Distance> {
    override val descriptor = PrimitiveSerialDescriptor("ConnectedVehicle.DistanceMeasurementInKilometersSerializer", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder) = Distance(decoder.decodeInt().toDouble(), DistanceUnits.KILOMETER)

    /**
     * toInt truncates toward zero, so 1999 m is sent as 1 km and reads back as 1000 m.
     */
    override fun serialize(encoder: Encoder, value: Distance) = encoder.encodeInt(value.valueIn(DistanceUnits.KILOMETER).toInt())
}
