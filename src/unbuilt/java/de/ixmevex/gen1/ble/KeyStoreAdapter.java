/*
 * Stores byte-array maps in SecureKeychain under caller-chosen keys and keeps a separate index of
 * those keys. The index is a KeychainKeysSerializable saved under its APP_KEYS_KEY, and
 * retrieveAllKeychainItemKeys reads it back. saveValueForKey writes the value and then adds its
 * key to the index; deleteValueForKey deletes the value and then removes its key. Each index
 * change reads the whole list, changes it, and saves the whole list again.
 */
package de.ixmevex.gen1.ble;

import android.content.Context;

import de.ixmevex.gen1.generated.GeneratedARCKeyStoreAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.KeychainResult;
import unnamed.KeychainSuccess;
import unnamed.Logger;
import unnamed.SecureKeychain;

public final class KeyStoreAdapter extends GeneratedARCKeyStoreAdapter {

	private final Context context;

	public KeyStoreAdapter(Context context) {
		super();

		this.context = context;
	}

	/**
	 * Returns true when the key is not indexed, since there is nothing to change; otherwise
	 * returns the result of rewriting the index.
	 */
	private boolean removeKeychainKey(String key) {
		boolean successfullyRemoved = true;

		ArrayList<String> items = retrieveAllKeychainItemKeys();
		if (items.contains(key)) {
			items.remove(key);
			successfullyRemoved = saveKeychainKeys(items);
		}

		return successfullyRemoved;
	}

	/**
	 * saves the key name in a list to easily know which objects are saved in the secure keychain
	 *
	 * @param keys the new list of keys to save
	 */
	private boolean saveKeychainKeys(ArrayList<String> keys) {
		// the trailing arguments leave the remaining parameters at their defaults
		KeychainResult result = SecureKeychain.save(context,
				KeychainKeysSerializable.APP_KEYS_KEY, new KeychainKeysSerializable(keys), null, 8, null);
		// Only a KeychainSuccess counts as saved; any other result is logged and gives false.
		if (result instanceof KeychainSuccess) {
			return true;
		}
		else {
			Logger.e("The object for keys: [" + keys + "] could not be saved to secure keystore properly!\n" +
					"result: " + result);
			return false;
		}
	}

	/**
	 * The contains check keeps the index free of duplicates, so saving the same key twice lists it
	 * once.
	 */
	private boolean addKeychainKey(String key) {
		boolean successfullyAdded = true;

		final ArrayList<String> items = retrieveAllKeychainItemKeys();
		if (!items.contains(key)) {
			items.add(key);
			successfullyAdded = saveKeychainKeys(items);
		}
		return successfullyAdded;
	}

	@Override
	public boolean deleteAllValues() {
		boolean result = SecureKeychain.deleteAll(context);

		Logger.d("delete all values from keychain with success: " + result);

		return result;
	}

	@Override
	public boolean deleteValueForKey(String key) {

		boolean result = false;

		KeychainResult result1 = SecureKeychain.delete(context, key, null, 4, null);

		Logger.d("delete value for key: [" + key + "]");

		// The index changes only after the value is deleted; if rewriting the index fails, the
		// value is already gone but its key stays listed and false is returned.
		if (result1 instanceof KeychainSuccess) {
			result = removeKeychainKey(key);
		}
		else {

			Logger.e("The object for key: [" + key + "] could not be deleted from secure keystore properly!!\n" +
					"result: " + result1);
		}

		return result;
	}

	public Context getContext() {
		return context;
	}

	@Override
	public ArrayList<String> retrieveAllKeychainItemKeys() {

		// Any failure or missing data yields an empty list, so callers cannot tell "no keys" from
		// a failed read.
		ArrayList<String> items = new ArrayList<>();

		KeychainResult result = SecureKeychain.retrieve(context,
				KeychainKeysSerializable.APP_KEYS_KEY, null, KeychainKeysSerializable.Companion, 4, null);
		if (result instanceof KeychainSuccess) {
			KeychainSuccess success = (KeychainSuccess) result;
			KeychainKeysSerializable keychainKeysSerializable = (KeychainKeysSerializable) success.getValue();
			if (keychainKeysSerializable != null) {
				final ArrayList<String> keys = keychainKeysSerializable.getKeys();
				if (keys != null) {
					items = keys;
				}
			}
		}
		else {
			Logger.e("The keys could not be restored from secure keystore properly!\n" +
					"result: " + result);
		}

		return items;
	}

	@Override
	public HashMap<String, byte[]> retrieveValueForKey(String key) {

		HashMap<String, byte[]> data = new HashMap<>();

		KeychainResult result = SecureKeychain.retrieve(context, key, null,
				KeychainDataSerializable.Companion, 4, null);
		if (result instanceof KeychainSuccess) {
			KeychainSuccess success = (KeychainSuccess) result;
			KeychainDataSerializable keychainDataSerializable = (KeychainDataSerializable) success.getValue();
			if (keychainDataSerializable != null) {
				final Map<String, byte[]> map = keychainDataSerializable.getData();
				if (map != null) {
					// Returns a copy of the stored map; on failure, both outcomes below are logged
					// and an empty map is returned.
					data = new HashMap<>(map);
					return data;
				}
			}

			Logger.e("The object for key: [" + key + "] could not be retrieved from secure keystore properly!\n" +
					"no data found in result!");
		}
		else {
			Logger.e("The object for key: [" + key + "] could not be retrieved from secure keystore properly!\n" +
					"result: " + result);
		}

		return data;
	}

	@Override
	public boolean saveValueForKey(HashMap<String, byte[]> items, String key) {

		// Null items are rejected before anything is written to the keychain.
		if (items == null) {
			throw new IllegalArgumentException("The given items must not be null!");
		}

		boolean result = false;

		KeychainResult result1 = SecureKeychain.save(context, key, new KeychainDataSerializable(items), null, 8, null);

		Logger.d("save value for key: [" + key + "]");

		// As with delete, the index is updated only after the value is stored; a failed index save
		// returns false even though the value was saved.
		if (result1 instanceof KeychainSuccess) {
			result = addKeychainKey(key);
		}
		else {
			Logger.e("The object for key: [" + key + "] could not be stored in secure keystore properly!\n" +
					"result: " + result1);
		}

		return result;
	}
}
