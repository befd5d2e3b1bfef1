package gen1;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import technology.cariad.cat.gen1.ConnectionState;
import technology.cariad.cat.gen1.SlidingWindowState;
import technology.cariad.cat.gen1.VehicleDelegate;
import technology.cariad.cat.gen1.generated.GeneratedARCBLEAdapter;
import technology.cariad.cat.gen1.generated.GeneratedARCBLEAdvertisement;
import technology.cariad.cat.gen1.generated.GeneratedARCBLECharacteristicBridge;
import technology.cariad.cat.gen1.generated.GeneratedARCBLEError;
import technology.cariad.cat.gen1.generated.GeneratedARCBluetoothState;
import technology.cariad.cat.gen1.generated.GeneratedARCKeyStoreAdapter;
import technology.cariad.cat.gen1.generated.GeneratedBLEConnectorDelegate;
import technology.cariad.cat.gen1.generated.GeneratedBleSystemPairingState;
import technology.cariad.cat.gen1.generated.GeneratedBluetoothState;
import technology.cariad.cat.gen1.generated.GeneratedDDA;
import technology.cariad.cat.gen1.generated.GeneratedDDAGEMViewModelObserver;
import technology.cariad.cat.gen1.generated.GeneratedDDAManagerWrapperObserver;
import technology.cariad.cat.gen1.generated.GeneratedManufacturerFilterPredicate;
import technology.cariad.cat.gen1.generated.GeneratedPairingError;

/**
 * Stand-in for the native Gen1 core (libGen1), whose code can't be had. The Robolectric shadows
 * of the Generated*.CppProxy and Vehicle native methods reach this object. It keeps the DDAs it
 * learns of from the BLE adapter that the app registers, pairs and connects through that adapter,
 * keeps pairings in the key store that the app registers, and calls the observers and vehicle
 * delegates as the generated interfaces describe. Its link protocol with the car stand-in (Car):
 * one write/notify characteristic, frames of a type byte and a payload.
 */
public final class Gen1Core {
    public static final String SERVICE = "FFE0";
    public static final String CHARACTERISTIC = "FFE1";
    /** Manufacturer data: company id (2 bytes), flags, then the VIN. */
    public static final int FLAG_PAIRING_MODE = 1;
    public static final int FLAG_PARKING = 2;
    public static final byte PAIR_REQUEST = 0x01;
    public static final byte PAIR_RESPONSE = (byte) 0x81;
    public static final byte PAIR_REFUSED = (byte) 0x8F;
    public static final byte DATA = 0x02;
    public static final byte DATA_RESPONSE = (byte) 0x82;
    static final String VIN_KEY = "vin";
    static final String SECRET_KEY = "secret";

    private static Gen1Core instance;

    public static synchronized Gen1Core get() {
        if (instance == null) {
            instance = new Gen1Core();
        }
        return instance;
    }

    static synchronized void reset() {
        instance = null;
    }

    /** One vehicle (its DDA) as the core knows it. */
    static final class Dda {
        final long handle;
        final String identifier;
        String address;
        String vin = "";
        boolean pairingMode;
        boolean parking;
        boolean inRange;

        Dda(long handle, String identifier) {
            this.handle = handle;
            this.identifier = identifier;
        }

        String manufacturer() {
            // The VIN's world manufacturer identifier.
            if (vin.startsWith("WAU")) return "Audi";
            if (vin.startsWith("WVW") || vin.startsWith("WV1") || vin.startsWith("WV2")) return "Volkswagen";
            if (vin.startsWith("WP0") || vin.startsWith("WP1")) return "Porsche";
            return "";
        }
    }

    static final class Manager {
        final GeneratedManufacturerFilterPredicate filter;
        final List<GeneratedDDAManagerWrapperObserver> observers = new ArrayList<>();
        final List<GeneratedDDAGEMViewModelObserver> stateObservers = new ArrayList<>();
        short[] connectionParameters = new short[4];

        Manager(GeneratedManufacturerFilterPredicate filter) {
            this.filter = filter;
        }

