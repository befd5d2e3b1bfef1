package unnamed

import android.util.Base64
import org.json.JSONObject

/** A token as the sign-in service issues it. */
interface RawToken {
    val value: String
}

/** A refresh or ID token of the sign-in service. */
data class Token(override val value: String) : RawToken {
    companion object
}

/** An access token with the time it expires at (seconds since the epoch), from a token response. */
data class AccessToken(override val value: String, val expiresAt: Long) : RawToken {
    constructor(jsonObject: JSONObject) : this(
        JsonUtils.getString(jsonObject, "access_token"),
        System.currentTimeMillis() / 1000 + JsonUtils.getLong(jsonObject, "expires_in"),
    )

    /** True while the token stays valid for at least the given seconds. */
    fun isValidFor(seconds: Long): Boolean = expiresAt - System.currentTimeMillis() / 1000 >= seconds
}

object Tokens {
    /** The token under key, or null when the answer has none. */
    @JvmStatic
    fun optToken(jsonObject: JSONObject, key: String): Token? = JsonUtils.getOptionalString(jsonObject, key)?.let(::Token)
}

/** The claims of a token: the JSON object in its middle part (base64url). */
class TokenPayload(val claims: JSONObject) {
    companion object {
        fun parse(token: String): TokenPayload =
            TokenPayload(JSONObject(String(Base64.decode(token.split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))))
    }
}
