/*
 * Wraps a map from strings to bytes as JSON, with one field named CREDENTIAL_DATA_NAME holding a
 * nested object that maps each key to the Base64 text of its bytes, and instantiate reverses
 * serialize.
 */
package technology.cariad.cat.gen1.ble

import android.util.Base64
import org.json.JSONObject
import unnamed.Instantiator
import unnamed.JsonSerializable
import unnamed.asList

class KeychainDataSerializable(val data: Map<String, ByteArray>?) : JsonSerializable {
    companion object : Instantiator<KeychainDataSerializable> {
        const val CREDENTIAL_DATA_NAME = "credential_data_name"

        /**
         * getJSONObject throws JSONException if the field is missing. The LinkedHashMap keeps the
         * order returned by names().
         */
        override fun instantiate(jsonObject: JSONObject): KeychainDataSerializable {
            val dataMap = LinkedHashMap<String, ByteArray>()

            jsonObject.getJSONObject(CREDENTIAL_DATA_NAME).let { data ->
                data.names().asList().forEach { key ->
                    dataMap[key as String] = Base64.decode(data.getString(key), Base64.NO_WRAP)
                }
            }

            return KeychainDataSerializable(dataMap)
        }
    }

    /**
     * Bytes {1, 2, 3} are written as "AQID". NO_WRAP on both sides keeps line breaks out of the
     * text, and null data gives an empty nested object.
     */
    override fun serialize(): JSONObject {
        return JSONObject().apply {
            put(CREDENTIAL_DATA_NAME, JSONObject().apply {
                data?.forEach {
                    put(it.key, Base64.encodeToString(it.value, Base64.NO_WRAP))
                }
            })
        }
    }
}
