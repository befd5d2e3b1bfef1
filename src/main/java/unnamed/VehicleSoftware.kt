/*
 * Defines the serializable shape of a vehicle's software update state: a status string, the
 * installed version number and, optionally, an available version that carries release notes.
 * Release notes are a list of sealed items, each chosen by the serial name in its class
 * discriminator. Teasers can nest further items.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * availableVersion defaults to null, so input that lacks it still decodes.
 */
@Serializable
@SerialName("technology.cariad.cat.connectedvehicle.onlineremoteupdate.VehicleSoftware")
data class VehicleSoftware(
    val status: Status,
    val installedVersion: InstalledSoftwareVersion,
    val availableVersion: AvailableSoftwareVersion? = null
) {

    /**
     * As an inline value class, Status is encoded as its bare string, and any string decodes, not
     * only the four constants below.
     */
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.onlineremoteupdate.VehicleSoftware.Status")
    @JvmInline
    value class Status(val rawValue: String) {

        companion object {

            val successful = Status("successful")

            val available = Status("available")

            /**
             * The wire form uses an underscore, "in_progress", even though the constant name is
             * camel case.
             */
            val inProgress = Status("in_progress")

            val failed = Status("failed")
        }
    }


    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.onlineremoteupdate.VehicleSoftware.InstalledSoftwareVersion")
    data class InstalledSoftwareVersion(
        val versionNumber: String
    )


    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.onlineremoteupdate.VehicleSoftware.AvailableSoftwareVersion")
    data class AvailableSoftwareVersion(
        val releaseNotes: ReleaseNotes
    )

    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.onlineremoteupdate.VehicleSoftware.ReleaseNotes")
    data class ReleaseNotes(
        val items: List<ReleaseNoteItem>
    ) {
        // Polymorphic item; each subclass is identified by its serial name.
        @Serializable
        @SerialName("technology.cariad.cat.connectedvehicle.onlineremoteupdate.VehicleSoftware.ReleaseNotes.ReleaseNoteItem")
        sealed class ReleaseNoteItem {


            @Serializable
            @SerialName("title")
            data class Title(
                val text: String
            ) : ReleaseNoteItem()


            /**
             * Teaser items are full ReleaseNoteItem values, so a teaser may hold other teasers or
             * lists to any depth. imagePath and imageAlt may be left out.
             */
            @Serializable
            @SerialName("teaser")
            data class Teaser(
                val imagePath: String? = null,
                val imageAlt: String? = null,
                val items: List<ReleaseNoteItem>
            ) : ReleaseNoteItem()


            @Serializable
            @SerialName("text")
            data class Text(
                val text: String
            ) : ReleaseNoteItem()


            @Serializable
            @SerialName("subtitle")
            data class Subtitle(
                val text: String
            ) : ReleaseNoteItem()


            /**
             * Elements are typed as Text, so only text entries fit here, and they are read with
             * Text's own serializer rather than through the sealed hierarchy.
             */
            @Serializable
            @SerialName("list")
            data class ReleaseNoteList(
                val items: List<Text>
            ) : ReleaseNoteItem()


            /**
             * href and code are both required strings with no defaults.
             */
            @Serializable
            @SerialName("qrcode")
            data class Qrcode(
                val href: String,
                val code: String
            ) : ReleaseNoteItem()


            @Serializable
            @SerialName("disclaimer")
            data class Disclaimer(
                val text: String
            ) : ReleaseNoteItem()
        }
    }
}
