package de.ixmevex.gen1.util;

import de.ixmevex.gen1.generated.GeneratedDDA;
import de.ixmevex.gen1.generated.GeneratedDDAManagerWrapper;
import de.ixmevex.gen1.generated.GeneratedDDAManagerWrapperObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;

/**
 * Thin adapter over the manager wrapper. List queries ask the wrapper on every call, so nothing is
 * cached and results reflect its current state.
 */
public class DDAHandler implements DDAHandlerInterface {

    private GeneratedDDAManagerWrapper wrapper;

    public DDAHandler(GeneratedDDAManagerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void registerObserver(GeneratedDDAManagerWrapperObserver observer) {
        wrapper.addObserver(observer);
    }

    @Override
    public void unregisterObserver(GeneratedDDAManagerWrapperObserver observer) {
        wrapper.removeObserver(observer);
    }

    @Override
    public List<GeneratedDDA> getDDAsInRange() {
        return wrapper.ddasInRange();
    }

    @SuppressWarnings("unused")
    public GeneratedDDA getDDAInRangeForIdentifier(String identifier) {
        if (identifier != null) {
            for (GeneratedDDA gen1Dda : getDDAsInRange()) {
                if (gen1Dda.deviceIdentifier().equals(identifier)) {
                    return gen1Dda;
                }
            }
        } else {
            Logger.e("Attention: identifier is null");
        }

        return null;
    }

    @Override
    public List<GeneratedDDA> getPairableDDAsInRange() {
        // Returns a new list, empty when nothing qualifies. Both conditions are required, so a DDA
        // in pairing mode that is already paired is excluded.
        List<GeneratedDDA> allDdasInRange = getDDAsInRange();
        List<GeneratedDDA> pairableDdasInRange = new ArrayList<>();
        for (GeneratedDDA gen1Dda : allDdasInRange) {
            if (gen1Dda.isInPairingMode() && !gen1Dda.isPaired()) {
                pairableDdasInRange.add(gen1Dda);
            }
        }
        return pairableDdasInRange;
    }

    @Override
    public GeneratedDDA getPairableDDAInRangeForIdentifier(String identifier) {
        // Searches only pairable DDAs, so a DDA that is in range but already paired yields null.
        if (identifier != null) {
            for (GeneratedDDA dda : getPairableDDAsInRange()) {
                if (dda.deviceIdentifier().equals(identifier)) {
                    return dda;
                }
            }
        } else {
            Logger.e("Attention: identifier is null");
        }

        return null;
    }

    @Override
    public List<GeneratedDDA> getPairedDDAs() {
        return wrapper.pairedDdas();
    }

    @Override
    public void unpairDDA(String deviceId) {
        wrapper.deleteDdaFromKeychain(deviceId);
    }

    @Override
    public void pairToDDA(GeneratedDDA dda) {
        wrapper.pairToDDA(dda);
    }

    /**
     * Handles the user's response to the pairing key during pairing.
     * @param isAccepted user's response to the pairing key
     */
    @Override
    public void handlePairingKeyUserResponse(boolean isAccepted) {
        wrapper.pairingKeyAknowledged(isAccepted);
    }

    /**
     * Returns whether the vehicle is in range of the device or not.
     * @param deviceId identifier of the vehicle
     * @return boolean
     */
    @SuppressWarnings("unused")
    @Override
    public boolean isVehicleInRange(String deviceId) {
        if (deviceId != null) {
            for (GeneratedDDA dda : getDDAsInRange()) {
                if (dda.deviceIdentifier().equals(deviceId)) {
                    return true;
                }
            }
        } else {
            Logger.e("Attention: identifier is null");
        }

        return false;
    }

    /**
     * Returns whether the vehicle is pairable or not.
     * @param deviceId identifier of the vehicle
     * @return boolean
     */
    @Override
    public boolean isVehiclePairable(String deviceId) {
        if (deviceId != null) {
            // Rebuilds the pairable list on each call rather than reusing an earlier result.
            for (GeneratedDDA dda : getPairableDDAsInRange()) {
                if (dda.deviceIdentifier().equals(deviceId)) {
                    return true;
                }
            }
        } else {
            Logger.e("Attention: identifier is null");
        }

        return false;
    }

    /**
     * Returns whether device is already paired with the vehicle or not.
     * @param deviceId identifier of the vehicle
     * @return boolean
     */
    @Override
    public boolean isVehiclePaired(String deviceId) {
        if (deviceId != null) {
            // Checks the paired list, not the range list, so this is true for a paired vehicle
            // that is out of range.
            for (GeneratedDDA dda : getPairedDDAs()) {
                if (dda.deviceIdentifier().equals(deviceId)) {
                    return true;
                }
            }
        } else {
            Logger.e("Attention: identifier is null");
        }

        return false;
    }

    /**
     * Returns whether the vehicle in range is in parking state or not.
     * @param deviceId identifier of the vehicle
     * @return boolean
     */
    @SuppressWarnings("unused")
    @Override
    public boolean isInParkingState(String deviceId) {
        // False covers both "not parking" and "not in range or null identifier". Callers cannot
        // tell these apart from the result.
        GeneratedDDA dda = getDDAInRangeForIdentifier(deviceId);
        if (dda != null) {
            return dda.isInParkingState();
        }

        return false;
    }

    /**
     * Returns whether play protection of the vehicle in range is active or not.
     * @param deviceId identifier of the vehicle
     * @return boolean
     */
    @Override
    public boolean isVehiclesPlayProtectionActive(String deviceId) {
        // As with parking state, false also means no DDA in range matched the identifier.
        GeneratedDDA dda = getDDAInRangeForIdentifier(deviceId);
        if (dda != null) {
            return dda.isPlayProtectionActive();
        }

        return false;
    }
}
