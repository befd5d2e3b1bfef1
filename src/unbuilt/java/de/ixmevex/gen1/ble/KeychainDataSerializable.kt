/*
 * Wraps a map of named byte arrays and converts it to and from JSON. Each value is stored as a
 * Base64 string with no line wrapping. All the values sit inside one object under the
 * credential_data_name key. Keys and bytes survive a serialize and instantiate round trip. A null
 * map serializes to an empty object and reads back as an empty, non-null map.
 */
package de.ixmevex.gen1.ble

import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import unnamed.JsonDeserializer
import unnamed.JsonSerializable
import unnamed.toJsonArrayValues

class KeychainDataSerializable(data: Map<String, ByteArray>?) : JsonSerializable {
    val data: Map<String, ByteArray>?

    companion object : JsonDeserializer<KeychainDataSerializable> {
        const val CREDENTIAL_DATA_NAME = "credential_data_name"

        override fun instantiate(jsonObject: JSONObject): KeychainDataSerializable {
            val data = mutableMapOf<String, ByteArray>()
            // getJSONObject throws JSONException if the key is missing or its value is not an
            // object.
            val jsonData = jsonObject.getJSONObject(CREDENTIAL_DATA_NAME)
            // names() returns null for an empty object, so an empty array stands in.
            val names: JSONArray = jsonData.names() ?: JSONArray()
            for (key in names.toJsonArrayValues()) {
                key as String
                val value: ByteArray = Base64.decode(jsonData.getString(key), Base64.NO_WRAP)
                data[key] = value
            }

            return KeychainDataSerializable(data)
        }
    }

    init {
        this.data = data
    }

    override fun serialize(): JSONObject {
        val dataJson = JSONObject().apply {
            data?.let {
                for ((key, value) in it.entries) {
                    val encodedData = Base64.encodeToString(value, Base64.NO_WRAP)
                    put(key, encodedData)
                }
            }
        }
        return JSONObject().put(CREDENTIAL_DATA_NAME, dataJson)
    }
}
