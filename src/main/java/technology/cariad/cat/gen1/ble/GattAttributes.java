/*
 * Looks up a display name for a UUID string in a static map, falling back to the caller's default
 * when the map has no entry.
 */
package technology.cariad.cat.gen1.ble;

import java.util.HashMap;
import java.util.Map;

public class GattAttributes {
	private static Map<String, String> attributes = new HashMap<String, String>();

	/**
	 * Standard descriptor UUID that a client writes to enable notifications or indications.
	 */
	public static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";

	public static String lookup(String uuid, String defaultName) {
		String name = attributes.get(uuid);
		return name == null ? defaultName : name;
	}
}
