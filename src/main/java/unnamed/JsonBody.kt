/*
 * Wraps a JSONObject as a request body whose bytes are serialized from it and encoded in the given
 * charset, with equality and hashing built from the content type, the charset and the JSON
 * content.
 */
package unnamed

import org.json.JSONObject

open class JsonBody(
    override val contentType: ContentType,
    override val charset: CharsetLabel,
    private val jsonObject: JSONObject
) : RequestBody {

    /**
     * Both shorter constructors fall back to CharsetLabel.any(); this one also defaults the
     * content type to ContentType.json().
     */
    constructor(jsonObject: JSONObject) : this(ContentType.json(), CharsetLabel.any(), jsonObject)

    constructor(contentType: ContentType, jsonObject: JSONObject) : this(contentType, CharsetLabel.any(), jsonObject)

    override val bytes: ByteArray
        get() {
            // Serialized again on each read, so later changes to the wrapped mutable JSONObject
            // show up in the bytes.
            val jsonString = jsonObject.toString()
            return jsonString.toByteArray(charset.toJava())
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // JsonBody.
        if (javaClass != other?.javaClass) return false

        other as JsonBody

        if (contentType != other.contentType) return false
        if (charset != other.charset) return false
        return JsonUtils.jsonEquals(jsonObject, other.jsonObject)
    }

    override fun hashCode(): Int {
        var result = contentType.hashCode()
        result = 31 * result + charset.hashCode()
        // Hashes the map form rather than the JSONObject's own identity-based hashCode.
        result = 31 * result + JsonUtils.toMap(jsonObject).hashCode()
        return result
    }

    override fun toString(): String {
        return "JsonBody(contentType='$contentType', charset=$charset, jsonObject=$jsonObject)"
    }
}
