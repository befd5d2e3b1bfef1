/*
 * Holds a client id and an optional refresh token, and moves them to and from a Keychain as JSON.
 * save goes through serialize and toKeychainValue: it turns the org.json object into text and then
 * into a kotlinx JsonElement for keychain.put. Companion.load runs the reverse path. deserializer
 * hands each stored JsonElement to fromJsonElement, which reparses its text as a JSONObject and
 * builds the object in instantiate. Both directions use the keys "clientId" and "refreshToken", so
 * renaming a key on one side alone breaks loading of stored values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;
import org.json.JSONObject;

import technology.cariad.cat.utility.result.Failure;
import technology.cariad.cat.utility.result.Result;
import technology.cariad.cat.utility.result.Success;

public final class ClientCredentials implements JsonSerializable {
    public static final Companion Companion = new Companion(null);
    public final String clientId;
    /**
     * May be null, because instantiate reads it with getOptionalString, while clientId is read
     * with getString.
     */
    public final String refreshToken;

    public ClientCredentials(String clientId2, String refreshToken2) {
        this.clientId = clientId2;
        this.refreshToken = refreshToken2;
    }

    /**
     * Serializes to JSON text, then passes that text to Json.parseToJsonElement to build the stored value.
     */
    public static final kotlinx.serialization.json.JsonElement toKeychainValue(ClientCredentials clientCredentials) {
        String jSONObject = clientCredentials.serialize().toString();
        return kotlinx.serialization.json.Json.Default.parseToJsonElement(jSONObject);
    }

    /**
     * Value equality over both fields. Intrinsics.areEqual treats two null refresh tokens as
     * equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClientCredentials)) {
            return false;
        }
        ClientCredentials clientCredentials = (ClientCredentials) other;
        if (!Intrinsics.areEqual(this.clientId, clientCredentials.clientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, clientCredentials.refreshToken)) {
            return false;
        }
        return true;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final Result save(Keychain keychain, String keychainKey) {
        // keychain.put reports problems by returning a KeychainResult. A null return means the
        // write went through and maps to Success(Unit); any other return is wrapped in Failure.
        Keychain.KeychainResult error = keychain.put(keychainKey, this, it -> toKeychainValue((ClientCredentials) it));
        return error != null ? new Failure<>(error) : new Success<>(kotlin.Unit.INSTANCE);
    }

    public int hashCode() {
        // A null refreshToken adds 0, so the hash is then just clientId.hashCode() * 31.
        int result = this.clientId.hashCode() * 31;
        String str = this.refreshToken;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public JSONObject serialize() {
        return JsonUtils.putNested(JsonUtils.putNested(new JSONObject(), false, this.clientId, "clientId"), true, this.refreshToken, "refreshToken");
    }

    public String toString() {
        return "ClientCredentials(clientID=" + this.clientId + ", refreshToken=" + this.refreshToken + ")";
    }

    public static final class Companion implements Instantiator {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public static final ClientCredentials fromJsonElement(kotlinx.serialization.json.JsonElement jsonElement) {
            try {
                // The JsonElement's text is parsed again by org.json, so the stored value must be
                // a JSON object holding the two keys.
                return ClientCredentials.Companion.instantiate(new JSONObject(jsonElement.toString()));
            } catch (Throwable thrown) {
                // Whatever instantiate throws, including a checked JSONException, leaves this
                // method unwrapped.
                throw sneakyThrow(thrown);
            }
        }

        public final Result load(Keychain keychain, String keychainKey) {
            return keychain.getTyped(keychainKey, deserializer());
        }

        public final kotlin.jvm.functions.Function1<kotlinx.serialization.json.JsonElement, ClientCredentials> deserializer() {
            return it -> fromJsonElement(it);
        }

        @Override
        public ClientCredentials instantiate(JSONObject jsonObject) throws JSONException {
            return new ClientCredentials(JsonUtils.getString(jsonObject, "clientId"), JsonUtils.getOptionalString(jsonObject, "refreshToken"));
        }

        // rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
