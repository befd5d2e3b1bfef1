package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import technology.cariad.cat.utility.result.Failure;
import technology.cariad.cat.utility.result.Result;
import technology.cariad.cat.utility.result.Success;

/**
 * Holds a client id and a refresh token that may be null, and is saved to and loaded from a
 * keychain as JSON.
 */
public final class ClientCredentials implements JsonSerializable {
    public static final Companion Companion = new Companion(null);
    public final String clientId;
    public final String refreshToken;

    public ClientCredentials(String clientId2, String refreshToken2) {
        this.clientId = clientId2;
        this.refreshToken = refreshToken2;
    }

    /**
     * Serializes to JSON text, then passes that text to Lv0.d.g to build the stored value.
     */
    public static final aw0 toKeychainValue(ClientCredentials clientCredentials) {
        Lv0 json = Lv0.d;
        String jSONObject = clientCredentials.serialize().toString();
        return json.g(jSONObject);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClientCredentials)) {
            return false;
        }
        ClientCredentials clientCredentials = (ClientCredentials) other;
        if (!Ps0.c(this.clientId, clientCredentials.clientId)) {
            return false;
        }
        if (!Ps0.c(this.refreshToken, clientCredentials.refreshToken)) {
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

    public final Result save(KeyErrors keychain, String keychainKey) {
        KeyErrors.KeychainError error = KeyErrors.KeychainApi.save$default(keychain, keychainKey, this, null, it -> toKeychainValue((ClientCredentials) it), 4, null);
        // A null error means the save worked and yields Success. Any error is wrapped in Failure.
        return error != null ? new Failure<>(error) : new Success<>(Z92.a);
    }

    public int hashCode() {
        // clientId must be non-null, while a null refreshToken contributes 0.
        int result = this.clientId.hashCode() * 31;
        String str = this.refreshToken;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public JSONObject serialize() {
        return JsonObjectWriters.putOptional(JsonObjectWriters.put(new JSONObject(), this.clientId, "clientId"), this.refreshToken, "refreshToken");
    }

    public String toString() {
        return "ClientCredentials(clientID=" + this.clientId + ", refreshToken=" + this.refreshToken + ")";
    }

    public static final class Companion implements Instantiator {
        public Companion() {
        }

        public Companion(eO constructorMarker) {
            this();
        }

        public static final ClientCredentials fromJsonElement(aw0 jsonElement) {
            try {
                // The element is round-tripped through its string form. Any failure while parsing
                // or instantiating is rethrown unchecked rather than wrapped.
                return ClientCredentials.Companion.instantiate(new JSONObject(jsonElement.toString()));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public final Result load(KeyErrors keychain, String keychainKey) {
            return KeyErrors.KeychainApi.load$default(keychain, keychainKey, null, 2, null);
        }

        public final Ed0 deserializer() {
            return it -> fromJsonElement((aw0) it);
        }

        @Override
        public ClientCredentials instantiate(JSONObject jsonObject) throws JSONException {
            return new ClientCredentials(JsonObjectExtensionsKt.getString(jsonObject, "clientId"), JsonObjectExtensionsKt.getOptionalString(jsonObject, "refreshToken"));
        }

        // rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