        boolean accepts(Dda dda) {
            switch (filter) {
                case AUDI: return dda.manufacturer().equals("Audi");
                case VW: return dda.manufacturer().equals("Volkswagen");
                case PORSCHE: return dda.manufacturer().equals("Porsche");
                default: return true;
            }
        }

        List<GeneratedDDAManagerWrapperObserver> observers() {
            synchronized (observers) {
                return new ArrayList<>(observers);
            }
        }

        void statesChanged() {
            List<GeneratedDDAGEMViewModelObserver> all;
            synchronized (stateObservers) {
                all = new ArrayList<>(stateObservers);
            }
            for (GeneratedDDAGEMViewModelObserver observer : all) {
                observer.ddaSystemStatesDidChange();
            }
        }
    }

    /** A link to one car: a pairing run by a manager, or a vehicle's connection. */
    static final class Session {
        final Dda dda;
        final Manager pairingManager;
        final VehicleDelegate vehicle;
        int nonce;
        String pairingKey;
        byte[] secret;
        boolean sending;

        Session(Dda dda, Manager pairingManager, VehicleDelegate vehicle) {
            this.dda = dda;
            this.pairingManager = pairingManager;
            this.vehicle = vehicle;
        }
    }

    private GeneratedARCBLEAdapter adapter;
    private GeneratedARCKeyStoreAdapter keyStore;
    private final Map<Long, Manager> managers = new HashMap<>();
    private final Map<String, Dda> ddas = new LinkedHashMap<>();
    private final Map<Long, Dda> ddasByHandle = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    // Unique across reset(), so that an earlier test's objects never reach this core's by handle.
    private static final AtomicLong nextHandle = new AtomicLong(1);

    long newHandle() {
        return nextHandle.getAndIncrement();
    }

    // region GeneratedBLEManager

    synchronized void registerBLEAdapter(GeneratedARCBLEAdapter adapter) {
        this.adapter = adapter;
        adapter.setAdapterDelegate(new AdapterEvents());
    }

    synchronized void registerKeyStore(GeneratedARCKeyStoreAdapter keyStore) {
        this.keyStore = keyStore;
    }

    // endregion

    // region GeneratedDDAManagerWrapper

    synchronized long createManager(GeneratedManufacturerFilterPredicate filter) {
        long handle = newHandle();
        managers.put(handle, new Manager(filter));
        return handle;
    }

    /**
     * Null for a manager of an earlier test's process, whose coroutines may still run in this JVM: its
     * observers and scans reach nothing here, as they could not reach a new process's core (its late
     * stop would end the next test's scan).
     */
    Manager manager(long handle) {
        synchronized (this) {
            return managers.get(handle);
        }
    }

    void addObserver(long manager, GeneratedDDAManagerWrapperObserver observer) {
        Manager m = manager(manager);
        if (m == null) {
            return;
        }
        synchronized (m.observers) {
            m.observers.add(observer);
        }
    }

    void removeObserver(long manager, GeneratedDDAManagerWrapperObserver observer) {
        Manager m = manager(manager);
        if (m == null) {
            return;
        }
        synchronized (m.observers) {
            m.observers.remove(observer);
        }
    }

    GeneratedBluetoothState bluetoothState() {
        return adapter != null ? toBluetoothState(adapter.bluetoothState()) : GeneratedBluetoothState.UNKNOWN;
    }

    private static GeneratedBluetoothState toBluetoothState(GeneratedARCBluetoothState state) {
        switch (state) {
            case POWEREDON: return GeneratedBluetoothState.ON;
            case POWEREDOFF: return GeneratedBluetoothState.OFF;
            default: return GeneratedBluetoothState.UNKNOWN;
        }
    }

    void startScanning(long manager) {
        if (manager(manager) != null) {
            adapter.startScanForServiceIDs(new ArrayList<>(List.of(SERVICE)));
        }
    }

    void stopScanning(long manager) {
        if (manager(manager) != null) {
            adapter.stopScan();
        }
    }

