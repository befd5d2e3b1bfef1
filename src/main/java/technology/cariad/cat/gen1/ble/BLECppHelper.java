/*
 * Parses Bluetooth LE advertisement bytes into service UUIDs, and matches them or a GATT service
 * against a list of UUID strings. parseServiceUuids walks the length-type records in the data.
 * getServiceUuidsFromData shortens its result through UUIDUtils. matchesFilter requires every
 * filter entry, normalised by stringToUUID, to be present in that result.
 */
package technology.cariad.cat.gen1.ble;

import android.bluetooth.BluetoothGattService;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class BLECppHelper {
    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Records are a length byte, a type byte and length-1 payload bytes. Scanning stops on a zero
     * length, on a record longer than the remaining bytes, or when 2 or fewer bytes remain.
     * Example: 03 03 E0 FF gives type 0x03 and the little-endian short 0xFFE0, stored as
     * 0000ffe0-0000-1000-8000-00805f9b34fb.
     */
    private static List<UUID> parseServiceUuids(byte[] data) {
        final List<UUID> uuids = new ArrayList<>();

        final ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.remaining() > 2) {
            int length = buffer.get() & 0xFF;
            if (length == 0) break;

            byte type = buffer.get();
            if (length - 1 > buffer.remaining()) break;
            switch (type) {
                // lists of 16-bit service UUIDs
                case 0x02:
                case 0x03:
                    while (length >= 2 && buffer.remaining() >= 2) {
                        uuids.add(UUID.fromString(String.format(
                                "%08x-0000-1000-8000-00805f9b34fb", buffer.getShort())));
                        length -= 2;
                    }
                    break;
                // lists of 128-bit service UUIDs, least significant bits first
                case 0x06:
                case 0x07:
                    while (length >= 16 && buffer.remaining() >= 16) {
                        long l = buffer.getLong();
                        long m = buffer.getLong();
                        // Little-endian order puts the least significant half first, so the first
                        // long read becomes the low bits.
                        uuids.add(new UUID(m, l));
                        length -= 16;
                    }
                    break;
                default:
                    // Records of unlisted types are skipped by moving past their payload.
                    buffer.position(buffer.position() + length - 1);
                    break;
            }
        }

        return uuids;
    }

    /**
     * Writes two uppercase characters per byte, high nibble first: {0x0A, 0xFF} gives "0AFF".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for ( int j = 0; j < bytes.length; j++ ) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static ArrayList<String> getServiceUuidsFromData(byte[] data) {
        final List<UUID> uuids = parseServiceUuids(data);
        final ArrayList<String> serviceUuids = new ArrayList<>();
        for (UUID uuid : uuids) {
            serviceUuids.add(UUIDUtils.toShortUUID(uuid.toString()));
        }
        return serviceUuids;
    }

    public static boolean matchesFilter(List<String> serviceUuids, byte[] data) {
        // if the filter list is empty or null -> pass this value
        if (serviceUuids == null || serviceUuids.size() <= 0)
            return true;
        final List<UUID> uuids = parseServiceUuids(data);
        for (String serviceUuid : serviceUuids) {
            if (!uuids.contains(stringToUUID(serviceUuid)))
                return false;
        }
        return true;
    }

    /**
     * Uses exact string equality with the UUIDUtils.toShortUUID output, so unlike matchesFilter
     * the entries are not normalised first.
     */
    public static boolean serviceIsContainedInFilter(BluetoothGattService bluetoothGattService, List<String> serviceFilter) {
        // searching for the service in the filter
        boolean serviceFilterBool = false;
        for (String service : serviceFilter) {
            if (service.equals(UUIDUtils.toShortUUID(bluetoothGattService.getUuid().toString()))) {
                serviceFilterBool = true;
                break;
            }
        }
        return serviceFilterBool;
    }

    /**
     * Input that is not a full UUID is padded into the Bluetooth base UUID, so "ffe0" becomes
     * 0000ffe0-0000-1000-8000-00805f9b34fb. If that still fails, the second
     * IllegalArgumentException propagates.
     */
    public static UUID stringToUUID(String serviceUuid) {
        // check if string is a short uuid (e.g. "ffe0") and convert to long uuid (e. g. "0000ffe0-0000-1000-8000-00805f9b34fb")
        UUID uuid;
        try {
            uuid = UUID.fromString(serviceUuid);
        } catch (IllegalArgumentException iae) {
            String longUUID = "0000" + serviceUuid + "-0000-1000-8000-00805f9b34fb";
            uuid = UUID.fromString(longUUID);
        }
        return uuid;
    }
}
