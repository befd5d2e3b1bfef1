/*
 * Converts between 4-character Bluetooth ids and full UUID strings, using the Bluetooth base UUID
 * for the long form.
 */
package technology.cariad.cat.gen1.ble;

import java.util.UUID;

import unnamed.AppLogger;

public class UUIDUtils {
	/**
	 * Returns null, after logging, when the expanded string does not parse; shortId must not be
	 * null, because toLongUUID calls length on it.
	 */
	public static UUID stringToUUID(String serviceIdString) {
		UUID serviceId = null;

		String s = toLongUUID(serviceIdString);

		try {
			serviceId = UUID.fromString(s);
		} catch (Exception e) {
			AppLogger.errorThrowableMessage(e, "Error parsing UUID " + s);
		}

		return serviceId;
	}

	public static String toLongUUID(String shortId) {
		String uuid;

		if (shortId.length() == 4) {
			// expands a 16-bit id onto the Bluetooth base UUID
			uuid = ("0000" + shortId + "-0000-1000-8000-00805f9b34fb").toLowerCase();
		} else {
			// Any length other than 4 is passed through unchanged and unchecked.
			uuid = shortId;
		}

		return uuid;
	}

	public static String toShortUUID(String uuid) {
		String shortUUID = "";

		if (uuid != null) {
			shortUUID = uuid;
		}

		// Keeps characters 4 to 8: "0000180d-0000-1000-8000-00805f9b34fb" gives "180d", then
		// "180D"; null input returns "".
		if (shortUUID.length() > 4) {
			shortUUID = shortUUID.substring(4, 8);
		}

		return shortUUID.toUpperCase();
	}
}