    synchronized ArrayList<GeneratedDDA> ddasInRange(long manager) {
        ArrayList<GeneratedDDA> result = new ArrayList<>();
        for (Dda dda : ddas.values()) {
            if (dda.inRange && managers.get(manager).accepts(dda)) {
                result.add(proxy(dda));
            }
        }
        return result;
    }

    synchronized ArrayList<GeneratedDDA> pairedDdas(long manager) {
        ArrayList<GeneratedDDA> result = new ArrayList<>();
        for (String identifier : pairedIdentifiers()) {
            Dda dda = dda(identifier);
            if (managers.get(manager).accepts(dda)) {
                result.add(proxy(dda));
            }
        }
        return result;
    }

    synchronized GeneratedDDA findPairedDda(long manager, String vin) {
        for (GeneratedDDA dda : pairedDdas(manager)) {
            if (dda.vin().equals(vin)) {
                return dda;
            }
        }
        return null;
    }

    void pair(long manager, GeneratedDDA proxy) {
        Manager m = manager(manager);
        Dda dda;
        synchronized (this) {
            dda = ddasByHandle.get(handleOf(proxy));
        }
        if (!dda.inRange || !dda.pairingMode) {
            pairingCompleted(m, dda, "The vehicle is not in pairing mode", GeneratedBleSystemPairingState.NOSYSTEMPAIRINGISSUE);
            return;
        }
        Session session = new Session(dda, m, null);
        session.nonce = ThreadLocalRandom.current().nextInt();
        synchronized (this) {
            sessions.put(dda.address, session);
        }
        adapter.connectToDeviceWithFilter(dda.address, new ArrayList<>(List.of(SERVICE)));
    }

    void pairingKeyAcknowledged(long manager, boolean accepted) {
        Session session = null;
        synchronized (this) {
            for (Session s : sessions.values()) {
                if (s.pairingManager == manager(manager) && s.pairingKey != null) {
                    session = s;
                }
            }
        }
        if (session == null) {
            return;
        }
        String error = null;
        if (!accepted) {
            error = "The pairing key was rejected";
        } else {
            HashMap<String, byte[]> credentials = new HashMap<>();
            credentials.put(VIN_KEY, session.dda.vin.getBytes(StandardCharsets.UTF_8));
            credentials.put(SECRET_KEY, session.secret);
            if (!keyStore.saveValueForKey(credentials, session.dda.identifier)) {
                error = "The pairing could not be stored";
            }
        }
        endSession(session);
        if (error == null) {
            pairingCompleted(session.pairingManager, session.dda, null, null);
        } else {
            pairingCompleted(session.pairingManager, session.dda, error, GeneratedBleSystemPairingState.NOSYSTEMPAIRINGISSUE);
        }
    }

    /** The system state of each DDA the manager shows: Paired, PairingMode or InRange. */
    synchronized HashMap<String, String> ddaSystemStates(long manager) {
        HashMap<String, String> states = new HashMap<>();
        for (Dda dda : ddas.values()) {
            if (managers.get(manager).accepts(dda) && (dda.inRange || isPaired(dda))) {
                states.put(dda.identifier, isPaired(dda) ? "Paired" : dda.pairingMode ? "PairingMode" : "InRange");
            }
        }
        return states;
    }

    void deleteDda(long manager, String identifier) {
        Dda dda;
        synchronized (this) {
            dda = ddas.get(identifier);
        }
        boolean success = identifier != null && pairedIdentifiers().contains(identifier)
                && keyStore.deleteValueForKey(identifier);
        String vin = dda != null ? dda.vin : "";
        for (GeneratedDDAManagerWrapperObserver observer : manager(manager).observers()) {
            observer.ddaDeletionCompleted(success, vin);
        }
        manager(manager).statesChanged();
    }

    // endregion

    // region Vehicle

    void connectVehicle(Session session) {
        if (session.dda == null || session.dda.address == null || !isPaired(session.dda)) {
            session.vehicle.onVehicleConnectionStateChanged(ConnectionState.Disconnected);
            return;
        }
        synchronized (this) {
            sessions.put(session.dda.address, session);
        }
        session.vehicle.onVehicleConnectionStateChanged(ConnectionState.Connecting);
        adapter.connectToDeviceWithFilter(session.dda.address, new ArrayList<>(List.of(SERVICE)));
    }

