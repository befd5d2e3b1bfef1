package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID
import org.altbeacon.beacon.Identifier as AltBeaconIdentifier
import org.altbeacon.beacon.Region

/**
 * An iBeacon that is scanned for: its proximity UUID, major and minor. It travels in the
 * broadcasts of the beacon scanner as the extra "EXTRA_BEACON".
 */
data class Beacon(val uuid: UUID, val major: UShort, val minor: UShort) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid.toString())
        dest.writeInt(major.toInt())
        dest.writeInt(minor.toInt())
    }

    companion object CREATOR : Parcelable.Creator<Beacon> {
        override fun createFromParcel(source: Parcel): Beacon =
            Beacon(UUID.fromString(source.readString()), source.readInt().toUShort(), source.readInt().toUShort())

        override fun newArray(size: Int): Array<Beacon?> = arrayOfNulls(size)
    }
}

/**
 * The beacon scanner's name for the [Beacon] it scans for.
 */
typealias Identifier = Beacon

val Beacon.beaconId1: AltBeaconIdentifier get() = AltBeaconIdentifier.fromUuid(uuid)
val Beacon.beaconId2: AltBeaconIdentifier get() = AltBeaconIdentifier.fromInt(major.toInt())
val Beacon.beaconId3: AltBeaconIdentifier get() = AltBeaconIdentifier.fromInt(minor.toInt())

/**
 * The AltBeacon region that matches exactly this beacon.
 */
val Beacon.asRegion: Region get() = Region(toString(), beaconId1, beaconId2, beaconId3)

val Region.asCariadIdentifier: Beacon
    get() = Beacon(id1.toUuid(), id2.toInt().toUShort(), id3.toInt().toUShort())

/**
 * A beacon with how near it was last found.
 */
sealed class FoundBeacon {
    abstract val beacon: Beacon

    data class Immediate(override val beacon: Beacon) : FoundBeacon()
    data class Near(override val beacon: Beacon) : FoundBeacon()
    data class Far(override val beacon: Beacon) : FoundBeacon()
    data class Unknown(override val beacon: Beacon) : FoundBeacon()
}

/**
 * The signal strength with which a beacon was received.
 */
data class Signal(val beacon: Beacon, val rssi: Int)

fun org.altbeacon.beacon.Beacon.signalOf(identifier: Beacon): Signal = Signal(identifier, rssi)

/**
 * What the beacon scanner reports about a beacon.
 */
sealed class BeaconEvent {
    abstract val beacon: Beacon

    data class Discovered(override val beacon: Beacon) : BeaconEvent()
    data class InRange(val foundBeacon: FoundBeacon) : BeaconEvent() {
        override val beacon: Beacon get() = foundBeacon.beacon
    }
    data class Lost(override val beacon: Beacon) : BeaconEvent()
    data class OutOfRange(override val beacon: Beacon) : BeaconEvent()
}
