package unnamed

import org.json.JSONArray
import org.json.JSONObject

/** A JSON array as a list, nested objects as maps and arrays as lists, JSON null as null (JsonUtils.toMap). */
object JsonArrayUtils {
    @JvmStatic
    fun toList(array: JSONArray): List<Any?> = List(array.length()) { index ->
        when (val value = array.opt(index)) {
            is JSONObject -> JsonUtils.toMap(value)
            is JSONArray -> toList(value)
            JSONObject.NULL -> null
            else -> value
        }
    }
}
