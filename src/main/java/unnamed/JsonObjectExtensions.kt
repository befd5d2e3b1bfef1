// The JSONObject extensions that BleInformation and BeaconData call, over JsonUtils (keys as JsonUtils reads them, Base64 with its default flags, NO_WRAP).
package unnamed

import android.util.Base64
import org.json.JSONObject

fun JSONObject.putString(value: String?, key: String): JSONObject = JsonUtils.putNested(this, true, value, key)

fun JSONObject.putInt(value: Int, key: String): JSONObject = JsonUtils.putNested(this, false, value, key)

fun JSONObject.putSerializable(value: JsonSerializable?, key: String): JSONObject = JsonUtils.putNested(this, true, value, key)

/** An absent array writes no key, which the optional getters read back as null. */
fun JSONObject.putBase64Bytes(value: ByteArray?, key: String): JSONObject =
    JsonUtils.putNested(this, true, value?.let { Base64.encodeToString(it, Base64.NO_WRAP) }, key)

fun JSONObject.getStringValue(key: String): String = JsonUtils.getString(this, key)

fun JSONObject.getIntValue(key: String): Int = JsonUtils.getInt(this, key)

fun JSONObject.getBase64Bytes(key: String): ByteArray = JsonUtils.getBase64Bytes(this, key)

fun JSONObject.getOptionalBase64Bytes(key: String): ByteArray? = JsonUtils.getOptionalBase64Bytes(this, key)

fun <T> JSONObject.getInstance(instantiator: Instantiator<out T>, key: String): T = JsonUtils.getInstance(this, instantiator, key)

fun <T> JSONObject.getInstanceWith(key: String, instantiate: (JSONObject) -> T): T = JsonUtils.getInstanceWith(this, key, emptyArray(), instantiate)
