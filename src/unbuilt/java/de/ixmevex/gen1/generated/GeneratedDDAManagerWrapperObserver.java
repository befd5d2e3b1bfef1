/*
 * Callback interface that the manager notifies after addObserver. It reports Bluetooth, in-range
 * and device state changes, a pairing key to display, pairing and deletion results, and the need
 * for an app update.
 */
package de.ixmevex.gen1.generated;

public interface GeneratedDDAManagerWrapperObserver {

    void appUpdateNeeded();

    void bluetoothStateChanged(GeneratedBluetoothState bluetoothState);

    void ddaDeletionCompleted(boolean completed, String dsk);

    void ddaPairingCompleted(GeneratedDDA dda, GeneratedPairingError pairingError);

    void ddaStatesChanged();

    void ddasInRangeChanged();

    void didDeletePairingDueToError(String deviceIdentifier);

    void displayPairingKey(String pairingKey);
}
