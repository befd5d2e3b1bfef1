/*
 * Declares the operations the app uses on DDAs: listing those in range, pairable or paired,
 * checking a vehicle's state by identifier, pairing and unpairing, answering a pairing-key prompt,
 * and registering observers for wrapper events. DDAHandler implements it by delegating to a
 * GeneratedDDAManagerWrapper.
 */
package technology.cariad.cat.gen1.util;

import java.util.List;

import technology.cariad.cat.gen1.generated.GeneratedDDA;
import technology.cariad.cat.gen1.generated.GeneratedDDAManagerWrapperObserver;

public interface DDAHandlerInterface {

    public void pairToDDA(GeneratedDDA dda);

    public void unpairDDA(String deviceIdentifier);

    public List<GeneratedDDA> getDDAsInRange();

    public List<GeneratedDDA> getPairableDDAsInRange();

    public List<GeneratedDDA> getPairedDDAs();

    public boolean isInParkingState(String deviceIdentifier);

    public boolean isVehicleInRange(String deviceIdentifier);

    /**
     * Returns the matching pairable DDA in range, or null when there is none.
     */
    public GeneratedDDA getPairableDDAInRangeForIdentifier(String vehicleIdentifier);

    public boolean isVehiclePairable(String deviceIdentifier);

    public boolean isVehiclePaired(String deviceIdentifier);

    public boolean isVehiclesPlayProtectionActive(String deviceIdentifier);

    /**
     * Carries the user's answer to a pairing-key prompt.
     */
    public void handlePairingKeyUserResponse(boolean response);

    public void registerObserver(GeneratedDDAManagerWrapperObserver observer);

    public void unregisterObserver(GeneratedDDAManagerWrapperObserver observer);
}
