/*
 * Describes one service history record in serialized form. The file-level annotation makes
 * OffsetDateTimeSerializer handle every OffsetDateTime field.
 */
@file:UseSerializers(OffsetDateTimeSerializer::class)

package unnamed

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Serialized names match property names except kind, read from "type", and serviceDetails, read
 * from "details". createdDate, id, kind, resolution and serviceDetails are non-nullable, so a null
 * value for any of them fails decoding.
 */
@Serializable
data class ServiceHistoryServiceDTO(
    val appointmentDate: OffsetDateTime?,
    val createdDate: OffsetDateTime,
    val id: String,
    @SerialName("type")
    val kind: ServiceHistoryEntry.Kind,
    val mileage: Distance?,
    val resolution: Lead.Resolution,
    val selection: Lead.Selection?,
    @SerialName("details")
    val serviceDetails: ServiceDetails,
    val updateDate: OffsetDateTime?
) {
    /**
     * Nested under "details". Holds per-stage dates plus optional add-ons, dealer and a selection
     * separate from the outer one.
     */
    @Serializable
    data class ServiceDetails(
        val acceptedDate: OffsetDateTime?,
        val addOns: ServiceHistoryEntry.AddOns?,
        val closedDate: OffsetDateTime?,
        val confirmationDate: OffsetDateTime?,
        val contactedDate: OffsetDateTime?,
        val dealer: ServiceHistoryEntry.Dealer?,
        val errorDate: OffsetDateTime?,
        val selection: Lead.Selection?
    )
}
