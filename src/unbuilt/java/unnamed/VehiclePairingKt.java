/*
 * Converts between key-exchange data and pairing records, and merges duplicate pairings. toPairing
 * turns a KeyExchangeInformation into an offline pairing for its inner or outer antenna, taking
 * its keys from toRemoteCredentials. groupByVinAndType collapses pairings that share a VIN and
 * offline status into one record carrying both antennas' information, and logs a warning on
 * conflicts. toVehicleInformation hands a pairing's VIN and antenna information to VehicleManager.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import technology.cariad.cat.genx.Antenna;
import technology.cariad.cat.genx.KeyExchangeInformation;
import technology.cariad.cat.genx.Vehicle;
import technology.cariad.cat.genx.VehicleManager;
import technology.cariad.cat.genx.crypto.RemoteCredentials;
import technology.cariad.cat.lcclog.LogFunctionsKt;

public abstract class VehiclePairingKt {
    public static final RemoteCredentials toRemoteCredentials(KeyExchangeInformation keyExchangeInformation) {
        Intrinsics.checkNotNullParameter(keyExchangeInformation, "<this>");
        // Passes the remote public signing key, the advertisement secret and the getLamSecret
        // value in that constructor order.
        return new RemoteCredentials(keyExchangeInformation.getRemotePublicSigningKey(), keyExchangeInformation.getAdvertisementSecret(), keyExchangeInformation.getLamSecret());
    }

    public static final Iterable groupByVinAndType(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        // LinkedHashMap keeps the groups in the order in which their first member appears in the
        // input.
        Map linkedHashMap = new LinkedHashMap();
        for (Object obj : iterable) {
            Pairing candidate = (Pairing) obj;
            // The key is the VIN paired with whether the pairing is Pairing.Offline, so offline
            // and other pairings of one VIN stay in separate groups.
            ValuePair key = PairFactory.create(candidate.getVin(), Boolean.valueOf(candidate instanceof Pairing.Offline));
            Object group = linkedHashMap.get(key);
            if (group == null) {
                group = new ArrayList();
                linkedHashMap.put(key, group);
            }
            ((List) group).add(obj);
        }
        Collection arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            List value = (List) entry.getValue();
            Pairing pairing;
            // A single pairing is returned unchanged, without a copy.
            if (value.size() == 1) {
                pairing = (Pairing) CollectionJoiner.first(value);
            } else {
                Pairing first = (Pairing) CollectionJoiner.first(value);
                pairing = first;
                Iterator it = value.iterator();
                // Folds every member, including first itself, into the running result. For each
                // antenna, a non-null value from the later pairing replaces the current one and a
                // null keeps it; for example, A(inner x, outer none) then B(inner none, outer y)
                // gives inner x and outer y.
                while (it.hasNext()) {
                    Pairing pairing2 = (Pairing) it.next();
                    // Warns only when both sides have inner information and it differs; the lambda
                    // builds the message only when logging needs it, and the later value still
                    // wins.
                    if (!(pairing2.getInnerAntennaInformation() == null || pairing.getInnerAntennaInformation() == null || Intrinsics.areEqual(pairing2.getInnerAntennaInformation(), pairing.getInnerAntennaInformation()))) {
                        Pairing current = pairing;
                        // pairing is reassigned in the loop, so the lambda captures it through the
                        // effectively final local current.
                        LogFunctionsKt.logWarn(iterable, "Car2PhonePairing", null, () -> innerMergeWarning(current, pairing2));
                    }
                    if (!(pairing2.getOuterAntennaInformation() == null || pairing.getOuterAntennaInformation() == null || Intrinsics.areEqual(pairing2.getOuterAntennaInformation(), pairing.getOuterAntennaInformation()))) {
                        Pairing current = pairing;
                        LogFunctionsKt.logWarn(iterable, "Car2PhonePairing", null, () -> outerMergeWarning(current, pairing2));
                    }
                    // The merged copy always takes the VIN of the group's first pairing.
                    pairing = PairingCopier.copy(pairing, first.getVin(), pairing2.getInnerAntennaInformation() != null ? pairing2.getInnerAntennaInformation() : pairing.getInnerAntennaInformation(), pairing2.getOuterAntennaInformation() != null ? pairing2.getOuterAntennaInformation() : pairing.getOuterAntennaInformation());
                }
            }
            arrayList.add(pairing);
        }
        return arrayList;
    }

    public static final String innerMergeWarning(Pairing first, Pairing second) {
        Vehicle.AntennaInformation firstInformation = first.getInnerAntennaInformation();
        Vehicle.AntennaInformation secondInformation = second.getInnerAntennaInformation();
        return "groupByVinAndTypeAndMergeIfPossible(): Two pairings are merged which have different AntennaInformation for inner Antenna. Merge strategy will make use of the second. first = "
                + firstInformation + ", second = " + secondInformation;
    }

    public static final String outerMergeWarning(Pairing first, Pairing second) {
        Vehicle.AntennaInformation firstInformation = first.getOuterAntennaInformation();
        Vehicle.AntennaInformation secondInformation = second.getOuterAntennaInformation();
        return "groupByVinAndTypeAndMergeIfPossible(): Two pairings are merged which have different AntennaInformation for outer Antenna. Merge strategy will make use of the second. first = "
                + firstInformation + ", second = " + secondInformation;
    }

    public static final Pairing toPairing(KeyExchangeInformation keyExchangeInformation) {
        Pairing.Offline offline;
        Intrinsics.checkNotNullParameter(keyExchangeInformation, "<this>");
        Antenna antenna = keyExchangeInformation.getVehicleIdentifier().getAntenna();
        // Only OUTER and INNER are handled. Both build AntennaInformation from the same
        // credentials, major and minor values with a null fourth argument, and differ only in
        // which Offline factory they call.
        switch (antenna) {
            case OUTER:
                offline = Pairing.Offline.Companion.forOuterAntenna(keyExchangeInformation.getVin(), new Vehicle.AntennaInformation(toRemoteCredentials(keyExchangeInformation), keyExchangeInformation.getMajor_Mh2AYeg(), keyExchangeInformation.getMinor_Mh2AYeg(), null));
                break;
            case INNER:
                offline = Pairing.Offline.Companion.forInnerAntenna(keyExchangeInformation.getVin(), new Vehicle.AntennaInformation(toRemoteCredentials(keyExchangeInformation), keyExchangeInformation.getMajor_Mh2AYeg(), keyExchangeInformation.getMinor_Mh2AYeg(), null));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return offline;
    }

    public static final VehicleManager.VehicleInformation toVehicleInformation(Pairing pairing) {
        Intrinsics.checkNotNullParameter(pairing, "<this>");
        // Passes the VIN and the inner and outer antenna information straight through.
        return new VehicleManager.VehicleInformation(pairing.getVin(), pairing.getInnerAntennaInformation(), pairing.getOuterAntennaInformation());
    }
}
