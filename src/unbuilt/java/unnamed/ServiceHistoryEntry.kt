/*
 * Describes one service-history record as a kotlinx.serialization data model, with nested types
 * for add-ons, the dealer and its address, and the record kind. The file-level UseSerializers
 * makes OffsetDateTimeSerializer handle every OffsetDateTime property here, while mileage names
 * DistanceSerializer on its own property.
 */
@file:UseSerializers(OffsetDateTimeSerializer::class)

package unnamed

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Only id, createdDate and kind are non-null, so every other field may be null.
 */
@Serializable
@SerialName("technology.cariad.cat.connectedvehicle.predictivemaintenance.ServiceHistoryEntry")
data class ServiceHistoryEntry(
    val id: String,
    val acceptedDate: OffsetDateTime?,
    val addOns: AddOns?,
    val appointmentDate: OffsetDateTime?,
    val closedDate: OffsetDateTime?,
    val contactedDate: OffsetDateTime?,
    val confirmationDate: OffsetDateTime?,
    val createdDate: OffsetDateTime,
    val dealer: Dealer?,
    val errorDate: OffsetDateTime?,
    val kind: Kind,
    @Serializable(with = DistanceSerializer::class)
    val mileage: Distance?,
    val resolution: Lead.Resolution?,
    val selection: Lead.Selection2?,
    val updateDate: OffsetDateTime?,
) {
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.predictivemaintenance.ServiceHistoryEntry.AddOns")
    data class AddOns(
        val additionalInfo: String?,
        val alternateDateTime: OffsetDateTime?,
        val desiredDateTime: OffsetDateTime?,
        val replacementMobility: String?,
    )

    /**
     * The id property is encoded and decoded under the key "dealerId", not "id".
     */
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.predictivemaintenance.ServiceHistoryEntry.Dealer")
    data class Dealer(
        @SerialName("dealerId")
        val id: String,
        val name: String,
        val phone: String,
        val email: String,
        val language: String,
        val address: Address?,
    ) {
        /**
         * Coordinates use the key "gps_coordination"; state is the only nullable field.
         */
        @Serializable
        @SerialName("technology.cariad.cat.connectedvehicle.predictivemaintenance.ServiceHistoryEntry.Dealer.Address")
        data class Address(
            val city: String,
            val country: String,
            @SerialName("gps_coordination")
            val coordinates: Coordinates,
            val state: String?,
            val street: String,
            val zip: String,
        )

        /**
         * Latitude and longitude are plain doubles with no range check.
         */
        @Serializable
        @SerialName("technology.cariad.cat.connectedvehicle.predictivemaintenance.ServiceHistoryEntry.Dealer.Coordinates")
        data class Coordinates(val latitude: Double, val longitude: Double)
    }

    /**
     * As a value class over a raw string, Kind accepts any string, not only the constants below.
     */
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.predictivemaintenance.ServiceHistoryEntry.Kind")
    @JvmInline
    value class Kind(val rawValue: String)
    {
        /**
         * These constants are compared with decoded kinds by rawValue equality.
         */
        companion object {
            val AUTO_SERVICE_REQUEST = Kind("AUTO_SERVICE_REQUEST")
            val INSPECTION = Kind("INSPECTION")
            val MANUAL_CALLBACK_REQUEST = Kind("MANUAL_CALLBACK_REQUEST")
        }
    }
}
