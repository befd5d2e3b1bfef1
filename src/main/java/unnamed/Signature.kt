package unnamed

import kotlinx.coroutines.flow.map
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

    // The developer account screen's stubs switch (IDKGemFragment, LoginViewModel): off unless set;
    // with the stubs the account's login is the logged-out one (LoginStateProvider).
    private val modeState = kotlinx.coroutines.flow.MutableStateFlow<Mode>(Mode.Disabled)
    val mode: kotlinx.coroutines.flow.Flow<Mode> = modeState

    fun setMode(mode: Mode) {
        modeState.value = mode
    }

    fun loginStates() = modeState.map { if (it == Mode.Enabled) State.Unauthenticated else State.Authenticated }

    sealed interface Mode {
        object Disabled : Mode
        object Enabled : Mode
    }

    sealed interface State {
        object Authenticated : State
        object Unauthenticated : State
    }
}

/** The key pair of the Secondary configuration: made once per run and kept in memory only. */
class SigningKeyProvider : LocalKeyPairProvider {
    private val keyPair by lazy { EdDSASigning.KeyPair.generate() }

    override fun getLocalKeyPair() = kotlinx.coroutines.flow.flow { emit(keyPair) }
}
