/*
 * Wraps a GeneratedDDAManagerWrapper and answers queries about DDAs by device identifier. Each
 * lookup reads a fresh list from the wrapper (ddasInRange or pairedDdas) and scans it for the
 * first entry whose deviceIdentifier equals the argument. The pairable list is built by filtering
 * the in-range list. A null identifier is logged at debug level and gives null or false rather
 * than throwing. Pairing, unpairing, key acknowledgment and observer registration are passed
 * straight to the wrapper.
 */
package technology.cariad.cat.gen1.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import technology.cariad.cat.gen1.generated.GeneratedDDA;
import technology.cariad.cat.gen1.generated.GeneratedDDAManagerWrapper;
import technology.cariad.cat.gen1.generated.GeneratedDDAManagerWrapperObserver;

import unnamed.AppLogger;

public class DDAHandler implements DDAHandlerInterface {

    /**
     * The only state: every read and command goes through this wrapper and no list is cached, so
     * each result reflects the wrapper at the moment of the call.
     */
    private GeneratedDDAManagerWrapper ddaManagerWrapper;

    public DDAHandler(GeneratedDDAManagerWrapper ddaManagerWrapper) {
        this.ddaManagerWrapper = ddaManagerWrapper;
    }

    /**
     * Returns the first in-range entry with a matching identifier, or null when none matches or
     * the argument is null; it is not declared in DDAHandlerInterface, so callers typed as the
     * interface cannot reach it.
     */
    public GeneratedDDA getDDAInRangeForIdentifier(String deviceIdentifier) {
        GeneratedDDA devInRange = null;
        if (deviceIdentifier != null) {
            List<GeneratedDDA> ddaList = getDDAsInRange();

            for (GeneratedDDA dda : ddaList) {
                if (dda.deviceIdentifier().equals(deviceIdentifier)) {
                    devInRange = dda;
                    break;
                }
            }
        } else {
            AppLogger.debugMessage("Attention: identifier is null");
        }
        return devInRange;
    }

    @Override
    public List<GeneratedDDA> getDDAsInRange() {
        return ddaManagerWrapper.ddasInRange();
    }

    @Override
    public GeneratedDDA getPairableDDAInRangeForIdentifier(String deviceIdentifier) {
        // The same scan runs over the filtered pairable list, so a DDA that is in range but
        // already paired or not in pairing mode gives null here.
        GeneratedDDA devInRange = null;

        if (deviceIdentifier != null) {
            List<GeneratedDDA> ddaList = getPairableDDAsInRange();

            for (GeneratedDDA dda : ddaList) {
                if (dda.deviceIdentifier().equals(deviceIdentifier)) {
                    devInRange = dda;
                    break;
                }
            }
        } else {
            AppLogger.debugMessage("Attention: identifier is null");
        }
        return devInRange;
    }

    @Override
    public List<GeneratedDDA> getPairableDDAsInRange() {
        // Each call rebuilds the result from a fresh in-range list; the returned ArrayList is new
        // and not shared with the wrapper.
        List<GeneratedDDA> ddas = getDDAsInRange();

        List<GeneratedDDA> zeusDDAs = new ArrayList<GeneratedDDA>();

        for (GeneratedDDA dda : ddas) {
            // Both conditions are required: an entry in pairing mode that is already paired is
            // left out, as is an unpaired entry not in pairing mode.
            if (dda.isInPairingMode() && !dda.isPaired()) {
                zeusDDAs.add(dda);
            }
        }

        return zeusDDAs;
    }

    @Override
    public List<GeneratedDDA> getPairedDDAs() {
        return ddaManagerWrapper.pairedDdas();
    }

    @Override
    public void handlePairingKeyUserResponse(boolean response) {
        // Passes the user's accept or reject answer for the pairing key on to the wrapper.
        ddaManagerWrapper.pairingKeyAknowledged(response);
    }

    @Override
    public boolean isInParkingState(String deviceIdentifier) {
        boolean inParkingState = false;
        // Gives false both when the vehicle is out of range and when it is in range but not
        // parking, so callers cannot tell the two apart; a null identifier also ends here as
        // false.
        GeneratedDDA ddaInRange = getDDAInRangeForIdentifier(deviceIdentifier);
        if (ddaInRange != null) {
            inParkingState = ddaInRange.isInParkingState();
        }
        return inParkingState;
    }

    @Override
    public boolean isVehicleInRange(String deviceIdentifier) {
        // Same scan as getDDAInRangeForIdentifier, but returns only whether a match exists.
        boolean devInRange = false;
        if (deviceIdentifier != null) {
            List<GeneratedDDA> ddaList = getDDAsInRange();

            for (GeneratedDDA dda : ddaList) {
                if (dda.deviceIdentifier().equals(deviceIdentifier)) {
                    devInRange = true;
                    break;
                }
            }
        } else {
            AppLogger.debugMessage("Attention: identifier is null");
        }
        return devInRange;
    }

    @Override
    public boolean isVehiclePairable(String deviceIdentifier) {
        boolean pairable = false;

        if (deviceIdentifier != null) {
            // getPairableDDAsInRange rebuilds its filtered list on every call to this method.
            for (GeneratedDDA dda : getPairableDDAsInRange()) {
                if (dda.deviceIdentifier().equals(deviceIdentifier)) {
                    pairable = true;
                    break;
                }
            }
        } else {
            AppLogger.debugMessage("Attention: identifier is null");
        }
        return pairable;
    }

    @Override
    public boolean isVehiclePaired(String deviceIdentifier) {
        boolean paired = false;

        if (deviceIdentifier != null) {
            // Checks the wrapper's paired list, not the in-range list, so the answer does not
            // depend on the vehicle being in range.
            for (GeneratedDDA dda : getPairedDDAs()) {
                if (dda.deviceIdentifier().equals(deviceIdentifier)) {
                    paired = true;
                    break;
                }
            }
        } else {
            AppLogger.debugMessage("Attention: identifier is null");
        }
        return paired;
    }

    @Override
    public boolean isVehiclesPlayProtectionActive(String deviceIdentifier) {
        boolean isPlayProtectionActive = false;
        // Follows the parking-state pattern: false when no in-range DDA matches or when play
        // protection is off.
        GeneratedDDA ddaInRange = getDDAInRangeForIdentifier(deviceIdentifier);
        if (ddaInRange != null) {
            isPlayProtectionActive = ddaInRange.isPlayProtectionActive();
        }
        return isPlayProtectionActive;
    }

    @Override
    public void pairToDDA(GeneratedDDA dda) {
        ddaManagerWrapper.pairToDDA(dda);
    }

    @Override
    public void registerObserver(GeneratedDDAManagerWrapperObserver observer) {
        ddaManagerWrapper.addObserver(observer);
    }

    @Override
    public void unpairDDA(String deviceIdentifier) {
        // The identifier goes to the wrapper unchecked, with none of the null handling the query
        // methods use.
        ddaManagerWrapper.deleteDdaFromKeychain(deviceIdentifier);
    }

    @Override
    public void unregisterObserver(GeneratedDDAManagerWrapperObserver observer) {
        ddaManagerWrapper.removeObserver(observer);
    }
}
