/*
 * Serializable snapshot of geofence limits and definitions that satisfies TimestampedData by
 * overriding an optional vehicle-captured timestamp.
 */
package unnamed

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list is read and written under the key geofences, and input may omit both the list and the
 * timestamp, which then default to empty and null.
 */
@Serializable
@SerialName("technology.cariad.cat.connectedvehicle.alerts.geofence.GeofenceConfiguration")
data class GeofenceConfiguration(
        val maxDefinitions: Int,
        val maxActiveDefinitions: Int,
        @SerialName("geofences")
        val geofenceDefinitions: List<GeofenceDefinition> = emptyList(),
        @Serializable(with = OffsetDateTimeSerializer::class)
        override val carCapturedTimestamp: OffsetDateTime? = null
) : TimestampedData
