/*
 * Callback set for GeneratedDDAManagerWrapper observers, registered through its addObserver;
 * pairing results arrive with the device and a GeneratedPairingError object.
 */
package technology.cariad.cat.gen1.generated;

public interface GeneratedDDAManagerWrapperObserver {
    public void appUpdateNeeded();

    public void bluetoothStateChanged(GeneratedBluetoothState state);

    public void ddaDeletionCompleted(boolean success, String vin);

    public void ddaPairingCompleted(GeneratedDDA dda, GeneratedPairingError error);

    public void ddaStatesChanged();

    public void ddasInRangeChanged();

    public void didDeletePairingDueToError(String errorDescription);

    public void displayPairingKey(String pairingKey);
}