    void disconnectVehicle(Session session) {
        if (session.dda != null && session.dda.address != null) {
            adapter.disconnectFromDevice(session.dda.address);
        }
    }

    void send(Session session, long address, byte priority, byte[] data) {
        synchronized (session) {
            if (session.sending) {
                return;
            }
            session.sending = true;
        }
        session.vehicle.onVehicleSlidingWindowStateChanged(SlidingWindowState.WaitingForAcknowledgement);
        ByteBuffer frame = ByteBuffer.allocate(10 + data.length).put(DATA).putLong(address).put(priority).put(data);
        adapter.sendDataToDevice(session.dda.address, frame.array(), CHARACTERISTIC);
    }

    synchronized Dda dda(String identifier) {
        Dda dda = ddas.get(identifier);
        if (dda == null) {
            dda = new Dda(newHandle(), identifier);
            ddas.put(identifier, dda);
            ddasByHandle.put(dda.handle, dda);
        }
        return dda;
    }

    // endregion

    synchronized Dda ddaByHandle(long handle) {
        return ddasByHandle.get(handle);
    }

    boolean isPaired(Dda dda) {
        return pairedIdentifiers().contains(dda.identifier);
    }

    private List<String> pairedIdentifiers() {
        return keyStore != null ? keyStore.retrieveAllKeychainItemKeys() : new ArrayList<>();
    }

    private static long handleOf(GeneratedDDA proxy) {
        return ReflectionHelpers.getField(proxy, "nativeRef");
    }

    private static GeneratedDDA proxy(Dda dda) {
        return ReflectionHelpers.callConstructor(GeneratedDDA.CppProxy.class, ClassParameter.from(long.class, dda.handle));
    }

    private void endSession(Session session) {
        synchronized (this) {
            sessions.remove(session.dda.address);
        }
        adapter.disconnectFromDevice(session.dda.address);
    }

    private void pairingCompleted(Manager manager, Dda dda, String error, GeneratedBleSystemPairingState state) {
        GeneratedPairingError pairingError = error == null ? null : ShadowGeneratedPairingError.create(error, state);
        for (GeneratedDDAManagerWrapperObserver observer : manager.observers()) {
            observer.ddaPairingCompleted(proxy(dda), pairingError);
        }
        manager.statesChanged();
    }

    private void ddasInRangeChanged() {
        List<Manager> all;
        synchronized (this) {
            all = new ArrayList<>(managers.values());
        }
        for (Manager manager : all) {
            for (GeneratedDDAManagerWrapperObserver observer : manager.observers()) {
                observer.ddasInRangeChanged();
            }
            manager.statesChanged();
        }
    }

    private Session session(String address) {
        synchronized (this) {
            return sessions.get(address);
        }
    }

    static int pairingCode(int nonce, String vin) {
        // Six digits, shown to the user on both sides.
        return Math.floorMod(Arrays.hashCode(ByteBuffer.allocate(4).putInt(nonce).array()) * 31 + vin.hashCode(), 1_000_000);
    }

    /** What the registered BLE adapter reports back to the core. */
    private final class AdapterEvents extends GeneratedBLEConnectorDelegate {
        @Override
        public void didDiscoverDeviceWithAdvertisement(String address, GeneratedARCBLEAdvertisement advertisement) {
            byte[] data = advertisement.getManufacturerData();
            if (advertisement.getLocalName().isEmpty() || data == null || data.length < 3) {
                return;
            }
            Dda dda = dda(advertisement.getLocalName());
            synchronized (Gen1Core.this) {
                dda.address = address;
                dda.pairingMode = (data[2] & FLAG_PAIRING_MODE) != 0;
                dda.parking = (data[2] & FLAG_PARKING) != 0;
                dda.vin = new String(data, 3, data.length - 3, StandardCharsets.US_ASCII);
                dda.inRange = true;
            }
            ddasInRangeChanged();
        }

