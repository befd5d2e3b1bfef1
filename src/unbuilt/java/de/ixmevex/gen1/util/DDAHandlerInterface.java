package de.ixmevex.gen1.util;

import de.ixmevex.gen1.generated.GeneratedDDA;
import de.ixmevex.gen1.generated.GeneratedDDAManagerWrapperObserver;

import java.util.List;

/**
 * Contract for querying and pairing Gen1 DDAs by identifier. In DDAHandler, every identifier-based
 * query logs a null identifier and returns false or null instead of throwing. "Pairable" means in
 * pairing mode and not yet paired. isVehiclePaired consults the paired list, so it can be true for
 * a vehicle out of range. isInParkingState and isVehiclesPlayProtectionActive return false
 * whenever no DDA in range matches.
 */
public interface DDAHandlerInterface {

    /**
     * Adds an observer to the list of notified objects.
     * @param observer that should be notified.
     */
    void registerObserver(GeneratedDDAManagerWrapperObserver observer);

    /**
     * Removes an observer from the list of notified objects.
     * @param observer that shouldn't be notified anymore.
     */
    void unregisterObserver(GeneratedDDAManagerWrapperObserver observer);

    /**
     * Returns all Gen1 based DDAs in range of the device.
     * @return DDAs in range of the device
     */
    List<GeneratedDDA> getDDAsInRange();

    /**
     * Returns all pairable (in pairing mode and not yet paired) Gen1 based DDAs in range of the device.
     * @return Pairable DDAs in range of the device
     */
    List<GeneratedDDA> getPairableDDAsInRange();

    /**
     * Returns the pairable Gen1 based DDA in range of the device with the requested identifier.
     * @return Pairable Gen1 based DDA in range of the device, or null
     */
    GeneratedDDA getPairableDDAInRangeForIdentifier(String identifier);

    /**
     * Returns all paired DDA devices.
     * @return paired DDA devices
     */
    List<GeneratedDDA> getPairedDDAs();

    /**
     * Removes pairing at the specified Gen1 based DDA.
     * @param identifier identifier of the Gen1 based DDA.
     */
    void unpairDDA(String identifier);

    /**
     * Pairs the specified DDA with the device.
     * @param dda Gen1 based DDA for pairing.
     */
    void pairToDDA(GeneratedDDA dda);

    /**
     * Handles the user's response to the pairing key
     * @param userResponse reponse of the user as bool
     */
    void handlePairingKeyUserResponse(boolean userResponse);

    /**
     * Determines whether the Gen1 based DDA identified by the identifier is in range.
     * @param identifier identifier of the Gen1 based DDA.
     */
    boolean isVehicleInRange(String identifier);

    /**
     * Determines whether this Gen1 based DDA is pairable.
     * @param identifier identifier of the Gen1 based DDA.
     */
    boolean isVehiclePairable(String identifier);

    /**
     * Determines whether this Gen1 based DDA is paired.
     * @param identifier identifier of the Gen1 based DDA.
     */
    boolean isVehiclePaired(String identifier);

    /**
     * Determines whether this Gen1 based DDA is in parking state.
     * @param identifier identifier of the Gen1 based DDA.
     */
    boolean isInParkingState(String identifier);

    /**
     * Determines whether this Gen1 based DDA is in play protection state.
     * @param identifier identifier of the Gen1 based DDA.
     */
    boolean isVehiclesPlayProtectionActive(String identifier);
}
