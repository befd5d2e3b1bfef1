/*
 * JSON form of KeyStoreAdapter's key index: serialize writes the keys as an array under
 * APP_KEYS_KEY, and Companion.instantiate reads that array back into a new instance.
 * JSONExceptions in either direction are rethrown through sneakyThrow, so neither method declares
 * a checked exception.
 */
package de.ixmevex.gen1.ble;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DefaultArgsMarker;
import unnamed.JsonArrayUtils;
import unnamed.JsonInstantiable;
import unnamed.JsonSerializable;

/**
 * Serialized form is {APP_KEYS_KEY: [keys]}. For example ["a","b"] becomes
 * {"de.ixmevex.arcbleconnection":["a","b"]}.
 */
public final class KeychainKeysSerializable implements JsonSerializable {
	/**
	 * Serves both as the JSON field name and as the keychain entry name under which
	 * KeyStoreAdapter stores the index.
	 */
	public static final String APP_KEYS_KEY = "de.ixmevex.arcbleconnection";
	public static final Companion Companion = new Companion(null);
	/**
	 * The constructor stores the given list itself, and getKeys returns it without copying.
	 */
	private final ArrayList<String> keys;

	public KeychainKeysSerializable(ArrayList<String> keys) {
		super();
		this.keys = keys;
	}

	public final ArrayList<String> getKeys() {
		return keys;
	}

	@Override
	public JSONObject serialize() {
		try {
			JSONArray jsonKeyArray = new JSONArray();
			// Keys go into the array in list order, and instantiate restores that same order.
			for (String key : keys) {
				jsonKeyArray.put(key);
			}

			JSONObject jsonObject = new JSONObject().put(APP_KEYS_KEY, jsonKeyArray);

			return jsonObject;
		} catch (JSONException e) {
			// sneakyThrow always throws, so this outer throw is never reached; it only lets the
			// catch block end without a return value.
			throw KeychainKeysSerializable.<RuntimeException>sneakyThrow(e);
		}
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so no ClassCastException occurs and the original
		// JSONException is thrown unchanged.
		throw (T) thrown;
	}

	public static final class Companion implements JsonInstantiable<KeychainKeysSerializable> {
		private Companion() {
		}

		public Companion(DefaultArgsMarker marker) {
			this();
		}

		@Override
		public KeychainKeysSerializable instantiate(JSONObject jsonObject) {
			try {
				ArrayList<String> keys = new ArrayList<>();

				// A JSON object without this field throws a JSONException, which is rethrown, so
				// the whole retrieve fails.
				JSONArray jsonKeyArray = jsonObject.getJSONArray(APP_KEYS_KEY);
				// The do-while reads indices 0 through count-1; for example, count 2 reads 0 and
				// 1, and count 0 skips the loop and returns an empty list.
				int count = JsonArrayUtils.toList(jsonKeyArray).size();
				if (count > 0) {
					int index = 0;
					do {
						int current = index;
						++index;
						keys.add(jsonKeyArray.getString(current));
					} while (index <= count - 1);
				}

				return new KeychainKeysSerializable(keys);
			} catch (JSONException e) {
				throw KeychainKeysSerializable.<RuntimeException>sneakyThrow(e);
			}
		}
	}

}
