package technology.cariad.cat.genx

internal suspend fun VehicleManagerImpl.BeaconScannerManager.reloadBeacons(
    impl: VehicleManagerImpl,
) {
    // Only the pairing beacon (or nothing) to scan for: monitor no beacons at all.
    if (!impl.getAllBeaconsToScanFor().all { it.uuid == VehicleManager.pairingBeaconUUID }) {
        // Only the ranged set changes here; scanning itself is not started.
        beaconScanner.startRanging(impl.getAllBeaconsToScanFor())
    } else {
        beaconScanner.startRanging(emptyList())
    }
}
