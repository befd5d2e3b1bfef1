package unnamed

/**
 * A vehicle of the garage: one paired over Bluetooth on this phone (Local) or one of the user's
 * account (Remote).
 */
sealed class Vehicle {
    abstract val id: String
    abstract val name: String

    /** pairingData is the key material stored at pairing; null when it was lost or never stored. */
    data class Local(
        override val id: String,
        override val name: String,
        val appearance: VehicleColor,
        val pairingData: String?,
    ) : Vehicle()

    data class Remote(override val id: String, override val name: String) : Vehicle()
}

/**
 * The dashboard's form of a stored vehicle: an online (GenX) vehicle is the account's, the others
 * are paired on this phone; a corrupted pairing has no pairing data.
 */
fun StoredVehicle.toVehicle(): Vehicle = when (this) {
    is StoredVehicle.GenXOnlineSession -> Vehicle.Remote(id, name)
    else -> Vehicle.Local(
        id, name,
        color,
        if (isCorrupted) null else id,
    )
}
