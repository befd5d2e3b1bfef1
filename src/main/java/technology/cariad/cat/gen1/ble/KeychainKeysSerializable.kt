/*
 * Holds the ordered list of index key names, serialized as a JSON object with one array under
 * APP_KEYS_KEY, a constant the adapter also uses as the storage name of the index entry.
 */
package technology.cariad.cat.gen1.ble

import org.json.JSONArray
import org.json.JSONObject
import unnamed.Instantiator
import unnamed.JsonSerializable
import unnamed.asList

class KeychainKeysSerializable(val keys: ArrayList<String>) : JsonSerializable {
    companion object : Instantiator<KeychainKeysSerializable> {
        const val APP_KEYS_KEY = "de.ixmevex.arcbleconnection"

        /**
         * Copies each array element by index as a string, keeping order. getJSONArray throws
         * JSONException when the field is missing.
         */
        override fun instantiate(jsonObject: JSONObject): KeychainKeysSerializable {
            val keys = ArrayList<String>()

            jsonObject.getJSONArray(APP_KEYS_KEY)?.let { keysData ->
                keysData.asList().forEachIndexed { index, _ ->
                    keys.add(keysData.getString(index))
                }
            }

            return KeychainKeysSerializable(keys)
        }
    }

    /**
     * Writes the keys in list order, and an empty list becomes an empty array.
     */
    override fun serialize(): JSONObject {
        return JSONObject().apply {
            put(APP_KEYS_KEY, JSONArray().apply {
                keys.forEach { key ->
                    put(key)
                }
            })
        }
    }
}
