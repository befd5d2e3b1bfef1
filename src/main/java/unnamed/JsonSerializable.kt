package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * A value that writes itself as a JSON object; its companion's Instantiator reads it back.
 */
interface JsonSerializable {
    fun serialize(): JSONObject
}

interface Instantiator<T> {
    @Throws(org.json.JSONException::class)
    fun instantiate(jsonObject: JSONObject): T
}

/**
 * The array's items in order; a missing array (as JSONObject.names() gives for an empty object)
 * is an empty list.
 */
fun JSONArray?.asList(): List<Any> = if (this == null) emptyList() else List(length()) { index -> get(index) }