        @Override
        public void didConnectDevice(String address) {
        }

        @Override
        public void didDiscoverServices(String address, ArrayList<String> services, GeneratedARCBLEError error) {
        }

        @Override
        public void didDiscoverCharcteristicsFromDevice(String address, String service, ArrayList<GeneratedARCBLECharacteristicBridge> characteristics, GeneratedARCBLEError error) {
            for (GeneratedARCBLECharacteristicBridge characteristic : characteristics) {
                if (SERVICE.equals(service) && CHARACTERISTIC.equals(characteristic.getUuid())) {
                    adapter.subscribeToCharacteristicUpdates(address, CHARACTERISTIC);
                }
            }
        }

        @Override
        public void didSubscribeToCharacteristic(String address, String characteristic, GeneratedARCBLEError error) {
            Session session = session(address);
            if (session == null) {
                return;
            }
            if (session.pairingManager != null) {
                adapter.sendDataToDevice(address, ByteBuffer.allocate(5).put(PAIR_REQUEST).putInt(session.nonce).array(), CHARACTERISTIC);
            } else {
                session.vehicle.onVehicleConnectionStateChanged(ConnectionState.Connected);
                session.vehicle.onVehicleSlidingWindowStateChanged(SlidingWindowState.AvailableForSending);
            }
        }

        @Override
        public void didReceiveValue(String address, byte[] value, String characteristic, GeneratedARCBLEError error) {
            Session session = session(address);
            if (session == null || value == null || value.length == 0) {
                return;
            }
            ByteBuffer frame = ByteBuffer.wrap(value);
            byte type = frame.get();
            if (type == PAIR_RESPONSE && session.pairingManager != null) {
                int code = frame.getInt();
                session.secret = ByteBuffer.allocate(8).putInt(session.nonce).putInt(code).array();
                session.pairingKey = String.format("%06d", code);
                for (GeneratedDDAManagerWrapperObserver observer : session.pairingManager.observers()) {
                    observer.displayPairingKey(session.pairingKey);
                }
            } else if (type == PAIR_REFUSED && session.pairingManager != null) {
                endSession(session);
                pairingCompleted(session.pairingManager, session.dda, "The vehicle refused the pairing", GeneratedBleSystemPairingState.NOSYSTEMPAIRINGISSUE);
            } else if (type == DATA_RESPONSE && session.vehicle != null) {
                long dataAddress = frame.getLong();
                byte priority = frame.get();
                byte[] data = new byte[frame.remaining()];
                frame.get(data);
                synchronized (session) {
                    session.sending = false;
                }
                session.vehicle.onVehicleDidReceiveData(dataAddress, priority, data);
                session.vehicle.onVehicleSlidingWindowStateChanged(SlidingWindowState.AvailableForSending);
            }
        }

        @Override
        public void didDisconnectFromDeviceWithError(String address, GeneratedARCBLEError error) {
            Session session;
            synchronized (Gen1Core.this) {
                session = sessions.remove(address);
            }
            if (session == null) {
                return;
            }
            if (session.vehicle != null) {
                session.vehicle.onVehicleConnectionStateChanged(ConnectionState.Disconnected);
            } else {
                pairingCompleted(session.pairingManager, session.dda, "The connection was lost: " + error.getErrorDescription(),
                        GeneratedBleSystemPairingState.SYSTEMPAIRINGSSHOULDBECHECKED);
            }
        }

        @Override
        public void didFailToConnectToDeviceWithError(String address, GeneratedARCBLEError error) {
            didDisconnectFromDeviceWithError(address, error);
        }

        @Override
        public void didUpdateBluetoothState(GeneratedARCBluetoothState state) {
            List<Manager> all;
            synchronized (Gen1Core.this) {
                all = new ArrayList<>(managers.values());
            }
            for (Manager manager : all) {
                for (GeneratedDDAManagerWrapperObserver observer : manager.observers()) {
                    observer.bluetoothStateChanged(toBluetoothState(state));
                }
            }
        }
    }
}
