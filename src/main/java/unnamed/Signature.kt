package unnamed

import kotlinx.serialization.json.Json
import org.json.JSONObject
import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.genx.crypto.EdDSASigning

/**
 * The signing key pair that LocalKeyPair keeps in the keychain, written as the JSON of the key
 * pair's serializer.
 */
data class Signature(val keyPair: EdDSASigning.KeyPair) : JsonSerializable {
    override fun serialize(): JSONObject = JSONObject(Json.encodeToString(EdDSASigning.KeyPair.serializer(), keyPair))

    companion object {
        fun fromJson(jsonObject: JSONObject) = Signature(Json.decodeFromString(EdDSASigning.KeyPair.serializer(), jsonObject.toString()))
    }
}

/** Puts a value's JSON under a key, as LocalKeyPair writes its signing pair. */
object JsonWriters {
    @JvmStatic
    fun put(jsonObject: JSONObject, value: JsonSerializable, key: String): JSONObject = jsonObject.put(key, value.serialize())
}

/** JSON text to the element the keychain stores. */
object JsonConverter {
    fun parse(json: String) = Json.parseToJsonElement(json)
}

/** The failure of the key-pair store: the GenX error that making the key pair gave. */
fun GenXFailure(error: GenXError): GenXError = error

/**
 * The login configuration the app runs under; LocalKeyPairRepository takes the local key pair's
 * source from it. Nothing in the app switches away from Primary.
 */
class LoginConfigurationService {
    val configuration = kotlinx.coroutines.flow.MutableStateFlow<Configuration>(Configuration.Primary)

    sealed interface Configuration {
        object Primary : Configuration
        object Secondary : Configuration
    }
}

/** The key pair of the Secondary configuration: made once per run and kept in memory only. */
class SigningKeyProvider : StyleProvider {
    private val keyPair by lazy { EdDSASigning.KeyPair.generate() }

    override fun getStyle() = kotlinx.coroutines.flow.flow { emit(keyPair) }
}
